/*
 * Extension helpers on Activity, Fragment and View cover several tasks: navigation with transition
 * animations, connectivity checks, and building loading, confirmation, network-error, phone-call
 * and single-pick dialogs. The file-level JvmName exposes them to Java as static methods of
 * DialogHelper. In the pick dialog, radio-button ids are their item indices, and CheckPickListener
 * turns the checked id back into an item. The inflated view is shared through a Ref.ObjectRef with
 * the button and show listeners.
 */
@file:JvmName("DialogHelper")

package app.ui.permission

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.ids.ViewIds
import app.ui.dialog.AlertDialogBuilder
import app.ui.dialog.ButtonColorListener
import app.ui.dialog.CallConfirmListener
import app.ui.dialog.CancelClickListener
import app.ui.dialog.CheckPickListener
import app.ui.dialog.DismissClickListener
import app.ui.dialog.PickCancelListener
import app.ui.dialog.PickColorListener
import app.ui.dialog.RetryClickListener

import kotlin.jvm.internal.Ref

import tw.com.ixralor.R

/**
 * Blocks further clicks for 500 ms. The re-enable is posted to the view's message queue, so
 * clickability is set back to true even if it was false before the call.
 */
fun View.avoidDoubleClick() {
    isClickable = false
    postDelayed({ isClickable = true }, 500)
}

/**
 * overridePendingTransition must follow startActivity directly to replace the default animation
 * for this launch.
 */
fun Activity.intentToActivityRightIn(i: Intent) {
    startActivity(i)
    overridePendingTransition(R.anim.right_in, R.anim.no_change)
}

fun Activity.intentToActivityBottomIn(i: Intent) {
    startActivity(i)
    overridePendingTransition(R.anim.bottom_in, R.anim.no_change)
}

/**
 * activity!! throws if the fragment is not attached.
 */
fun Fragment.intentToActivity(i: Intent) {
    activity!!.startActivity(i)
    activity!!.overridePendingTransition(R.anim.right_in, R.anim.no_change)
}

fun Fragment.intentToLoginActivity() {
    // The target is named only by string, so the launch fails at runtime if no class with that
    // name exists in the package.
    val intent = Intent().setClassName(activity!!, "tw.com.ixralor.view.account.subPage.LoginActivity")
    activity!!.startActivity(intent)
}

/**
 * A local broadcast reaches only receivers registered with LocalBroadcastManager in this process.
 */
fun Fragment.goToFindJob() {
    Intent().apply {
        action = "intentJob"
    }.let { LocalBroadcastManager.getInstance(context!!).sendBroadcast(it) }
}

/**
 * Calling overridePendingTransition after finish makes the exit play right_out instead of the
 * default animation.
 */
fun Activity.finishRightOut() {
    finish()
    overridePendingTransition(R.anim.no_change, R.anim.right_out)
}

/**
 * The dialog ignores both back presses and outside touches, so the caller must dismiss it in code.
 */
fun Activity.getLoadingDialog(): Dialog {
    val loadingDialog = Dialog(this, R.style.customDialog)
    loadingDialog.setContentView(R.layout.dialog_loading)
    loadingDialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT)
    loadingDialog.setCancelable(false)
    loadingDialog.setCanceledOnTouchOutside(false)
    return loadingDialog
}

/**
 * A null activeNetworkInfo means there is no default network, which yields false.
 */
fun Fragment.isNetworkActive(): Boolean {
    return (context!!.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
        val networkInfo = activeNetworkInfo
        networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}

/**
 * The default arguments are evaluated on each call, so the strings come from the activity's
 * current resources.
 */
fun Activity.getCheckDialog(check: () -> Unit,
                            colorTheme: Int = R.color.colorPrimary,
                            colorMsg: Int = R.color.colorBlack_B2,
                            confirmString: String = getString(R.string.delete),
                            cancelString: String = getString(R.string.cancel),
                            title: String = getString(R.string.dialogRemind),
                            content: String = getString(R.string.dialogDelete)): AlertDialog {
    return AlertDialogBuilder.create(this, title, content, colorTheme, colorMsg, confirmString, cancelString, ActionInvoker(check))
}

/**
 * The JvmName gives Java callers the name isActivityNetworkActive.
 */
@JvmName("isActivityNetworkActive")
fun Activity.isNetworkActivite(): Boolean {
    return (getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
        val networkInfo = activeNetworkInfo
        networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}

fun Activity.getNetworkErrorDialog(): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle("網路連線錯誤")
        .setMessage("請前往設定網路")
        .setPositiveButton("前往設定網路",
            RetryClickListener {
                // Ask listeners to reload job, inquiry, notification and account data
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("reloadJobAndOnlineInquriyAndNotificationAndAccount"))
                // The reload broadcast is sent first; the Wi-Fi settings screen then opens with
                // request code 500, which is delivered back to this activity's onActivityResult.
                startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 500)

            })
        .setNegativeButton("取消", CancelClickListener())
        .setCancelable(true)
        .create()

@JvmName("getNetworkErrorDialogFromFragment")
fun Fragment.getNetworkErrorDialog(): AlertDialog =
    AlertDialog.Builder(context!!)
        .setTitle("網路連線錯誤")
        .setMessage("請前往設定網路")
        .setPositiveButton("前往設定網路",
            RetryClickListener {
                // Ask listeners to reload job, inquiry, notification and account data
                LocalBroadcastManager.getInstance(context!!)
                    .sendBroadcast(Intent("reloadJobAndOnlineInquriyAndNotificationAndAccount"))

                // Unlike the Activity variant, this opens the settings screen without a request
                // code, so no result comes back.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        )
        .setNegativeButton("取消", CancelClickListener())
        .setCancelable(true)
        .create()

fun Activity.getPhoneCallDialog(context: Context, onOkPress: () -> Unit, phone: String): AlertDialog {
    val view = LayoutInflater.from(this).inflate(R.layout.dialog_phone_call, null)
    // The !! throws if the inflated layout has no phoneText view.
    view.findViewById<TextView>(R.id.phoneText)!!.text = phone

    return AlertDialog.Builder(this)
        .setView(view)
        .setPositiveButton("通話", CallConfirmListener { onOkPress() })
        .setNegativeButton("取消", DismissClickListener())
        .setCancelable(false)
        .create().also {
            // Button styling goes to the show listener, because an AlertDialog's buttons only
            // exist after it is shown.
            val textSize = Ref.FloatRef()
            textSize.element = 14f

            val colorBlue = Ref.IntRef()
            colorBlue.element = ContextCompat.getColor(this, R.color.water_blue)

            val colorBlack = Ref.IntRef()
            colorBlack.element = ContextCompat.getColor(this, android.R.color.black)

            it.setOnShowListener(ButtonColorListener(it, colorBlack, textSize, colorBlue))
        }
}

fun Activity.getPickDialog(
    title: String,
    items: List<Pair<String, Boolean>>,
    ok: (Pair<String, Boolean>) -> Unit
): AlertDialog {
    // The Ref holder lets CheckPickListener, PickCancelListener and PickColorListener all reach
    // the same inflated view.
    val pickView = Ref.ObjectRef<View>()

    pickView.element = LayoutInflater.from(this).inflate(R.layout.dialog_pick, null)

    pickView.element.findViewById<TextView>(ViewIds.titleText).text = title

    val colorPrimary = ContextCompat.getColor(this, R.color.water_blue)

    // The disabled and enabled states map to the same colour, so the radio tint stays the same
    // whether or not a button is enabled.
    val colorStateList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
        intArrayOf(colorPrimary, colorPrimary)
    )
    val colorBlack = ContextCompat.getColor(this, android.R.color.black)

    items.forEachIndexed { index, pair ->
        val radioButton = AppCompatRadioButton(this, null)
        with(radioButton) {
            text = pair.first
            supportButtonTintList = colorStateList
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(colorBlack)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Int times Float gives a Float, which is then truncated. At density 1.5, 13dp is
                // 19.5px, so the first button gets a 39px top margin and the others get 19px.
                topMargin =
                    (if (index == 0) 2 else 1) * TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        13f,
                        this@getPickDialog.resources.displayMetrics
                    ).toInt()
                marginStart = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    this@getPickDialog.resources.displayMetrics
                ).toInt()
                bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13f,
                    this@getPickDialog.resources.displayMetrics
                ).toInt()
            }

            // The id equals the position in items, which CheckPickListener uses to map
            // checkedRadioButtonId back to an item.
            id = index
            // Buttons start checked according to each pair's second value.
            isChecked = pair.second
        }
        pickView.element.findViewById<RadioGroup>(ViewIds.picker).addView(radioButton)
    }

    // The positive and negative listeners both receive the same pickView holder.
    val listener = CheckPickListener(pickView, items, ok)

    val cancelListener = PickCancelListener(pickView)

    val builder = AlertDialog.Builder(this)
        .setView(pickView.element)
        .setPositiveButton("確定", listener)
        .setNegativeButton("取消", cancelListener)
        .setCancelable(true)

    // PickColorListener is also given pickView, so it can style the picker once the dialog
    // appears.
    return builder.create().also {
        val textSize = Ref.FloatRef()
        textSize.element = 14f

        val colorBlue = Ref.IntRef()
        colorBlue.element = ContextCompat.getColor(this, R.color.water_blue)

        val colorBlack = Ref.IntRef()
        colorBlack.element = ContextCompat.getColor(this, android.R.color.black)

        it.setOnShowListener(PickColorListener(it, colorBlack, textSize, colorBlue, pickView))
    }
}
