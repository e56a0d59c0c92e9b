package ba

import android.app.DatePickerDialog
import android.content.Context
import da.DefaultDateValidationCallback
import zq.DateValidationRequest
import java.util.Calendar
import java.util.Locale

/** The platform date picker of the custom text fields, the leave-without-saving question and the sign-in question. */
object DialogHelper {
    /** The positive answer of a question. */
    interface YesCallback {
        fun yes()
    }

    /** Tells that the feature is for members: yes (sign in) runs the callback, cancelling stays. */
    @JvmStatic
    fun showMembershipDialog(activity: android.app.Activity, yesCallback: YesCallback) {
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setTitle("會員專屬功能")
            .setMessage("登入會員後即可使用，是否前往登入？")
            .setPositiveButton("登入") { _, _ -> yesCallback.yes() }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Opens on the request's date (today for a part that is 0), titled by the request; the picked
     * date goes to onPicked as "yyyy-MM-dd". A validation callback, when given, limits the range.
     */
    @JvmStatic
    fun showPicker(
        context: Context,
        request: DateValidationRequest,
        validation: DefaultDateValidationCallback?,
        onPicked: (String) -> Unit
    ) {
        val today = Calendar.getInstance()
        val year = if (request.year > 0) request.year else today.get(Calendar.YEAR)
        val month = if (request.month > 0) request.month - 1 else today.get(Calendar.MONTH)
        val day = if (request.day > 0) request.day else today.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(context, { _, y, m, d ->
            onPicked(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d))
        }, year, month, day)
        dialog.setTitle(request.title)
        validation?.limit(dialog.datePicker)
        dialog.show()
    }

    /** Asks before leaving a form that has input; leaving runs onLeave, cancelling stays. */
    @JvmStatic
    fun showLeaveConfirmDialog(activity: android.app.Activity, onLeave: () -> Unit) {
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setTitle("尚未儲存")
            .setMessage("資料尚未儲存，確定要離開嗎？")
            .setPositiveButton("離開") { _, _ -> onLeave() }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
