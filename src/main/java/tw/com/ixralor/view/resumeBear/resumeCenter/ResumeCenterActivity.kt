/*
 * Lists the user's resumes in a two-column grid and routes the user to the editor, a PDF viewer or
 * the add screen. Many paths end in viewModel.loadResumeList(true): each of the three result
 * launchers, the refresh button, the socket status "GPTResumeImportFinish", a login event, and
 * onStart when mId is set. ResumeViewModel's LiveData, observed from onCreate, drive the dialogs,
 * the toasts, the adapter contents and navigation. The activity joins the event bus in onCreate,
 * leaves it in onDestroy, and becomes SocketManager.listener in onResume.
 */
package tw.com.ixralor.view.resumeBear.resumeCenter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import ve.PreferenceProperty

import cy.ResumeViewModel

import toast.ToastHolder

import fs.SocketManager

import androidx.activity.result.contract.ActivityResultContracts

import i6.ActivityNavigator

import java.io.File

import org.greenrobot.eventbus.Subscribe

import lp.ResumeCenterBinding
import databinding.ToastLayoutBinding

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import fs.SocketListener

import sn.SocketConnection

import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity

import util.StringBuilderFactory

import event.LoginSuccessEvent
import mime.MimeType
import wq.ResumeCenterState

import wv.ResumeCenterOffsetListener

import xv.ResumeCenterAdapter

/**
 * Covers the full adapter refresh done by notifyDataSetChanged in the resumeList observer.
 */
@SuppressLint("NotifyDataSetChanged")
class ResumeCenterActivity : CheckAPIActivity(), SocketListener {
    private var loadingDialog: Dialog? = null
    private var promptDialog: Dialog? = null
    private var counter = 0
    private var flag = false
    /**
     * Set from the "needToCheckResumeLimit" extra, which is false when absent, and cleared
     * whenever resumeLimit emits.
     */
    private var needToCheckResumeLimit = false

    private lateinit var binding: ResumeCenterBinding
    private val adapter by lazy { ResumeCenterAdapter() }
    private val viewModel by lazy { ResumeViewModel(this) }
    /**
     * Read and written through PreferenceProperty under "client"/"showGuideCenter". The guide
     * button flips it, so each tap stores the opposite value.
     */
    private var showGuidePages: Boolean by PreferenceProperty("client", "showGuideCenter", false)
    private var mId: String by PreferenceProperty("accountDataSource", "mId", "")
    /**
     * Passed to the editor by openResumeEdit and then reset, so only the first editor launch after
     * onCreate carries it.
     */
    private var from = ""
    private val state = ResumeCenterState()
    private var selectedResumeId = ""
    private val guideDialog by lazy(LazyThreadSafetyMode.NONE) { Dialog(this) }
    private val offsetListener by lazy(LazyThreadSafetyMode.NONE) { ResumeCenterOffsetListener() }

    /**
     * Result launchers must be registered before the activity is started, which is why they are
     * property initializers. Each one ignores its result and reloads the list. This one opens
     * ResumeAddNewActivity.
     */
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { _ -> viewModel.loadResumeList(true) })

    /**
     * GetContent takes a MIME type string as its input, and the picked Uri is discarded.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), { _ -> viewModel.loadResumeList(true) })

    private val launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { _ -> viewModel.loadResumeList(true) })

    fun openPdf(file: File) {
        // The authority (package name plus ".fileprovider") must match the app's declared
        // FileProvider, and the file must lie under one of its configured paths, or getUriForFile
        // throws IllegalArgumentException. The read grant lets the viewing app open the content
        // Uri.
        val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", file)
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(uri, MimeType.PDF.value)
        pdfIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(pdfIntent)
    }

    fun handleMessage(type: String, data: MessageData) {
        when (type) {
            "1" -> if (data.content != "") showToast(data.content)
            "2" -> {}
            "3" -> {}
        }
    }

    override fun onSocketStatus(socketStatus: String, webSocket: SocketConnection?, json: JSONObject?) {
        // Only the import-finished status is handled; the socket and JSON arguments are not read.
        if (socketStatus == "GPTResumeImportFinish") {
            viewModel.loadResumeList(true)
        }
    }

    fun openResumeEdit(resumeId: String) {
        val intent = Intent()
        intent.setClass(this, ResumeEditHomeActivity::class.java)
        intent.putExtra("resumeId", resumeId)
        intent.putExtra("from", from)
        launch.launch(intent)
        ActivityNavigator.overrideEnterTransition(this)
        // For example, launched with from "sign_up_for_chickpt", resumeId "12" and GO_TO_RESUME_ID
        // "34", onCreate opens the editor for 12 with that from value and then for 34 with an
        // empty from.
        from = ""
    }

    fun showToast(message: String) {
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.textMessage.text = message
        toast.view = toastBinding.root
        StringBuilderFactory.showToast(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ActivityNavigator.overrideExitTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)

        binding.toolbar.inflateMenu(R.menu.resume_center_menu)
        // Returning true marks every menu item click as handled without any further action.
        binding.toolbar.setOnMenuItemClickListener { true }
        binding.btnAddResume.setOnClickListener {
            // "0" tells ResumeAddNewActivity to start a new resume instead of a copy.
            pickFileLauncher.launch(Intent(this@ResumeCenterActivity, ResumeAddNewActivity::class.java).putExtra("resumeId", "0"))
        }
        binding.btnScanResume.setOnClickListener { takePhotoLauncher.launch(MimeType.PDF.value) }
        binding.btnCheckResume.setOnClickListener { viewModel.loadResumeList(true) }
        binding.btnShowGuideCenter.setOnClickListener { showGuidePages = !showGuidePages }
        binding.frameSearchResume.setHeaderInterface { onBackPressed() }
        binding.layoutScan.setOnClickListener { guideDialog.show() }

        with(viewModel) {
            // loadingDialog and promptDialog are created in onStart, so these calls use ?. and do
            // nothing while the dialogs are still null.
            loading.observe(this@ResumeCenterActivity) { if (it) loadingDialog?.show() else loadingDialog?.dismiss() }
            resumeList.observe(this@ResumeCenterActivity) { adapter.resumes = it; adapter.notifyDataSetChanged() }
            actionDone.observe(this@ResumeCenterActivity) { promptDialog?.dismiss() }
            goToResume.observe(this@ResumeCenterActivity) { openResumeEdit(it) }
            pdfFile.observe(this@ResumeCenterActivity) { openPdf(it) }
            toastMessage.observe(this@ResumeCenterActivity) { showToast(it) }
            message.observe(this@ResumeCenterActivity) { handleMessage(it.first, it.second) }
            resumeLimit.observe(this@ResumeCenterActivity) { needToCheckResumeLimit = false }
        }
        intent.extras?.let { extras ->
            if (extras.containsKey("from") && extras.containsKey("resumeId")) {
                from = extras.getString("from") ?: ""
                if (from == "sign_up_for_chickpt") openResumeEdit(extras.getString("resumeId") ?: "")
            }
            if (extras.containsKey("GO_TO_RESUME_ID")) {
                val goToResumeId = extras.getString("GO_TO_RESUME_ID") ?: ""
                if (goToResumeId.isNotEmpty()) openResumeEdit(goToResumeId)
            }
            needToCheckResumeLimit = extras.getBoolean("needToCheckResumeLimit")
        }
        // This pairs with unregisterEventBus in onDestroy, so the @Subscribe method below receives
        // events only while the activity exists.
        ActivityNavigator.registerEventBus(this)
    }

    override fun onDestroy() {
        ActivityNavigator.unregisterEventBus(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; any login success reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) = with(viewModel) { loadResumeList(true) }

    override fun onResume() {
        super.onResume()
        // This is set on every resume, so onSocketStatus receives socket callbacks again whenever
        // this activity returns to the foreground.
        SocketManager.listener = this
    }

    override fun onStart() {
        super.onStart()
        with(binding) {
            // Typeface.create derives bold variants of the current expanded and collapsed title
            // typefaces.
            collapsingToolbar.setExpandedTitleTypeface(Typeface.create(collapsingToolbar.expandedTitleTypeface, Typeface.BOLD))
            collapsingToolbar.setCollapsedTitleTypeface(Typeface.create(collapsingToolbar.collapsedTitleTypeface, Typeface.BOLD))
        }
        loadingDialog = ActivityNavigator.createLoadingDialog(this)
        promptDialog = ActivityNavigator.createWaitingDialog(this)

        // An empty mId skips the network load and shows the add-resume prompt views instead.
        if (mId.isNotEmpty()) viewModel.loadResumeList(true)
        else {
            binding.constraintAddResume.visibility = View.VISIBLE
            binding.textAddResume.visibility = View.VISIBLE
        }

        with(binding.recyclerView) {
            // With nested scrolling off, the grid does not dispatch its scrolls to
            // nested-scrolling parents such as the app bar layout.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@ResumeCenterActivity, 2)
            adapter = this@ResumeCenterActivity.adapter
        }
        adapter.listener = this@ResumeCenterActivity

        // offsetListener is a single lazy instance, created on first use here.
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
    }
}
