/*
 * Shows one chat room, chosen by the "groupId" and "jobId" intent extras, and keeps it current.
 * onCreate wires the views and attaches observer objects to the ChatViewModel's LiveData; the
 * public methods here are the callbacks those listener and observer objects reach through the
 * activity reference they are each given. New messages arrive two ways: a polling stream built in
 * startPulling, which onStart restarts and onStop stops through the view model, and setupWith,
 * which fetches new messages when the socket reports "SendMessage". The reloadAll and
 * reloadKeepState flags are read when Back is pressed, to choose which local broadcast
 * reloadChatState sends.
 */
package tw.com.ixralor.view.onlineInquiry.chat.chatRoom

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.update.ChatViewModel
import app.chat.update.ChatUpdateConsumer
import app.chat.update.ChatUpdateErrorConsumer
import app.chat.update.TimerErrorLogger
import app.chat.update.IgnoreResultConsumer2
import app.chat.update.TimerResponseConsumer
import app.chat.update.EmptyContentsFixer
import app.viewmodel.factory.InterviewViewModelFactory
import app.jobdetail.ui.ReportDialog
import app.chat.holder.ChatActivityClickListener
import app.chat.holder.BlockCompanyAction
import app.chat.holder.ChangeStatusObserver
import app.chat.holder.ChatAdapter
import app.chat.holder.ChatInfoObserver
import app.chat.holder.ChatMessageObserver
import app.chat.holder.ChatOptionsDialog
import app.chat.holder.ChatScrollListener
import app.chat.holder.KeyboardDismissCallback
import app.chat.holder.ChatUpdateObserver
import app.chat.holder.DeleteJobAction
import app.chat.holder.EnterTextBlockedListener
import app.chat.holder.EnterTextClosedListener
import app.chat.holder.EnterTextClickListener
import app.chat.holder.EnterTextNoneResumeListener
import app.chat.holder.MultiLineModeListener
import app.chat.holder.TouchConsumer
import app.chat.holder.ReportListener
import app.chat.holder.ScrollToBottomListener
import app.chat.holder.SendClickListener
import app.chat.holder.SendLabelWatcher
import app.shared.base.ui.inquiry.chat.room.TrackedScreen
import app.chat.holder.GreetingClickListener
import app.shared.base.util.SocketManager
import app.ui.permission.getCheckDialog
import app.ui.permission.getLoadingDialog
import app.ui.keyboard.KeyboardVisibilityDetector
import app.ui.toast.CustomToast
import app.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.online_inquiry_chat_activity.*
import okhttp3.OkHttpClient
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.UpdateChatData
import tw.com.ixralor.model.data.responseData.Chat
import tw.com.ixralor.model.data.responseData.ChatUpdate
import tw.com.ixralor.model.data.responseData.CommonChat
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.applyToJob.ApplyForJobActivity
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity
import tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent.JobApplicationContentActivity
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity
import unnamed.ChatActivityObserver
import unnamed.ChatClickListener

class ChatActivity : CheckAPIActivity(), GreetingClickListener, TrackedScreen {

    /**
     * Holds the last client handed to setupWith; it stays null until the first socket callback and
     * is only stored here.
     */
    private var socketClient: OkHttpClient? = null

    /**
     * When set, the next reloadChatState sends the full reload broadcast and clears both flags. It
     * takes priority over reloadKeepState.
     */
    @JvmField
    var reloadAll = false

    /**
     * Read only when reloadAll is false. It then leads to the keep-state broadcast and is cleared.
     */
    @JvmField
    var reloadKeepState = false

    /**
     * Set from the intent in onCreate and onNewIntent. It goes into every message fetch and is
     * copied into the shared update request by startPulling.
     */
    @JvmField
    var groupId = ""

    @JvmField
    var jobId = ""

    /**
     * Starts empty and is never assigned in this class. It is sent with greeting messages and
     * passed as "TARGET_RESUME" by tip style "1".
     */
    @JvmField
    var resumeId = ""

    @JvmField
    var statusText = ""

    @JvmField
    var stateFlag = false

    @JvmField
    val inputHelper = CustomToast()

    var keyboardHelper: KeyboardVisibilityDetector? = null

    /**
     * Built in onCreate from ReportDialog with a ReportListener. Being lateinit, reading it before
     * onCreate throws.
     */
    lateinit var alertDialog: Dialog

    /**
     * Never assigned in this class. openFromBottomDialog dismisses it, so it must be set before
     * that call or UninitializedPropertyAccessException is thrown.
     */
    lateinit var bottomDialog: ChatOptionsDialog

    /**
     * Lazy, so the dialog is built on first access and the same instance is reused after that.
     * Confirming runs DeleteJobAction on this activity.
     */
    val deleteChannelDialog by lazy {

        getCheckDialog(

            DeleteJobAction(this),

            R.color.colorPrimary,

            android.R.color.black,

            getString(R.string.confirmDelete),

            title = getString(R.string.onlineInquiryChatDeleteChannel),

            content = getString(R.string.onlineInquiryChatDeleteChannelContent)

        )

    }

    /**
     * Lazily built and reused like deleteChannelDialog, with BlockCompanyAction as the confirm
     * action.
     */
    val blockCompanyDialog by lazy {

        getCheckDialog(

            BlockCompanyAction(this),

            R.color.colorPrimary,

            android.R.color.black,

            getString(R.string.onlineInquiryChatBlockCompanyBtn),

            title = getString(R.string.onlineInquiryChatBlockCompany),

            content = getString(R.string.onlineInquiryChatBlockCompanyMessage)

        )

    }

    private val popWindowGuide by lazy {

        // The layout is inflated with no parent, so the root's XML layout params are dropped and
        // the window's WRAP_CONTENT size applies.
        val view = LayoutInflater.from(this)
            .inflate(R.layout.online_inquiry_chat_apply_pop_window_guide, null, false)

        // The last argument makes the window non-focusable, so the chat input keeps focus while
        // the guide is shown.
        PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {

            animationStyle = R.style.chatPopWindowGuide

            // Lets touches outside the window be reported to it, so the interceptor set next also
            // sees them.
            isOutsideTouchable = true

            setTouchInterceptor(TouchConsumer.INSTANCE)

        }

    }

    lateinit var chatViewModel: ChatViewModel

    lateinit var chatListAdapter: ChatAdapter

    lateinit var loadingDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must run before any synthetic view property such as promotImage or chatList is read,
        // because those look the views up in the inflated layout.
        setContentView(R.layout.online_inquiry_chat_activity)

        // The view model comes from the provider, so it survives configuration changes. It must
        // exist before the adapter, which takes it in its constructor.
        chatViewModel = ViewModelProviders.of(this, InterviewViewModelFactory.instance)[ChatViewModel::class.java]

        chatListAdapter = ChatAdapter(chatViewModel, this)

        val intent = intent

        loadingDialog = getLoadingDialog()

        this.groupId = Utils.getIntentString(intent, "groupId")

        this.jobId = Utils.getIntentString(intent, "jobId")

        Timber.d("job id $jobId")

        promotImage.visibility = View.GONE

        chatList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        chatList.adapter = chatListAdapter

        // One listener class serves three views; the integer passed with this activity tells the
        // instances apart.
        goToNewResume.setOnClickListener(ChatClickListener(0, this))

        backIcon.setOnClickListener(ChatClickListener(1, this))

        mutiLineModeText.setOnClickListener(ChatClickListener(2, this))

        sendLabel.setOnClickListener(SendClickListener(this))

        enterText.addTextChangedListener(SendLabelWatcher(this))

        // Each ChatActivityObserver gets its own code. loadingState is observed twice, with codes
        // 2 and 3, so both observers receive every change to it.
        chatViewModel.responseSuccess.observe(this, ChatActivityObserver<Any>(0, this))

        chatViewModel.messageVisible.observe(this, ChatActivityObserver<Any>(1, this))

        chatViewModel.errorMessage.observe(this, ChatMessageObserver<Any>(this))

        chatViewModel.loadingState.observe(
            this,
            ChatActivityObserver<Any>(2, this)
        )

        chatList.addOnScrollListener(ChatScrollListener(this))

        newMessageCommingLabel.setOnClickListener(ScrollToBottomListener(this))

        chatViewModel.loadingState.observe(
            this, ChatActivityObserver<Any>(3, this)

        )

        chatViewModel.chatLiveData.observe(

            this,

            ChatInfoObserver<Any>(this)

        )

        chatViewModel.chatUpdateLiveData.observe(this, ChatUpdateObserver(this))

        chatViewModel.interviewStatus.observe(this, ChangeStatusObserver<Any>(this))

        val reportAction = ReportListener(this)

        val dialogHelper = ReportDialog(this, reportAction)

        alertDialog = dialogHelper.createDialog()

        // Watches this window for keyboard show and hide, and reports to MultiLineModeListener,
        // which holds this activity.
        keyboardHelper =

            KeyboardVisibilityDetector(window).apply { setListener(MultiLineModeListener(this@ChatActivity)) }

        /**
         * 定時更新
         */
        chatViewModel.clearChat()

        chatViewModel.loadMessages(groupId, jobId)

        // Registers this screen for the socket callback setupWith.
        SocketManager.listener = this

    }

    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)

        /**
         * 定時更新
         */

        chatViewModel.clearChat()

        // The new intent names the room to show, as in onCreate.
        this.groupId = Utils.getIntentString(intent, "groupId")

        this.jobId = Utils.getIntentString(intent, "jobId")

        chatViewModel.loadMessages(groupId, jobId)

    }

    /**
     * Refreshes the first count adapter rows, then sends the greeting with resumeId and jobId. The
     * callback re-enables sendLabel once the view model invokes it.
     */
    override fun onGreetingClick(

        message: String,

        count: Int

    ) {

        chatListAdapter.notifyItemRangeChanged(0, count)

        chatViewModel.sendMessage(resumeId, jobId, message) {

            sendLabel.isEnabled = true

        }

    }

    /**
     * The client is stored for every status. "SocketOpen" only logs, "SendMessage" triggers a
     * fetch, and any other status is ignored.
     */
    override fun setupWith(

        socketStatus: String,

        client: OkHttpClient

    ) {

        this.socketClient = client

        when (socketStatus) {

            "SocketOpen" -> {

                Timber.d("連線中")

            }

            "SendMessage" -> {

                val updateChatData = UpdateChatData(grounId = groupId, jobId = jobId, lastMessageID = "")

                // The fetch runs on the io scheduler and is delivered on the main thread. Results
                // go to ChatUpdateConsumer and errors to ChatUpdateErrorConsumer.
                val disposable = chatViewModel.chatRepository.getNewMessages(updateChatData)

                    .subscribeOn(Schedulers.io())

                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(ChatUpdateConsumer<Any>(chatViewModel), ChatUpdateErrorConsumer<Any>(chatViewModel))

                // Adding the subscription to the view model's composite lets it be disposed
                // together with the view model's other work.
                Utils.addTo(disposable, chatViewModel.compositeDisposable)

            }

        }

    }

    override fun onBackPressed() {

        super.onBackPressed()

        // Applied after super has started finishing, so the page leaves with the right_out
        // animation.
        overridePendingTransition(R.anim.no_change, R.anim.right_out)

    }

    override fun onDestroy() {

        // Clears the registration only if it still points here, so a chat screen that registered
        // later keeps its own.
        if (SocketManager.listener === this) SocketManager.listener = null

        super.onDestroy()

        val client = socketClient

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // This runs before super, so the reload broadcast goes out before the default Back
            // handling finishes the activity.
            reloadChatState()

        }

        return super.onKeyDown(keyCode, event)

    }

    override fun onStart() {

        super.onStart()

        // Paired with stopTimer in onStop, so polling runs only while the screen is visible.
        chatViewModel.restartTimer()

    }

    override fun onStop() {

        super.onStop()

        chatViewModel.stopTimer()

    }

    /**
     * The false branch leaves enterText enabled and does not change its touch listener or
     * mutiLineModeText. Instead, coverEditText is shown over the input, and updateBottomStyle
     * gives it a click listener.
     */
    fun setInputEnabled(isUsable: Boolean) {

        if (isUsable) {

            enterText.isEnabled = true

            coverEditText.visibility = View.GONE

            fastTagRecyclerView.visibility = View.VISIBLE

            sendLabel.isClickable = true

            enterText.setOnTouchListener(null)

            mutiLineModeText.isClickable = true

            bottomLayout.isClickable = false

        } else {

            coverEditText.visibility = View.VISIBLE

            sendLabel.isClickable = false

            fastTagRecyclerView.visibility = View.GONE

        }

    }

    /**
     * Shows the apply button as already applied when [applyId] is not empty.
     */
    fun updateApplyButton(applyId: String): TextView = gotApply.apply {

        if (applyId.isNotEmpty()) {

            isEnabled = false

            setTextColor(resources.getColor(R.color.colorEditTextBottomLineNormal))

            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.apply_disabled, 0, 0)

            text = getString(R.string.jobAlreadyApply)

        } else {

            isEnabled = true

            setTextColor(resources.getColor(android.R.color.black))

            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.apply_to_job_apply_icon, 0, 0)

            text = getString(R.string.gotoApply)

            // Only reached when applyId is empty, so the listener always receives an empty string.
            setOnClickListener(ChatActivityClickListener(this@ChatActivity, applyId))

        }

    }

    /**
     * Restarts the pulling of chat updates from the given message.
     */
    fun startPulling(lastMessageId: String) {

        // Writes the id both into the view model's chatData and into the request held on
        // ChatViewModel's companion, which is shared by every instance.
        chatViewModel.chatData.lastMessageID = lastMessageId

        ChatViewModel.chatUpdateRequest.lastMessageID = lastMessageId

        ChatViewModel.chatUpdateRequest.grounId = groupId

        ChatViewModel.chatUpdateRequest.jobId = jobId

        // Disposes the previous poll before building a new one, so repeated calls from here do not
        // stack streams.
        chatViewModel.timerDisposable?.dispose()

        // If chatLiveData or its pullingSeconds is null, the request keeps whatever frequency it
        // last had.
        chatViewModel.chatLiveData.value?.pullingSeconds?.let {

            ChatViewModel.chatUpdateRequest.pullingFrequency = it.toInt()

        }

        Timber.d("call timer res")

        // Polls on the io thread, passes each item through EmptyContentsFixer, and switches to the
        // main thread. The results are handled in doOnNext by TimerResponseConsumer, which is why
        // the subscriber below ignores them.
        val observable = chatViewModel.chatRepository.pollChatUpdates(ChatViewModel.chatUpdateRequest)

            .subscribeOn(Schedulers.io())

            .map(EmptyContentsFixer.INSTANCE)

            .observeOn(AndroidSchedulers.mainThread())

            .doOnNext(TimerResponseConsumer<Any>(chatViewModel))

        // Both the observable and its disposable are kept on the view model, so stopTimer and
        // restartTimer can reach them from onStop and onStart.
        chatViewModel.timerObservable = observable

        chatViewModel.timerDisposable = observable.subscribe(IgnoreResultConsumer2.INSTANCE, TimerErrorLogger.INSTANCE)

    }

    /**
     * Starts ApplyForJobActivity with jobId as "JOB_ID" and returns the intent it used.
     */
    fun goToApply(): Intent = Intent(this, ApplyForJobActivity::class.java).apply {

        putExtra("JOB_ID", jobId)

        startActivity(this)

    }

    fun showKeyboard() {

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // toggleSoftInput flips the current state, so calling this while the keyboard is up hides
        // it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

    }

    /**
     * Opens a page from the bottom dialog and dismisses the dialog.
     */
    fun openFromBottomDialog(intent: Intent, cls: Class<*>, key: String, value: String): Intent {

        // Reuses the caller's intent: it overwrites its target class and adds one extra before
        // starting it with a slide-in animation. The same intent is returned.
        intent.setClass(this, cls)

        intent.putExtra(key, value)

        startActivity(intent)

        overridePendingTransition(R.anim.right_in, R.anim.no_change)

        bottomDialog.dismiss()

        return intent

    }

    fun openTipMessage(chat: Chat) {

        // Style "1" opens the resume center with resumeId, "2" opens the application content with
        // lastApplyId, and "3" or "4" opens the interview detail. Any other value opens nothing.
        when (chat.tipMessageStyle) {

            "1" -> {

                Intent().apply {

                    setClass(this@ChatActivity, WebResumeCenterActivity::class.java)

                    putExtra("TARGET_RESUME", resumeId)

                    startActivity(this)

                }

            }

            "2" -> {

                Intent().apply {

                    setClass(this@ChatActivity, JobApplicationContentActivity::class.java)

                    putExtra("JOB_APPLY_ID", chat.lastApplyId)

                    startActivity(this)

                }

            }

            "3", "4" -> {

                Intent().apply {

                    setClass(this@ChatActivity, InterviewDetailActivity::class.java)

                    putExtra("INTERVIEW_ID", chat.lastInterviewId)

                    startActivity(this)

                }

            }

        }

    }

    fun openTipMessage(update: ChatUpdate) {

        // Handles only "1", "3" and "4". A style of "2" on an update opens nothing, unlike the
        // Chat overload.
        when (update.tipMessageStyle) {

            "1" -> {

                Intent().apply {

                    setClass(this@ChatActivity, WebResumeCenterActivity::class.java)

                    putExtra("TARGET_RESUME", resumeId)

                    startActivity(this)

                }

            }

            "3", "4" -> {

                Intent().apply {

                    setClass(this@ChatActivity, InterviewDetailActivity::class.java)

                    putExtra("INTERVIEW_ID", update.lastInterviewId)

                    startActivity(this)

                }

            }

        }

    }

    /**
     * The ordinal of the bottom text view style decides whether the input can be used.
     */
    fun updateBottomStyle(chat: CommonChat) {

        // Branches on the enum constant's position, so reordering the enum changes the behaviour.
        // For example, ordinal 3 disables input, shows the blocked hint and routes cover taps to
        // EnterTextBlockedListener. Ordinal 0, or any ordinal above 5, matches no branch and
        // leaves the input as it was.
        when (chat.bottomTextviewStyle.ordinal) {

            1 -> {

                companyText.text = chat.companyName

                JobTitle.text = chat.jobName

                setInputEnabled(true)

                enterText.hint = getString(R.string.onlineInquiryChatEnterTextDefaultHint)

            }

            2 -> {

                setInputEnabled(false)

                enterText.hint = getString(R.string.onlineInquiryChatEnterTextNoneResumeHint)

                coverEditText.setOnClickListener(EnterTextNoneResumeListener(this))

            }

            3 -> {

                setInputEnabled(false)

                enterText.hint = getString(R.string.onlineInquiryChatEnterTextBlockedHint)

                coverEditText.setOnClickListener(EnterTextBlockedListener(this))

            }

            4 -> {

                setInputEnabled(false)

                enterText.hint = getString(R.string.onlineInquiryChatEnterTextClosedHint)

                coverEditText.setOnClickListener(EnterTextClosedListener(this))

            }

            // This case also hides the job title layout, yet still fills in the company and job
            // names.
            5 -> {

                setInputEnabled(false)

                enterText.hint = getString(R.string.onlineInquiryChatEnterTextDeletedHint)

                jobTittleLayout.visibility = View.GONE

                companyText.text = chat.companyName

                JobTitle.text = chat.jobName

                coverEditText.setOnClickListener(EnterTextClickListener(this))

            }

        }

        // Set after every call, whichever branch ran or if none did.
        chatListAdapter.itemClickListener = KeyboardDismissCallback(this)

    }

    fun hideKeyboard() {

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Needs enterText to be attached to a window; its token tells the input method which
        // window to hide the keyboard from.
        imm.hideSoftInputFromWindow(enterText.windowToken, 0)
    }

    fun reloadChatState() {

        val intent = Intent()

        // The when takes the first true branch only. With both flags true, only
        // "reloadOnlineInquriyAndNotification" is sent and both flags are cleared, so an immediate
        // second call sends nothing. With both flags false, no broadcast is sent.
        when {

            reloadAll -> {

                Timber.d("reload all state")

                intent.action = "reloadOnlineInquriyAndNotification"

                // LocalBroadcastManager delivers the intent only to receivers registered in this
                // process.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

                reloadAll = false

                reloadKeepState = false

            }

            reloadKeepState -> {

                Timber.d("reload all state")

                intent.action = "reloadOnlineInquriyKeepState"

                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

                reloadKeepState = false

            }

        }

    }

}
