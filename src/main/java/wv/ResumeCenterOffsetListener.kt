package wv

import com.google.android.material.appbar.AppBarLayout

/** Follows the resume centre's collapsing bar: keeps its latest offset (0 = fully expanded). */
class ResumeCenterOffsetListener : AppBarLayout.OnOffsetChangedListener {
    var offset = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        offset = verticalOffset
    }
}
