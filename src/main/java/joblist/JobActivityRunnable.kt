package joblist

import tw.com.ixralor.utils.moveableButton.MovableButton
import tw.com.ixralor.view.job.JobActivity

/** Case 0, once the screen is laid out: the floating button may move inside the list and a tap on it asks to subscribe. */
class JobActivityRunnable(private val activity: JobActivity, private val case: Int) : Runnable {
    override fun run() {
        if (case != 0) return
        val list = activity.binding.recyclerJobList
        MovableButton.maxWidth = list.width.toFloat()
        MovableButton.maxHeight = list.height.toFloat()
        MovableButton.tapListener = JobActivityClickListener(activity, 7)
    }
}
