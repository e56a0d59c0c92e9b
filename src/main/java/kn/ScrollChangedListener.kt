package kn

import android.view.View
import android.view.ViewTreeObserver
import tw.com.ixralor.view.jobInfoShortTime.JobInfoShortTime

/** The job title shows in the top bar once the page has scrolled past the title in the page. */
class ScrollChangedListener(private val activity: JobInfoShortTime) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val binding = activity.binding
        binding.tvShortTimeJobTitleBar.visibility =
            if (binding.svShortTimeInfo.scrollY > binding.tvShortTimeJobTitle.bottom) View.VISIBLE else View.INVISIBLE
    }
}
