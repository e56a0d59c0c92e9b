package callbacks

import android.app.Activity
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.view.resumeBear.resumeCenter.ResumeRenameActivity
import viewmodel.ApiState

/**
 * The rename screen's observers: 0 follows the call's state (loading dialog; a saved name closes
 * the screen with RESULT_OK), 1 shows the reply's message.
 */
class ResumeRenameAction(private val activity: ResumeRenameActivity, private val action: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (action) {
            0 -> when (value as ApiState) {
                ApiState.LOADING -> activity.loadingDialog?.show()
                ApiState.SUCCESS -> {
                    activity.loadingDialog?.dismiss()
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                ApiState.FAIL -> activity.loadingDialog?.dismiss()
            }
            1 -> {
                val (result, messageData) = value as Pair<String, MessageData>
                activity.showRenameMessage(result, messageData)
            }
        }
    }
}
