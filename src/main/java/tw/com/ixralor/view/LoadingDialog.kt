package tw.com.ixralor.view

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import tw.com.ixralor.R

/** The app's loading dialog (as DialogHelper.getLoadingDialog builds it): not cancelable; the caller shows and dismisses it. */
class LoadingDialog(activity: Activity) : Dialog(activity, R.style.customDialog) {
    init {
        setContentView(R.layout.dialog_loading)
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
