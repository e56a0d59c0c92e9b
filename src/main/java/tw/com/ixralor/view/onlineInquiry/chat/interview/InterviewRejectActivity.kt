/*
 * Shows the form for giving a reason to reject an interview, on the same layout as the
 * cancellation screen but with its own title, hint and listener classes. onCreate wires the text
 * watcher, the tap and keyboard listeners and the send button, observes the list view model's
 * state, and then requests the deny edit data for the interview id from the intent. The
 * character-count watcher and the keyboard callback share one mutable limit string. The back key
 * leads to confirmExit, which shows a bottom sheet when text was typed and otherwise closes the
 * screen.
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
import app.interview.ui.BottomLayoutCallback
import app.interview.ui.CharacterCountWatcher
import app.interview.ui.InterviewCancelSheet
import app.interview.ui.InterviewDialogCallback
import app.interview.ui.RejectActivityClickListener
import app.interview.ui.RejectInterviewObserver
import app.interview.ui.SendButtonTouchListener2
import app.interview.ui.RejectSubmitListener
import app.viewmodel.factory.InterviewViewModelFactory
import app.interview.state.InterviewListViewModel
import app.interview.state.ListFinishRunnable
import app.interview.state.ListLoadingHandler
import app.interview.state.RejectInterviewHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.InterviewData
import unnamed.InterviewRejectClickListener

class InterviewRejectActivity : AppCompatActivity() {
    /**
     * Must be assigned in onCreate before setListener is called on it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboardUtil : KeyboardVisibilityDetector
    /**
     * Fetched lazily through the factory; the same view model instance survives configuration
     * changes and keeps its state and disposables.
     */
    val viewModelProvider: InterviewListViewModel by lazy {
        ViewModelProvider(this, InterviewViewModelFactory.factory).get(InterviewListViewModel::class.java)
    }
    val dialogProvider: Dialog by lazy { getLoadingDialog() }
    /**
     * Created on first use and reused afterwards; inside apply, this is the sheet, so the callback
     * gets both the sheet and the activity.
     */
    val replyDialog: InterviewCancelSheet by lazy {
        InterviewCancelSheet().apply {
            listener = InterviewDialogCallback(this, this@InterviewRejectActivity)
        }
    }
    /**
     * Only read by hideKeyboard, which returns early while it is null; this class never sets it.
     */
    var windowToken: IBinder? = null
    var dialog: Dialog? = null
    val inputHelper = CustomToast()
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and hint set below are what turn this shared layout into the reject form.
        setContentView(R.layout.online_inquiry_chat_interview_interview_reject_cancellation_activity)
        Utils.changeStatusBarToWhite(this)

        val topLabel = findViewById<TextView>(ViewIds.interviewCancellationRejectLabel)
        topLabel.text = getString(R.string.onlineInquiryChatInterviewRejectTitle)

        findViewById<ImageView>(ViewIds.cancelIcon).setOnClickListener { confirmExit() }

        val hint = findViewById<AppCompatEditText>(ViewIds.replyContentText)
        hint.hint = getString(R.string.onlineInquiryChatInterviewRejectRemindText)

        keyboardUtil = KeyboardVisibilityDetector(window)
        // The limit text is shared by the length watcher and the keyboard listener
        val viewRef = Ref.ObjectRef<String>().apply {
            element = getString(R.string.onlineInquiryChatInterviewContentLimitWord)
        }
        // This watcher and the keyboard callback get the same Ref.ObjectRef, so a value either one
        // writes to element is what the other reads.
        findViewById<AppCompatEditText>(ViewIds.replyContentText).addTextChangedListener(CharacterCountWatcher(this, viewRef))

        findViewById<ImageView>(ViewIds.letterBackground).setOnClickListener(InterviewRejectClickListener(0, this))
        findViewById<ConstraintLayout>(ViewIds.rootView).setOnClickListener(InterviewRejectClickListener(1, this))
        keyboardUtil.setListener(BottomLayoutCallback(this, viewRef))

        // The same id feeds the send listener and the deny edit request, so both act on one
        // interview.
        val id = Utils.getIntentString(intent, "INTERVIEW_ID")
        findViewById<AppCompatButton>(ViewIds.sendBtn).setOnClickListener(RejectSubmitListener(this,id))
        findViewById<AppCompatButton>(ViewIds.sendBtn).setOnTouchListener(SendButtonTouchListener2(this))
        findViewById<ImageView>(ViewIds.cancelIcon).setOnClickListener(RejectActivityClickListener(this))
        viewModelProvider.state.observe(this, RejectInterviewObserver(this))
        // getDenyEdit runs on an IO thread, and after observeOn its success and finally handlers
        // run on the main thread. doOnSubscribe runs on the subscribing main thread, and doFinally
        // follows success, error or disposal alike.
        val disposable = viewModelProvider.repository.getDenyEdit(InterviewData(interviewId = id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ListLoadingHandler<Any>(viewModelProvider))
            .doOnSuccess(RejectInterviewHandler<Any>(viewModelProvider))
            .doFinally(ListFinishRunnable(viewModelProvider))
            .subscribe()
        // The subscription is handed to the view model's disposables, not kept by the activity.
        Utils.addToDisposables(disposable, viewModelProvider.disposables)
    }

    /**
     * Member extensions, callable only with this activity in scope; they switch a label between
     * the app's primary color and the framework's tab text color.
     */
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
     * Hides the keyboard first. A field with any text, even one character, then opens the
     * confirmation sheet, while an empty field finishes the screen with finishRightOut.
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
     * Returning true for the back key consumes it, so the default back behaviour never finishes
     * the activity directly; other keys fall through to the superclass.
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
        fun updateSendButton(view: InterviewRejectActivity, ok: Boolean) {
            view.findViewById<AppCompatButton>(ViewIds.sendBtn).isEnabled = ok
            if (ok) view.findViewById<AppCompatButton>(ViewIds.sendBtn).setBackgroundResource(R.drawable.btn_enable_orange_background)
            else view.findViewById<AppCompatButton>(ViewIds.sendBtn).setBackgroundResource(R.drawable.btn_disable_orange_background)
        }
    }
}
