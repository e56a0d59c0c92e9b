/*
 * Shows a mail that is being answered and lets the user write and send a reply. onCreate fills the
 * header from intent extras and starts a background load of the reply content. The results of that
 * load reach the screen through the view model's LiveData and the observers registered at the
 * start of onCreate. The send label, the keyboard detector and the back button are wired to helper
 * classes that receive this activity and reach back through the public loadingDialog, pickDialog,
 * dialogHelper and viewModel. The back key either opens the bottom dialog or closes the screen
 * with finishRightOut.
 */
package tw.com.ixralor.view.notification.activity.mailReply

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.ids.ViewIds
import app.ui.keyboard.KeyboardVisibilityDetector
import app.ui.keyboard.LayoutListener
import app.ui.permission.finishRightOut
import app.ui.permission.getLoadingDialog
import app.notification.mailreply.dialog.ReplyBottomDialog
import app.notification.mailreply.dialog.ReplyConfirmClickListener
import app.notification.mailreply.dialog.ReplyContentObserver
import app.notification.mailreply.dialog.ReplyDialogCallback
import app.notification.mailreply.dialog.SendLabelController
import app.notification.mailreply.dialog.SendReplyClickListener
import app.notification.mailreply.dialog.SendTouchListener
import app.viewmodel.factory.CandidateViewModelFactory
import app.mail.MailIgnoreHandler
import app.mail.MailReplyLoadingHandler
import app.mail.MailReplyViewModel
import app.mail.ReplyContentHandler
import app.mail.ReplyErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.MailData
import tw.com.ixralor.view.CheckAPIActivity
import unnamed.MailReplyLoadingObserver

class MailReplyActivity : CheckAPIActivity() {

    /**
     * NONE skips synchronization, which holds only while the view model is first read on the main
     * thread.
     */
    val viewModel: MailReplyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, CandidateViewModelFactory.Companion.factory).get(MailReplyViewModel::class.java)
    }
    private var alertDialog: AlertDialog? = null
    @JvmField var loadingDialog: Dialog? = null
    /** The reply samples' picker, made when the samples arrive. */
    @JvmField var pickDialog: AlertDialog? = null
    /**
     * Assigned in onCreate and read in onDestroy, so onCreate must have run before the activity is
     * destroyed.
     */
    private lateinit var keyBoardUtil :KeyboardVisibilityDetector

    @JvmField val dialogHelper = ReplyBottomDialog()

    /**
     * Clearing focus first stops the field from holding the cursor once the keyboard is gone; both
     * background layouts use this listener to dismiss the keyboard on a tap.
     */
    private var hideKeyboardListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            findViewById<EditText>(ViewIds.replyContentText).clearFocus()
            hideKeyboard(findViewById(ViewIds.replyContentText))
        }
    }

    fun hideKeyboard(view: View) {
        val imm: InputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_activity_mail_reply)

        // The two loading observers are the same class and differ only in the integer passed to
        // them. LiveData delivers to them only once the activity is started, which is after
        // loadingDialog is set below.
        viewModel.loadingLiveData.observe(this, MailReplyLoadingObserver(0, this))
        viewModel.sendResultLiveData.observe(this, MailReplyLoadingObserver(1, this))
        viewModel.contentLiveData.observe(this, ReplyContentObserver(this))

        // A missing extra comes back as null; a null mailId skips the content load entirely.
        val mailId = intent.getStringExtra("MAIL_ID")
        val mailContent = intent.getStringExtra("LAST_MAIL_CONTENT")
        val mailCompany = intent.getStringExtra("LAST_MAIL_COMPANY")
        val mailDateTime = intent.getStringExtra("LAST_MAIL_TIME")

        findViewById<TextView>(ViewIds.companyText).text = mailCompany
        findViewById<TextView>(ViewIds.mailContentText).text = mailContent
        findViewById<TextView>(ViewIds.mailDateText).text = mailDateTime

        // load the mail being replied to and keep the subscription with the view model
        mailId?.let {
            val data = MailData(mailId = mailId)
            // The work runs on the IO scheduler and its results come back on the main thread; the
            // view model's disposables hold the subscription, not this activity.
            viewModel.repository.getMailReplyContent(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(MailReplyLoadingHandler<Any>(viewModel))
                .doOnSuccess(ReplyContentHandler<Any>(viewModel))
                .subscribe(MailIgnoreHandler.INSTANCE, ReplyErrorHandler<Any>(viewModel))
                .addTo(viewModel.disposables)
        }

        findViewById<AppCompatTextView>(ViewIds.sendLabel).supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this,
            R.color.colorPrimary))

        // The same view gets both a touch listener and a click listener; if the touch listener
        // consumes an event, the click listener does not fire for it.
        findViewById<AppCompatTextView>(ViewIds.sendLabel).setOnTouchListener(SendTouchListener(this))

        loadingDialog = getLoadingDialog()
        findViewById<ConstraintLayout>(ViewIds.scrollTypesetLayout).setOnClickListener(hideKeyboardListener)
        findViewById<ConstraintLayout>(ViewIds.rootLayout).setOnClickListener(hideKeyboardListener)

        keyBoardUtil = KeyboardVisibilityDetector(this.window)
        keyBoardUtil.setListener(SendLabelController(this))
        // Focusing the reply field and asking for a visible soft input opens the keyboard as the
        // screen appears.
        findViewById<EditText>(ViewIds.replyContentText).requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        findViewById<AppCompatTextView>(ViewIds.sendLabel).setOnClickListener(SendReplyClickListener(this, mailId))
        findViewById<ImageButton>(ViewIds.backIcon).setOnClickListener(ReplyConfirmClickListener(this))
        dialogHelper.listener = ReplyDialogCallback(this)
    }

    /**
     * Looks the view up on every call; nothing is cached here.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onDestroy() {
        super.onDestroy()
        val viewTreeObserver: ViewTreeObserver? = keyBoardUtil.contentView?.getViewTreeObserver()
        viewTreeObserver?.removeOnGlobalLayoutListener(LayoutListener(keyBoardUtil))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The reply text decides the path: when isReplyUnsampled returns true, the bottom
            // dialog is shown and the activity stays open; otherwise finishRightOut closes it.
            if (viewModel.isReplyUnsampled(findViewById<EditText>(ViewIds.replyContentText).text.toString())) {
                dialogHelper.show(supportFragmentManager,"Dialog" )
            }else{
                finishRightOut()
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
