package xw

import android.app.Activity
import i6.ActivityNavigator
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumePastWorkData
import tw.com.ixralor.view.resumeBear.resumeWorkExp.ResumePastWorkActivity

/**
 * The past work page's observers: 0 the loaded entry fills the fields (and is kept to tell changes
 * by), 1 the server's message, 2 an error on the job type field, 3 a save or delete went through:
 * the page closes with RESULT_OK.
 */
class PastWorkObserver(private val activity: ResumePastWorkActivity, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (case) {
            0 -> {
                val data = value as ResumePastWorkData
                activity.pastWorkData = data
                binding.jobTypeInput.text = data.jobType.text
                binding.jobTypeInput.value = data.jobType.value
                binding.jobYearsInput.value = data.jobYears.value
            }
            1 -> (value as Pair<String, MessageData>).let { activity.handleMessageType(it.first, it.second) }
            2 -> binding.jobTypeInput.setErrorMessage(value as String)
            3 -> if (value == true) {
                activity.setResult(Activity.RESULT_OK)
                ActivityNavigator.finishWithAnimation(activity)
            }
        }
    }
}
