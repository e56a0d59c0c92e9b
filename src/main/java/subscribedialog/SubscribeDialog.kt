package subscribedialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import databinding.DialogSubscribeBinding
import tw.com.ixralor.model.data.responseData.CheckSubscribeActivityData
import tw.com.ixralor.model.data.responseData.SubscribeSearchConditionResponse

/**
 * What the job list's subscribe dialog shows (texts, campaign or success data, its form) and does
 * (onConfirm with the email typed in, onSecondAction for the notification settings).
 */
class SubscribeDialog(val context: Context) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val builder = AlertDialog.Builder(context)
    lateinit var binding: DialogSubscribeBinding
    var dialog: AlertDialog? = null
    var dialogType: SubscribeDialogType? = null
    var activityData: CheckSubscribeActivityData? = null
    var conditionResponse: SubscribeSearchConditionResponse? = null
    var title: String? = null
    var message: String? = null
    var terms: String? = null
    var buttonText: String? = null
    var email = ""
    var onConfirm: () -> Unit = {}
    var onSecondAction: () -> Unit = {}
    var cancelable = true
    var isLandingFcmSub = false
}
