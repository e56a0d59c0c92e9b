/*
 * Runs a one-to-one skill chat screen that takes a post id, a receiver id, the other side's name
 * and photo URL, a skill card and prefilled text from the launching intent. Messages come from
 * SkillChatViewModel's LiveData and replace the adapter's list on every emission. Typed text is
 * added to ChatListAdapter at once and then sent with viewModel.say. Socket events reach
 * onSocketStatus, where send and read events trigger a full fetchMessages with the same postId and
 * receiverId, so both ids must be read in onCreate before any fetch.
 */
package tw.com.ixralor.view.onlineInquiry.chat.chatRoom

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import ap.SocketEventHandler
import cw.ActivityCallback
import toast.ToastHolder
import ev.ChatListAdapter
import fr.PhoneTextWatcher
import fs.SocketListener
import fv.ApiMapOperator
import fx.SkillCardData
import i6.ActivityNavigator
import lp.SkillChatBinding
import org.json.JSONObject
import app.ui.keyboard.KeyboardVisibilityDetector
import sn.SocketConnection
import tw.com.ixralor.view.CheckAPIActivity
import wx.SkillChatViewModel
import xf.setOnClickAction

/**
 * 技能聊天室 Activity
 *
 * Socket 處理策略：
 * - SocketListener.onSocketStatus 統一接收所有事件
 * - 需要的事件在 onSocketStatus 裡判斷，不需要的直接忽略
 */
class SkillChatActivity : CheckAPIActivity(), SocketListener, ApiMapOperator {
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SkillChatBinding
    private lateinit var chatListAdapter: ChatListAdapter
    private var loadingDialog: Dialog? = null
    private var isReady = false
    private var skillCardData: SkillCardData? = null
    
    // 是否從技能詳情頁進入
    var fromSkillDetail = false

    // Socket 連線控制
    private var socketConnection: SocketConnection? = null

    /**
     * NONE mode does no locking, so the first access must not race across threads; that first
     * access is the isLoading observer in onCreate.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { SkillChatViewModel(application) }
    
    /** 對方用戶名稱（從 Activity 傳進來） */
    private var otherSideName: String = ""
    
    /** 對方頭像 URL（從 Activity 傳進來） */
    private var otherSidePhotoUrl: String = ""

    /**
     * These stay empty when the extras lack their keys, and they are passed unchanged to
     * fetchMessages and say.
     */
    private var postId: String = ""
    private var receiverId: String = ""
    private var defaultText: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set to null in onDestroy, so each later toast request goes through a safe call and is
     * skipped.
     */
    private var messageBuffer: ToastHolder? = ToastHolder()
    
    
    // SocketListener — 統一處理所有 Socket 事件
    override fun onSocketStatus(
        socketStatus: String,
        connection: SocketConnection?,
        jsonObject: JSONObject?
    ) {
        // Every event overwrites the stored connection, including events that are otherwise
        // ignored; onDestroy clears it.
        socketConnection = connection

        // The payload in jsonObject is not used: a send or read event reloads the whole history,
        // and any other status is ignored.
        when (socketStatus) {
            "SkillmateSendMessageEvent",
            "SkillmateReadMessageEvent" -> {
                viewModel.fetchMessages(postId, receiverId)
            }
            "SocketOpen" -> {
                SocketEventHandler.onSocketOpen()
            }
        }
    }
    
    
    
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = SkillChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        
        // When the intent has no extras, every field keeps its empty or false default.
        intent.extras?.run {
            postId = getString("ExtrasPostID").orEmpty()
            receiverId = getString("ExtrasReceiverID").orEmpty()
            getBoolean("fromSkillMessage", false)
            // 接收對方名稱和頭像
            otherSideName = getString("OtherSideName").orEmpty()
            otherSidePhotoUrl = getString("OtherSidePhotoUrl").orEmpty()
            
            // 接收技能卡片資料
            skillCardData = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("SkillCardData", SkillCardData::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("SkillCardData") as? SkillCardData
            }
            
            // 接收來源標記
            fromSkillDetail = getBoolean("ExtrasFromSkillDetail")
            
            defaultText = getString("defaultText").orEmpty()
        }

        chatListAdapter = ChatListAdapter()

        binding.backIcon.setOnClickAction {
            onBackPressedDispatcher.onBackPressed()
        }

        // 預設訊息帶入
        binding.messageInput.setText(defaultText)

        // 對方名稱
        binding.nameText.setText(otherSideName)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chatListAdapter

        KeyboardVisibilityDetector(window).setListener(ActivityCallback(this, 2))

        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // API 相關註冊
        viewModel.isLoading.observe(this) {
            // Comparing with true treats a null emission as not loading and hides the dialog.
            if (it == true) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }

        viewModel.messages.observe(this) { messages ->
            chatListAdapter.submitList(messages)
            // Jumps to the first item after every update, including reloads triggered by socket
            // events.
            binding.recyclerView.scrollToPosition(0)
        }

        viewModel.sendStatus.observe(this) { failureMessage ->
            if (!failureMessage.isNullOrEmpty()) {
                messageBuffer?.bind {
                    Toast.makeText(
                        this@SkillChatActivity,
                        failureMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Unlike sendStatus, this shows every emitted value without an empty check.
        viewModel.errorMessage.observe(this) { message ->
            messageBuffer?.bind {
                Toast.makeText(
                    this@SkillChatActivity,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.backIcon.setOnClickAction {
            finish()
        }

        binding.sendButton.setOnClickListener {
            // Taps are ignored while the loading dialog is up, so a send cannot start during a
            // fetch.
            if (loadingDialog?.isShowing == true) {
                return@setOnClickListener
            }

            if(binding.uiMessageLineup.visibility == View.VISIBLE){
                binding.uiMessageLineup.visibility = View.GONE
            }

            // Trimmed first, so "  hi " sends "hi". Whitespace-only input becomes empty and
            // returns before the field is cleared, so the spaces stay in the field.
            val message = binding.messageInput.text.toString().trim()
            if (message.isEmpty()) return@setOnClickListener
            binding.messageInput.setText("")
            // The text is shown locally before the request, and the next messages emission
            // replaces the list.
            chatListAdapter.sendTextMessage(message)
            
            // 發送技能聊天消息
            viewModel.say(postId, receiverId, message)

            // 關閉鍵盤
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                binding.uiButtonSendContainer.windowToken, 0
            )
        }
        
        binding.moreButton.setOnClickListener {
        }

        binding.messageInput.addTextChangedListener(PhoneTextWatcher(this, 15))

        // 進入聊天室後讀取歷史訊息
        viewModel.fetchMessages(postId, receiverId)
    }

    override fun onDestroy() {
        super.onDestroy()
        
        // Only the reference is dropped here; the connection itself is not closed.
        socketConnection = null

        loadingDialog?.dismiss()

        messageBuffer = null
    }
}
