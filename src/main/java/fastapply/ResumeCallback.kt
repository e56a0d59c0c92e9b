package fastapply

import gt.CustomViewInterface
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity

/** The short resume's cells report each change here: the screen then has input that leaving would lose. */
class ResumeCallback(private val activity: BearFastApplyActivity) : CustomViewInterface {
    override fun onTextChanged() {
        activity.hasUnsavedInput = true
    }
}
