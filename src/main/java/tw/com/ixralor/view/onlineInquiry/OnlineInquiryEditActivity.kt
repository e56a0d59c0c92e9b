/*
 * Lists online inquiries in a paged, pull-to-refresh list where the user selects items to mark as
 * read or delete. The view model holds the query (filter type and keyword from the intent), the
 * paging and the selection, and the activity redraws from its LiveData through loadInquiry. Most
 * successes, failures-with-retry and outside signals end in reloadInquiries, which restarts the
 * query and flags the next delivery to scroll to the top. The screen also shows an ad banner and a
 * tip to enable notifications, and it reloads on two local broadcasts registered in onCreate and
 * unregistered in onDestroy.
 */
package tw.com.ixralor.view.onlineInquiry

import account.AccountHolder
import adlistener.AdContentListener
import adviewmodel.AdViewModel
import analytics.trackEvent
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.core.view.isVisible
import com.jcodecraeer.xrecyclerview.XRecyclerView

import databinding.ActivityOnlineInquiryEditBinding

import dialog.showActionSheet
import i6.ActivityNavigator.createLoadingDialog

import extensions.setOnViewClickListener

import fr.HeaderInterface

import helper.DialogHelper

import inquiryadapter.InquiryActionListener
import inquiryadapter.OnlineInquiryAdapter

import inquiryviewmodel.InquiryLoader
import inquiryviewmodel.OnlineInquiryViewModel

import notification.NotificationHelper

import ve.PreferenceProperty

import toast.ToastHolder

import tw.com.ixralor.model.data.responseData.ADContent
import tw.com.ixralor.model.data.responseData.OnlineInquiry
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.WebView.WebViewActivity

class OnlineInquiryEditActivity : CheckAPIActivity(), InquiryActionListener, AdContentListener {
    private lateinit var binding: ActivityOnlineInquiryEditBinding
    /**
     * Set by reloadInquiries and cleared by loadInquiry after it scrolls to position 0, so only
     * the first delivery after a reload jumps to the top; load-more pages keep the scroll
     * position.
     */
    private var reloadPending: Boolean = false
    private var fragmentId = 0
    private var keyWord: String = ""
    private var filterType: String = ""
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * The view models are built directly with the application and kept lazily without locking,
     * which relies on their first access happening on the main thread.
     */
    private val viewModel: OnlineInquiryViewModel by lazy(LazyThreadSafetyMode.NONE) { OnlineInquiryViewModel(application) }
    private val lazyLoader: InquiryLoader by lazy(LazyThreadSafetyMode.NONE) { InquiryLoader(this) }
    private val adViewModel: AdViewModel by lazy(LazyThreadSafetyMode.NONE) { AdViewModel(application) }

    private lateinit var loadingDialog: Dialog

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private val tracker = ToastHolder()
    /**
     * Read through PreferenceProperty from the given preference file and key; an empty id keeps
     * the notification tip hidden.
     */
    private var mId: String by PreferenceProperty(
        "accountDataSource",
        "mId",
        ""
    )
    /**
     * Starts as true; once the close button writes false, updateNotificationSettings always hides
     * the tip.
     */
    private var showNotificationSettings: Boolean by PreferenceProperty(
        "showTips",
        "notificationSettingsOnlineInquiry",
        true
    )
    private val btnClickListener = View.OnClickListener {
        reloadInquiries()
    }
    /**
     * The adapter shares the view model, so selection changes it reports are the view model's
     * selectedIds.
     */
    private val adapter: OnlineInquiryAdapter by lazy {
        OnlineInquiryAdapter(viewModel)
    }
    /**
     * Both buttons are enabled only when at least one item is selected, and the mask is visible in
     * exactly the opposite case; this runs on selection change, on each actionResult and once at
     * the end of onCreate.
     */
    private fun updateButtons() {
        // The mask is shown while nothing is selected
        binding.btnEnableMask.isVisible = viewModel.selectedIds.isEmpty()
        binding.btnRead.isEnabled = when {
            viewModel.selectedIds.isEmpty() -> false
            else -> true
        }
        binding.btnDelete.isEnabled = when {
            viewModel.selectedIds.isEmpty() -> false
            else -> true
        }
    }
    /**
     * The intent's action and extras are ignored, so both registered broadcasts cause the same
     * full reload.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reloadInquiries()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineInquiryEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        layoutManager = LinearLayoutManager(this)

        initRootView(binding.root)

        // The system notification settings screen is launched through this, so the tip is
        // rechecked as soon as the user returns.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateNotificationSettings()
        }
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            reloadInquiries()
        }

        val extras = intent.extras
        if (extras != null) {
            // Missing keys give 0 and empty strings, which are then passed unchanged as the query.
            fragmentId = extras.getInt("FragmentId", 0)
            filterType = extras.getString("filterType", "")
            keyWord = extras.getString("keyWord", "")
        }
        binding.adView.bind(this, this)
        binding.adView.setOnBtnClickListener(btnClickListener)
        loadingDialog = createLoadingDialog(this)
        adapter.onSelectionChanged = { updateButtons() }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = this.layoutManager
        binding.recyclerView.setLimitNumberToCallLoadMore(5)
        // An empty hint leaves the footer blank once isLastPage has stopped further paging.
        binding.recyclerView.defaultFootView.setNoMoreHint("")

        // Refresh restarts the query from the beginning, while load-more only calls
        // fetchInquiries, continuing from the paging state held in the view model.
        binding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                reloadInquiries()
            }
            override fun onLoadMore() {
                viewModel.fetchInquiries()
            }
        })

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) loadingDialog.show() else {
                loadingDialog.dismiss()
            }
        }
        // Only a true value shows the retry sheet; false is ignored.
        viewModel.loadFailed.observe(this) { failed ->
            if (failed) {
                this.showActionSheet(
                    this,
                    action = "重新查詢",
                    message = "資料讀取錯誤"
                )
            }
        }
        // Any resultCode value, whatever it is, triggers a full reload.
        viewModel.resultCode.observe(this) {
            reloadInquiries()
        }
        viewModel.actionResult.observe(this) {
            updateButtons()
        }
        // An errorCode only dismisses the loading dialog; messages are shown by the errorMessage
        // observer.
        viewModel.errorCode.observe(this) {
            loadingDialog.dismiss()
        }
        viewModel.errorMessage.observe(this) { message ->
            this.showActionSheet(
                this,
                action = "回首頁",
                message = message.toString()
            )
        }
        viewModel.needLogin.observe(this) { isNeedLogin ->
            if (isNeedLogin) {
                finish()
            }
        }
        viewModel.inquiryData.observe(this) { data ->
            loadInquiry(this, data)
        }
        viewModel.isLastPage.observe(this) { isLastPage ->
            binding.recyclerView.setNoMore(isLastPage)
        }
        viewModel.readAllResult.observe(this) { readAllSuccess ->
            if (readAllSuccess) {
                reloadInquiries()
            }
        }
        // markAllRequest and markSelectedRequest behave alike: true reloads the list, and false
        // shows the same retry sheet as a load failure.
        viewModel.markAllRequest.observe(this) { str ->
            when (str) {
                true -> reloadInquiries()
                false ->
                    this.showActionSheet(
                        this,
                        action = "重新查詢",
                        message = "資料讀取錯誤"
                    )
            }
        }
        viewModel.markSelectedRequest.observe(this) { str ->
            when (str) {
                true -> reloadInquiries()
                false ->
                    this.showActionSheet(
                        this,
                        action = "重新查詢",
                        message = "資料讀取錯誤"
                    )
            }
        }
        // The ad banner is hidden when adHidden fires and shown when content arrives, whichever
        // comes last winning.
        adViewModel.adHidden.observe(this) {
            binding.adView.visibility = View.GONE
        }

        adViewModel.adContent.observe(this) {
            binding.adView.visibility = View.VISIBLE
        }
        // Any change to idsToMark redraws every row, since the adapter reads selection state while
        // binding.
        viewModel.idsToMark.observe(this) {
            adapter.notifyDataSetChanged()
        }

        binding.header.setHeaderInterface(object : HeaderInterface {
            override fun changeFragment(id: Int) {
                finish()
            }
        })
        // The initial load uses the same two calls as reloadInquiries, but reloadPending is not
        // set and the list is not reset.
        viewModel.loadInquiries(filterType, keyWord)
        viewModel.fetchInquiries()

        binding.onlineInquirySystemNotificationSettingClickView.setOnViewClickListener {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            resultLauncher.launch(intent)
        }
        binding.btnClose.setOnClickListener {
            showNotificationSettings = false
            updateNotificationSettings()
        }
        binding.btnRead.setOnViewClickListener {
            viewModel.markSelectedAsRead()
        }
        binding.btnDelete.setOnViewClickListener {
            viewModel.deleteSelected()
        }
        updateButtons()
        NotificationHelper.clear()

        // Both actions share one receiver; it must be unregistered in onDestroy, which is the
        // reason mLocalBroadcastManager is kept as a field.
        val intentFilter = IntentFilter()
        intentFilter.addAction("reloadOnlineInquriyKeepState")
        intentFilter.addAction("reloadOnlineInquriyFromFcm")
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        mLocalBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)

    }

    override fun onDestroy() {
        super.onDestroy()
        mLocalBroadcastManager.unregisterReceiver(broadcastReceiver)
    }

    /**
     * The tip is rechecked and the adapter refreshed on each resume, so changes made on other
     * screens show up here.
     */
    override fun onResume() {
        super.onResume()
        updateNotificationSettings()
        adapter.refresh()
    }

    /**
     * reloadPending is set before the fetch so the data it delivers scrolls to the top;
     * recyclerView.reset() comes after the new query has been issued.
     */
    private fun reloadInquiries() {
        reloadPending = true
        viewModel.loadInquiries(filterType, keyWord)
        viewModel.fetchInquiries()
        binding.recyclerView.reset()
    }

    /**
     * The tip is visible only when mId is non-empty, showNotificationSettings is true, and either
     * online chat notifications are off or system notifications are disabled. For example, mId
     * "A1", tip allowed, chat on, system off shows it and logs view_push_notification; any failing
     * condition falls through to GONE.
     */
    private fun updateNotificationSettings() {
        if (mId.isNotEmpty()) {
            if (showNotificationSettings) {
                // The tip is shown while chat or system notifications are off
                if (!AccountHolder.getAccount().isOnlineChatNotificationOn || !adViewModel.isNotificationEnabled()) {
                    binding.notificationSettingLayout.visibility = View.VISIBLE
                    trackEvent(analytics, "view_push_notification", "message_list")
                    return
                }
            }
        }
        binding.notificationSettingLayout.visibility = View.GONE
    }

    /**
     * Unlike reloadInquiries, this only resets the query and starts no fetch.
     */
    override fun onRefreshRequested() {
        viewModel.loadInquiries(filterType, keyWord)
    }

    /**
     * Target 1 opens the URL in the in-app WebViewActivity, and target 2 hands it to any app that
     * handles ACTION_VIEW. Any other target opens nothing, yet the click is still reported with
     * the ad's aId.
     */
    override fun onAdClick(data: ADContent) {
        when (data.target) {
            1 -> {
                val intent = android.content.Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", data.url)
                this.startActivity(intent)
            }
            2 -> {
                val intent = android.content.Intent(Intent.ACTION_VIEW)
                intent.data = android.net.Uri.parse(data.url)
                this.startActivity(intent)
            }
        }
        viewModel.reportAdClick(data.aId)
    }

    /**
     * A DialogHelper.selectedId of 0 is treated as no selection, so nothing is removed.
     */
    override fun onDialogConfirm() {
        val toClose = DialogHelper.selectedId
        if (toClose != 0) {
            viewModel.removeInquiry(toClose)
        }
    }

    companion object {
        /**
         * Replaces the adapter's items with the delivered page data and hands it the view model's
         * selectedIds, then redraws.
         */
        @JvmStatic
        fun loadInquiry(activity: OnlineInquiryEditActivity, inquiry: OnlineInquiry) {
            activity.apply {
                val showMenuButton = when (inquiry.isGuide) {
                    true -> true
                    false -> false
                    else -> true
                }
                adapter.items = inquiry.data
                adapter.selectedIds = viewModel.selectedIds
                adapter.notifyDataSetChanged()

                binding.recyclerView.visibility = View.VISIBLE

                // After a reload, this scrolls to the top once and clears the flag, so later
                // deliveries keep the user's position.
                if (reloadPending) {
                    binding.recyclerView.scrollToPosition(0)
                    reloadPending = false
                }

                // The post runs after the current main-thread message, so the list is redrawn once
                // more after any position reset above.
                Handler(Looper.getMainLooper()).post {
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }
}
