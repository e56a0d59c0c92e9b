package chiefedit

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity
import tw.com.ixralor.view.resumeBear.resumeStudentChiefHome.ResumeStudentChiefHomeActivity

/**
 * The chief screens' activity results, told apart by a case number. Case 1 (the list): the edit page
 * saved or deleted (RESULT_OK), so the list loads again. Case 0 (the edit page): a text the long
 * input hands back ("value") becomes the description.
 */
class ActivityResultHandler(val host: Any, val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (case) {
            1 -> if (result.resultCode == Activity.RESULT_OK) {
                (host as ResumeStudentChiefHomeActivity).viewModel.getNetworkData()
            }
            0 -> result.data?.getStringExtra("value")?.let {
                (host as ResumeStudentChiefEditActivity).viewModel.positionData.value = it
            }
        }
    }
}
