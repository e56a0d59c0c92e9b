package companyinfo

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import tw.com.ixralor.view.companyInfo.CompanyInfoVIPActivity

/**
 * The page is drawn edge to edge: the header (app bar) takes the status bar's height as top
 * padding so its dark background runs under the bar, and the root keeps clear of the navigation bar.
 */
class CompanyInfoInsetsListener(private val activity: CompanyInfoVIPActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.binding.appBarLayout.setPadding(0, bars.top, 0, 0)
        view.setPadding(bars.left, 0, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
