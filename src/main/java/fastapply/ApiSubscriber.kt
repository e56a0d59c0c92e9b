package fastapply

import event.LoginSuccessEvent
import i6.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import tw.com.ixralor.model.data.responseData.ApplyForJob
import tw.com.ixralor.model.data.responseData.CheckIdNumberWhenSignUpResult
import tw.com.ixralor.model.data.responseData.Login
import tw.com.ixralor.model.data.responseData.ShortResume
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity

/**
 * The fast apply screen's view-model observers, told apart by a case number: 0 a failed call (its
 * message), 1 the member signed in (on to the resume step), 2 the identity number checked (signs the
 * member in, or shows why not), 3 the short resume (fills the form), 4 the application's result (closes
 * the screen with success, or shows why not). Each ends the loading dialog.
 */
class ApiSubscriber(private val activity: BearFastApplyActivity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.progressDialog?.dismiss()
        when (case) {
            0 -> if (value is String && value.isNotEmpty()) ActivityNavigator.showMessage(activity, value)
            1 -> if (value is Login) {
                activity.isLoggedIn = true
                activity.mobile = value.mobile
                activity.memberId = value.mId
                EventBus.getDefault().post(LoginSuccessEvent())
                // A regular job goes on with the member's resume when there is one; a short-time job
                // always with the short resume.
                activity.setPage(if (!activity.isShortTimeJob && value.defaultResumeId.isNotEmpty()) PAGES.SELECT_RESUME else PAGES.SHORT_RESUME)
            }
            2 -> if (value is CheckIdNumberWhenSignUpResult) {
                if (value.success && value.mId != 0) {
                    activity.progressDialog?.show()
                    activity.viewModel.requestMemberData(activity.contactFragment.getMobile(),
                        activity.idVerifyFragment.getIdNumber(), "", value.mId.toString())
                } else {
                    activity.idVerifyFragment.showError(value.messages.idNumberErrorMsg.ifEmpty { value.message })
                }
            }
            3 -> if (value is ShortResume) {
                if (value.isLogin) {
                    activity.fastApplyFragment.setResume(value.data)
                    activity.hasUnsavedInput = false
                } else if (!value.message.isNullOrEmpty()) {
                    ActivityNavigator.showMessage(activity, value.message)
                }
            }
            4 -> if (value is ApplyForJob) {
                if (value.isSuccess) {
                    tracking.TrackingUtils.logEvent(activity.analytics, "apply_success", "fast_application")
                    activity.finishWithSuccess()
                } else {
                    ActivityNavigator.showMessage(activity, value.message)
                }
            }
        }
    }
}
