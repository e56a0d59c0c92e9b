package pager

import androidx.viewpager2.widget.ViewPager2
import enums.CameraMoveReason
import tw.com.ixralor.view.jobMap.JobMapActivity

/** The job map's card pager (case 4): the card shown selects its marker and deselects the last one. */
class PageChangeCallback(private val activity: JobMapActivity, private val case: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (case != 4) return
        val previous = activity.selectedIndex
        if (previous != position) activity.selectMarker(previous, false)
        activity.selectedIndex = position
        activity.selectMarker(position, true)
        activity.getViewModel().cameraMoveReason = CameraMoveReason.DEFAULT
    }
}
