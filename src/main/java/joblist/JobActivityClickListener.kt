package joblist

import android.content.Intent
import android.view.View
import callback.ValueChangeListener
import tw.com.ixralor.view.job.JobActivity
import tw.com.ixralor.view.search.SearchActivity

/**
 * 0: the network error's button reloads; 1: the filter icon opens the filter screen; 2 (and 7, a
 * tap on the floating button): the subscribe dialog; 3: closes the subscribe tip; 4: back; 5, 6:
 * the search screen (its keyword comes back through the list's result launcher).
 */
class JobActivityClickListener(private val activity: JobActivity, private val case: Int) : View.OnClickListener, ValueChangeListener {
    override fun onClick(view: View?) {
        when (case) {
            0 -> activity.viewModel.refresh()
            1 -> JobActivityHandler(activity, 26).invoke(view)
            2, 7 -> activity.showSubscribeDialogIfNeeded(false)
            3 -> activity.hideSubscribeTip()
            4 -> activity.finish()
            5, 6 -> activity.filterLauncher.launch(Intent(activity, SearchActivity::class.java))
        }
    }

    override fun onTap() = onClick(null)
}
