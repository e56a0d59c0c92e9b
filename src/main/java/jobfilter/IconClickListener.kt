package jobfilter

import android.view.View
import tw.com.ixralor.view.job.JobFilterNewActivity

/** 0: the close icon and 1: the header's back arrow both leave the filter as back does. */
class IconClickListener(private val activity: JobFilterNewActivity, private val case: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (case == 0 || case == 1) activity.onBackPressed()
    }
}
