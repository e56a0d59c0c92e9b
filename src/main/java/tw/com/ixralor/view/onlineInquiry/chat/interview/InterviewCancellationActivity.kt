/*
 * Shows the form for giving a reason to cancel an interview. onCreate puts the cancellation title
 * and hint into the layout it shares with the reject screen. It then attaches the text, tap,
 * keyboard and send-button listeners, observes the view model's state, and requests the
 * cancellation edit data for the interview id taken from the intent. The text watcher and the
 * keyboard listener share one mutable limit string. The back key goes through confirmExit, which
 * asks through a bottom sheet when text was typed and otherwise closes at once.
 */
package tw.com.ixralor.view.onlineInquiry.chat.interview

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ids.ViewIds
import app.ui.permission.finishRightOut
import app.ui.permission.getLoadingDialog
import app.util.Utils
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import app.ui.keyboard.KeyboardVisibilityDetector
import app.ui.toast.CustomToast
import app.interview.ui.CancelActivityClickListener
import app.interview.ui.CancelInterviewObserver
import app.interview.ui.InterviewCancelSheet
import app.interview.ui.InterviewCancelSheetListener
import app.interview.ui.InterviewCancelSubmitListener
import app.interview.ui.InterviewKeyboardListener
import app.interview.ui.ReplyLengthWatcher
import app.interview.ui.SendButtonTouchListener
import app.viewmodel.factory.InterviewViewModelFactory
import app.interview.state.CancelInterviewHandler
import app.interview.state.FinishRunnable
import app.interview.state.InterviewStateViewModel
import app.interview.state.RepositoryLoadingHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.InterviewData
import unnamed.InterviewCancelClickListener

class InterviewCancellationActivity : AppCompatActivity() {
    lateinit var keyboardUtil : KeyboardVisibilityDetector
    /**
     * Built on first access through the factory; ViewModelProvider hands back the same instance
     * across configuration changes, so its state and disposables outlive a rotation.
     */
    val viewModel: InterviewStateViewModel by lazy {
        ViewModelProvider(this, InterviewViewModelFactory.factory).get(InterviewStateViewModel::class.java)
    }

    val dialogProvider: Dialog by lazy { getLoadingDialog() }
    /**
     * Built once on first use and reused by later exits; inside apply, this is the sheet, so its
     * listener receives both the sheet and this activity.
     */
    val replyDialog: InterviewCancelSheet by lazy {
        InterviewCancelSheet().apply {
            listener = InterviewCancelSheetListener(this, this@InterviewCancellationActivity)
        }
    }
    /**
     * Never assigned in this class; hideKeyboard does nothing while it is null.
     */
    var windowToken: IBinder? = null
    var dialog: Dialog? = null
    val inputHelper = CustomToast()
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.online_inquiry_chat_interview_interview_reject_cancellation_activity)
        Timber.d("interview cancel")
        Utils.changeStatusBarToWhite(this)

        val topLabel = findViewById<TextView>(ViewIds.interviewCancellationRejectLabel)
        topLabel.text = getString(R.string.onlineInquiryChatInterviewCancellationTitle)

        val hint = findViewById<AppCompatEditText>(ViewIds.replyContentText)
        hint.hint = getString(R.string.onlineInquiryChatInterviewCancellationRemindText)

        keyboardUtil = KeyboardVisibilityDetector(window)
        // The limit text is shared by the length watcher and the keyboard listener
        val viewRef = Ref.ObjectRef<String>().apply {
            element = getString(R.string.onlineInquiryChatInterviewContentLimitWord)
        }
        // Ref.ObjectRef is a plain mutable box, so the watcher and the keyboard listener below
        // hold the same instance and see each other's writes to element.
        findViewById<AppCompatEditText>(ViewIds.replyContentText).addTextChangedListener(ReplyLengthWatcher(this, viewRef))

        // Both views get the same listener class, told apart only by the first argument.
        findViewById<ImageView>(ViewIds.letterBackground).setOnClickListener(InterviewCancelClickListener(0, this))
        findViewById<ConstraintLayout>(ViewIds.rootView).setOnClickListener(InterviewCancelClickListener(1, this))
        keyboardUtil.setListener(InterviewKeyboardListener(this, viewRef))

        val id = Utils.getIntentString(intent, "INTERVIEW_ID")
        findViewById<AppCompatButton>(ViewIds.sendBtn).setOnClickListener(InterviewCancelSubmitListener(this, id))
        findViewById<AppCompatButton>(ViewIds.sendBtn).setOnTouchListener(SendButtonTouchListener(this))
        findViewById<ImageView>(ViewIds.cancelIcon).setOnClickListener(CancelActivityClickListener(this))
        viewModel.state.observe(this, CancelInterviewObserver(this))
        // The repository call runs on an IO thread. After observeOn, the success and finally
        // handlers run on the main thread, while doOnSubscribe runs where subscribe is called,
        // here on the main thread. doFinally fires after success, error or disposal, and errors
        // are only logged.
        val disposable = viewModel.repository.getCancelEdit(InterviewData(interviewId = id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(RepositoryLoadingHandler<Any>(viewModel))
            .doOnSuccess(CancelInterviewHandler<Any>(viewModel))
            .doFinally(FinishRunnable(viewModel))
            .subscribe({ }, { Timber.e(it) })
        // The subscription goes into the view model's disposables rather than being held by the
        // activity.
        Utils.addToDisposables(disposable, viewModel.disposables)
    }
    fun TextView.setTextColorToPrimary() { setTextColor(ContextCompat.getColor(context, R.color.colorPrimary)) }
    fun TextView.setTextColorToDefault(){
        setTextColor(
            ContextCompat.getColor(
                context,
                android.R.color.tab_indicator_text
            )
        )
    }

    /**
     * Hides the keyboard first. If the reply field holds any text, even a single character such as
     * "a", the confirmation sheet opens; if the field is empty, the screen closes right away
     * through finishRightOut.
     */
    fun confirmExit(){
        hideKeyboard()
        val content = findViewById<AppCompatEditText>(ViewIds.replyContentText)
        if (!content.text.isNullOrEmpty() && content.text.toString() != "" ) {
            replyDialog.show(supportFragmentManager, "Dialog")
        } else {
            finishRightOut()
        }
    }

    /**
     * Only the back key is taken over; returning true consumes it, so the default back handling
     * does not finish the activity, and every other key goes to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    fun hideKeyboard() {
        if (windowToken == null) return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken!!, 0)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        @JvmStatic
        fun updateSendButton(view: InterviewCancellationActivity, ok: Boolean) {
            view.findViewById<AppCompatButton>(ViewIds.sendBtn).isEnabled = ok
            if (ok) view.findViewById<AppCompatButton>(ViewIds.sendBtn).setBackgroundResource(R.drawable.btn_enable_orange_background)
            else view.findViewById<AppCompatButton>(ViewIds.sendBtn).setBackgroundResource(R.drawable.btn_disable_orange_background)
        }
    }
}
