package appbar

import com.google.android.material.appbar.AppBarLayout
import tw.com.ixralor.view.companyInfo.CompanyInfoVIPActivity

/**
 * 1 (the VIP company page): when the header scrolls away (app bar fully collapsed) the default
 * icons and tab colours apply; when it comes back, the VIP ones. It reacts to a change of that
 * state only; the page starts expanded with the layout's icons.
 */
class AppBarOffsetListener(private val activity: CompanyInfoVIPActivity, private val case: Int) : AppBarLayout.OnOffsetChangedListener {
    private var collapsed = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (case != 1) return
        val nowCollapsed = appBarLayout.totalScrollRange > 0 && -verticalOffset >= appBarLayout.totalScrollRange
        if (nowCollapsed == collapsed) return
        collapsed = nowCollapsed
        if (collapsed) {
            activity.setDefaultIcons()
            activity.setDefaultTabColors()
        } else {
            CompanyInfoVIPActivity.updateFavoriteIcons(activity)
            CompanyInfoVIPActivity.updateTabColors(activity)
        }
    }
}
