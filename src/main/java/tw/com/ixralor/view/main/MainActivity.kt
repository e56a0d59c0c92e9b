package tw.com.ixralor.view.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bluekai.sdk.BlueKai

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

import tw.com.ixralor.FindJobApplication
import tw.com.ixralor.R
import app.subscribers.PageDestination
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.model.services.FCMService
import app.network.logging.AdPreferences
import tw.com.ixralor.utils.MemberIdHelper
import app.network.logging.BadgeCountManager
import app.ui.dialog.AlertDialogBuilder
import app.ui.permission.intentToActivityRightIn
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.WebView.WebViewActivity
import app.account.home.ReloadTask
import app.account.home.AccountFragment
import tw.com.ixralor.view.account.subPage.LoginActivity
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity
import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity
import tw.com.ixralor.view.account.subPage.register.RegisterActivity
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity
import app.job.banner.JobFragment
import tw.com.ixralor.view.jobDetail.JobDetailActivity
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity
import tw.com.ixralor.view.notification.fragment.NotificationFragment
import app.inquiry.ui.OnlineInquiryFragment
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity
import tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent.JobApplicationContentActivity
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity
import app.viewmodel.factory.CareerViewModelFactory
import app.notification.NotificationViewModel
import app.main.fragment.BaseAnalyticsFragment
import app.main.fragment.UnreadBadgeObserver
import tw.com.ixralor.model.data.responseData.UnReadCount

class MainActivity : CheckAPIActivity() {
    lateinit var localBroadcastManager: LocalBroadcastManager

    companion object {
        @JvmStatic
        fun updateCountText(activity: MainActivity, textView: TextView, tecCount: Int = 0, jobCount: Int = 0) {
            val count = tecCount + jobCount
            if (count > 0) {
                textView.text = count.toString()
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    private val viewModelLazy: Lazy<NotificationViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, CareerViewModelFactory.factory).get(NotificationViewModel::class.java)
    }
    private val blueKaiLazy: Lazy<BlueKai> = lazy {
        BlueKai.getInstance()
    }
    private var selectedTabId = R.id.jobNature
    private val notificationFragmentLazy: Lazy<NotificationFragment> = lazy {
        NotificationFragment.Holder.instance
    }

    private fun getNotificationFragment(): NotificationFragment {
        return notificationFragmentLazy.value
    }

    private fun getViewModel(): NotificationViewModel {
        return viewModelLazy.value
    }

    private val sharedPreferences = FindJobApplication.application.getSharedPreferences("accountDataSource", Context.MODE_PRIVATE)

    private val taskTimer = Timer()

    private val unselectedTabIcons = arrayOf(
        R.drawable.menu_main_ic_briefcase_black,
        R.drawable.menu_main_ic_online_inquiry,
        R.drawable.menu_main_ic_notifications,
        R.drawable.menu_main_ic_person
    )

    private val selectedTabIcons = arrayOf(
        R.drawable.menu_main_ic_briefcase_black_focused,
        R.drawable.menu_main_ic_online_inquiry_focued,
        R.drawable.menu_main_ic_notifications_focused,
        R.drawable.menu_main_ic_persion_focused
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        handleIntent(intent)

        blueKaiLazy.value.put("device", "device_3_4")
        Timber.d("blueKai OracleMap.DEVICE device_3_4")

        Timber.d("main onCreate")
        val tecCountText = findViewById<NumberTechTab>(R.id.tabLayout).getChildAt(1).findViewById<TextView>(R.id.countText)
        val jobCountText = findViewById<NumberTechTab>(R.id.tabLayout).getChildAt(2).findViewById<TextView>(R.id.countText)
        val observer = UnreadBadgeObserver<UnReadCount>(this, tecCountText, jobCountText)
        BadgeCountManager.unreadCount.observe(this, observer)
        // The version check's newer version opens the update screen over this screen.
        val findJobApplication = application as FindJobApplication
        findJobApplication.applicationObserver.updateState.observe(this) { findJobApplication.openUpdateScreen(it) }
        getViewModel().loadUnreadCount()
        Timber.d("onCreate ${this}")
        // register broadcast
        Timber.d("register")
        val intentFilter = IntentFilter().apply {
            addAction("intentJob")
            addAction("reloadOnlineInquriyKeepState")
            addAction("reloadOnlineInquriyFromFcm")
            addAction("reloadJobAndOnlineInquriyAndNotificationAndAccount")
            addAction("reloadOnlineInquriyAndNotification")
            addAction("reloadOnlineInquriyAndNotificationAndAccount")
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)

        val titles = arrayOf(
            getString(R.string.jobs),
            getString(R.string.onlineInquiry),
            getString(R.string.notification),
            getString(R.string.account)
        )

        val tabLayout = findViewById<NumberTechTab>(R.id.tabLayout)
        for (i in 0 until tabLayout.childCount) {
            val tabView = findViewById<NumberTechTab>(R.id.tabLayout).getChildAt(i)
            val titleView = tabView.findViewById<TextView>(R.id.title)
            titleView.text = titles[i]
        }

        findViewById<View>(R.id.jobNature).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                getAnalytics().logEvent("click_tabbar_findjob", null)
            }
            false
        }

        findViewById<View>(R.id.onlineInquiry).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                getAnalytics().logEvent("click_tabbar_message", null)
            }
            false
        }

        findViewById<View>(R.id.notification).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                getAnalytics().logEvent("click_tabbar_alert", null)
            }
            false
        }

        findViewById<View>(R.id.account).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                getAnalytics().logEvent("click_tabbar_member", null)
            }
            false
        }

        // switch fragments and tab colors on selection
        findViewById<NumberTechTab>(R.id.tabLayout).setItemSelectListener(object : NumberTechTab.OnItemSelectListener {
            override fun onItemSelected(view: View) {
                this@MainActivity.selectedTabId = view.id
                val tabId = view.id
                val fragment: BaseAnalyticsFragment? = when (tabId) {
                    R.id.jobNature -> {
                        val fragment = JobFragment.Holder.instance

                        if (AdPreferences.adBannerId != 0) {
                            if (JobFragment.getConsLayoutAd(fragment).visibility == View.VISIBLE) {
                                fragment.jobViewModel.loadAdImpressions(AdPreferences.adBannerId)
                            }
                        }

                        if (AdPreferences.moveIconAdId != 0) {
                            if (fragment.moveTextButton?.visibility == View.VISIBLE) {
                                fragment.jobViewModel.loadAdImpressions(AdPreferences.moveIconAdId)
                            }
                        }

                        if (fragment.isHidden) {
                            val view = fragment.layoutManager.findViewByPosition(AdPreferences.adType)
                            if (view != null && view.isFocusable) {
                                when (AdPreferences.adType) {
                                    6 -> {
                                        if (JobFragment.currentAd.ads.size >= 1)
                                            fragment.jobViewModel.loadAdImpressions(JobFragment.currentAd.ads[0].aId)
                                    }
                                    25 -> {
                                        if (JobFragment.currentAd.ads.size >= 2)
                                            fragment.jobViewModel.loadAdImpressions(JobFragment.currentAd.ads[1].aId)
                                    }
                                    51 -> {
                                        if (JobFragment.currentAd.ads.size >= 3)
                                            fragment.jobViewModel.loadAdImpressions(JobFragment.currentAd.ads[2].aId)
                                    }
                                }
                            }
                        }

                        AdPreferences.isClick = false

                        fragment
                    }
                    R.id.onlineInquiry -> {
                        val fragment = OnlineInquiryFragment.InstanceHolder.instance
                        AdPreferences.isClick = false

                        if (AdPreferences.adId != 0) {
                            Timber.d("myViewDataOnlineInquiry 2")
                            if (fragment.isHidden && fragment.layoutManager.findFirstVisibleItemPosition() == 1)
                                fragment.inquiryViewModel.loadAdImpressionCount(AdPreferences.adId)
                        }

                        fragment
                    }
                    R.id.notification -> {
                        val fragment = NotificationFragment.Holder.instance
                        AdPreferences.isClick = false
                        val textView = view.findViewById<TextView>(R.id.countText)
                        textView.visibility = View.GONE
                        fragment
                    }
                    R.id.account -> {
                        val fragment = this@MainActivity.supportFragmentManager.fragments
                            .filterIsInstance<AccountFragment>().firstOrNull() ?: AccountFragment()
                        AdPreferences.isClick = false

                        if (AdPreferences.currentAdId != 0) {
                            if (AdPreferences.currentAdId != 0) {
                                if (fragment.bannerLayout?.visibility == View.VISIBLE) {
                                    this@MainActivity.taskTimer.schedule(
                                        ReloadTask(fragment),
                                        100
                                    )
                                }
                            }
                        }
                        fragment
                    }
                    else -> null
                }

                val currentSelectedId = this@MainActivity.selectedTabId
                val tabLayout = findViewById<NumberTechTab>(R.id.tabLayout)
                for (i in 0 until tabLayout.childCount) {
                    val tabView = findViewById<NumberTechTab>(R.id.tabLayout).getChildAt(i)
                    val isSelected = tabView.id == currentSelectedId
                    val iconResId = if (isSelected) {
                        this@MainActivity.selectedTabIcons[i]
                    } else {
                        this@MainActivity.unselectedTabIcons[i]
                    }
                    tabView.findViewById<ImageView>(R.id.icon).setImageResource(iconResId)

                    val colorResId = if (isSelected) {
                        R.color.colorPrimary
                    } else {
                        android.R.color.black
                    }
                    tabView.findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(this@MainActivity, colorResId))
                }

                fragment?.let {
                    it.isReloadFromTab = true
                    // The tab fragments are one a process: one another main screen still holds (a relaunch's, a push's) comes over to this one.
                    if (it.isAdded && it.parentFragmentManager != this@MainActivity.supportFragmentManager) {
                        it.parentFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
                    }
                    val transaction = this@MainActivity.supportFragmentManager.beginTransaction()
                    for (fragment in this@MainActivity.supportFragmentManager.fragments) {
                        if (fragment == it) {
                            transaction.show(fragment)
                        } else {
                            transaction.hide(fragment)
                        }
                    }

                    if (!it.isAdded && !it.isVisible) {
                        transaction.add(R.id.fragment_container, it, null)
                    }

                    transaction.commitNow()
                }
            }
        })

        if (savedInstanceState != null) {
            this.selectedTabId = savedInstanceState.getInt("select")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("unRegister")
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
        taskTimer.cancel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("main onNewIntent")
        intent?.let {
            handleIntent(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("select", selectedTabId)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        Timber.d("select ${selectedTabId}")
        val tabLayout = findViewById<NumberTechTab>(R.id.tabLayout)
        val tabView = tabLayout.findViewById<View>(selectedTabId)
        tabView.callOnClick()
        (sharedPreferences.getString("mId", "") ?: "").let {
            if (it != "") {
                MemberIdHelper.setMemberId(it)
            }
        }
    }

    // 自定義廣播接收者，實現頁面切換
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                when {
                    intent.action == "intentJob" -> {
                        val isScreenOn = this@MainActivity.window.decorView.isShown
                        if (isScreenOn) {
                            findViewById<NumberTechTab>(R.id.tabLayout).findViewById<View>(R.id.jobNature)
                                .callOnClick()
                        } else {
                            selectedTabId = R.id.jobNature
                        }
                    }
                    intent.action == "reloadOnlineInquriyAndNotification" -> {

                        val active = supportFragmentManager.fragments
                        for (fragment in active) {
                            when (fragment) {
                                is OnlineInquiryFragment -> {
                                    if (fragment.isVisible)
                                        fragment.onVisibleResume()
                                    else
                                        fragment.pendingVisibleResume = true
                                }
                                is NotificationFragment -> {
                                    if (fragment.isVisible)
                                        fragment.onVisibleResume()
                                    else
                                        fragment.pendingVisibleResume = true
                                }
                            }
                        }
                    }

                    intent.action == "reloadOnlineInquriyKeepState" -> {
                        val active = supportFragmentManager.fragments
                        for (fragment in active) {
                            if (fragment is OnlineInquiryFragment) {
                                if (fragment.isVisible)
                                    fragment.onShow()
                                else
                                    fragment.pendingVisibleResume = true
                            }
                        }
                    }
                    intent.action == "reloadOnlineInquriyFromFcm" -> {
                        val active = supportFragmentManager.fragments
                        for (fragment in active) {
                            if (fragment is OnlineInquiryFragment) {
                                if (fragment.isVisible)
                                    fragment.onHide()
                                else
                                    fragment.pendingVisibleResume = true
                            }
                        }
                    }
                    intent.action == "reloadJobAndOnlineInquriyAndNotificationAndAccount" -> {
                        val active = supportFragmentManager.fragments
                        for (fragment in active) {
                            when (fragment) {
                                is JobFragment -> {
                                    fragment.pendingVisibleResume = true
                                }
                                is OnlineInquiryFragment -> {
                                    fragment.pendingVisibleResume = true
                                }
                                is NotificationFragment -> {
                                    fragment.pendingVisibleResume = true
                                }
                                is AccountFragment -> {
                                    fragment.pendingVisibleResume = true
                                }
                            }
                        }
                    }
                    intent.action == "reloadOnlineInquriyAndNotificationAndAccount" -> {
                        val active = supportFragmentManager.fragments
                        for (fragment in active) {
                            when (fragment) {
                                is OnlineInquiryFragment -> {
                                    fragment.pendingVisibleResume = true
                                }
                                is NotificationFragment -> {
                                    fragment.pendingVisibleResume = true
                                }
                                is AccountFragment -> {
                                    fragment.pendingVisibleResume = true
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    fun handleIntent(intent: Intent) {
        Timber.d("data intent Alex ${intent.data}")
        val intentFromExternal = if (intent.data != null) {
            var tempIntent = Intent()
            // copy the deep link query parameters into extras
            intent.data?.let {
                tempIntent.apply {
                    putExtra("target_page", it.getQueryParameter("target_page"))
                    putExtra("a_id", it.getQueryParameter("a_id"))
                    putExtra("job_id", it.getQueryParameter("job_id"))
                    putExtra("company_id", it.getQueryParameter("company_id"))
                    putExtra("match_id", it.getQueryParameter("match_id"))
                    putExtra("aa", it.getQueryParameter("aa"))
                    putExtra("ab", it.getQueryParameter("ab"))
                    putExtra("ai", it.getQueryParameter("ai"))
                    putExtra("an", it.getQueryParameter("an"))
                    putExtra("ap", it.getQueryParameter("ap"))
                    putExtra("al", it.getQueryParameter("al"))
                    putExtra("as", it.getQueryParameter("as"))
                    putExtra("ah", it.getQueryParameter("ah"))
                    putExtra("ag", it.getQueryParameter("ag"))
                    putExtra("ak", it.getQueryParameter("ak"))
                    putExtra("ak_min", it.getQueryParameter("ak_min"))
                    putExtra("ak_max", it.getQueryParameter("ak_max"))
                    putExtra("adervertisement", it.getQueryParameter("adervertisement"))
                    putExtra("letter_id", it.getQueryParameter("letter_id"))
                    putExtra("apply_id", it.getQueryParameter("apply_id"))
                    putExtra("interview_id", it.getQueryParameter("interview_id"))
                }
            }
            tempIntent
        } else {
            intent
        }

        val targetPage = intentFromExternal.getStringExtra("target_page")
        Timber.d("TargetPage $targetPage")
        val pushType = intent.getStringExtra("push_type")
        val pushListId = intent.getStringExtra("push_list_id")
        if (!targetPage.isNullOrEmpty()) {
            if (!pushType.isNullOrEmpty() && !pushListId.isNullOrEmpty())
                taskTimer.schedule(object : TimerTask() {
                    override fun run() {
                        Thread {
                            val viewModel = getViewModel()
                            viewModel.repository.clickPushNotification(pushType, pushListId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ }, { Timber.d("getPushData :$it") })
                                .addTo(viewModel.disposables)
                        }.start()
                    }
                }, 500)

            when (Integer.parseInt(targetPage)) {
                PageDestination.MainPage.code -> {
                    selectedTabId = R.id.jobNature
                    findViewById<NumberTechTab>(R.id.tabLayout).findViewById<View>(selectedTabId)
                        .callOnClick()
                    return
                }
                PageDestination.LoginPage.code -> {
                    selectedTabId = R.id.account
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                PageDestination.RegisterPage.code -> {
                    selectedTabId = R.id.account
                    startActivity(Intent(this, RegisterActivity::class.java))
                }
                PageDestination.NotificationMailPage.code -> {
                    selectedTabId = R.id.notification
                    getNotificationFragment().apply {
                        setTabState(NotificationFragment.TabState.EMAIL)

                        if (isHidden || !isAdded)
                            pendingVisibleResume = true
                        else
                            onVisibleResume()
                    }
                }
                PageDestination.MatchSubscribeListPage.code -> {
                    selectedTabId = R.id.account
                    Intent(this, MatchSubscriptionActivity::class.java).let {
                        intentToActivityRightIn(it)
                    }
                }
                PageDestination.NotificationVisitedPage.code -> {
                    selectedTabId = R.id.notification
                    getNotificationFragment().apply {
                        setTabState(NotificationFragment.TabState.VISITE)
                        if (isHidden || !isAdded)
                            pendingVisibleResume = true
                        else
                            onVisibleResume()
                    }
                }
                PageDestination.MatchJobListPage.code -> {
                    selectedTabId = R.id.account
                    val id = intentFromExternal.getStringExtra("match_id")
                    if (!id.isNullOrEmpty()) {
                        Intent(this, MatchJobsActivity::class.java).apply {
                            putExtra("matchJobsListId", id)
                        }.also {
                            intentToActivityRightIn(it)
                        }
                    }
                }
                PageDestination.JobCollectionPage.code -> {
                    selectedTabId = R.id.account
                    intentToActivityRightIn(Intent(this, JobCollectionActivity::class.java))
                }
                PageDestination.FollowingCompaniesPage.code -> {
                    selectedTabId = R.id.account
                    intentToActivityRightIn(Intent(this, FollowingCompaniesActivity::class.java))
                }
                PageDestination.AndroidWebView.code -> {
                    selectedTabId = R.id.account
                    intentToActivityRightIn(Intent(this, WebViewActivity::class.java).apply {
                        putExtra("URL", intentFromExternal.getStringExtra("url"))
                        putExtra("value", "13")
                    })
                }
                PageDestination.JobDetailPage.code -> {
                    selectedTabId = R.id.account
                    val id = intentFromExternal.getStringExtra("job_id")
                    if (!id.isNullOrEmpty()) {
                        Intent(this, JobDetailActivity::class.java).apply {
                            putExtra("jobVacancyId", id)
                        }.also {
                            intentToActivityRightIn(it)
                        }
                    }
                }
                PageDestination.CompanyInfoPage.code -> {
                    val id = intentFromExternal.getStringExtra("company_id")
                    if (!id.isNullOrEmpty()) {
                        Intent(this, CompanyInfoActivity::class.java).apply {
                            putExtra("companyId", id)
                        }.also {
                            intentToActivityRightIn(it)
                        }
                    }

                }
                PageDestination.ResumeCenterPage.code -> {
                    selectedTabId = R.id.account
                    intentToActivityRightIn(Intent(this, WebResumeCenterActivity::class.java))
                }
                PageDestination.AndroidChromeWebview.code,
                PageDestination.OutsideWeb.code -> {
                    try {
                        val message = intentFromExternal.getStringExtra("alert_message")
                        if (!message.isNullOrEmpty()) {
                            val title = intentFromExternal.getStringExtra("alert_title")
                            AlertDialogBuilder.create(
                                this,
                                title.orEmpty(),
                                message.orEmpty(),
                                R.color.colorPrimary,
                                R.color.colorBlack_B2,
                                "立即前往",
                                "取消",
                                action = {
                                    val push_type = intentFromExternal.getStringExtra("target_page")
                                    //FCM推播的值
                                    if (push_type != "") {
                                        when (push_type) {
                                            "17" -> {

                                                val intent = Intent(this, WebViewActivity::class.java)
                                                if (FCMService.isDebug) {
                                                    intent.putExtra("URL", intentFromExternal.getStringExtra("url"))
                                                } else {
                                                    intent.putExtra("URL", intentFromExternal.getStringExtra("url"))
                                                }

                                                intent.putExtra("value", push_type)
                                                intentToActivityRightIn(intent)

                                            }
                                            "28" -> {
                                                val intent = Intent(Intent.ACTION_VIEW)
                                                if (FCMService.isDebug) {
                                                    intent.data = Uri.parse(intentFromExternal.getStringExtra("url"))
                                                } else {
                                                    intent.data = Uri.parse(intentFromExternal.getStringExtra("url"))
                                                }

                                                startActivity(intent)
                                            }
                                        }
                                    }


                                }).show()
                        }

                    } catch (e: Exception) {
                        Log.d("robin22559", "e:" + e)
                    }


                }
                PageDestination.SearchJobListPage.code -> {
                    selectedTabId = R.id.jobNature
                    findViewById<NumberTechTab>(R.id.tabLayout).findViewById<View>(selectedTabId)
                        .callOnClick()
                    val fragment = JobFragment.Holder.instance

                    val aa = intentFromExternal.getStringExtra("aa")
                    val ab = intentFromExternal.getStringExtra("ab")
                    val ai = intentFromExternal.getStringExtra("ai")
                    val an = intentFromExternal.getStringExtra("an")
                    val ap = intentFromExternal.getStringExtra("ap")
                    val al = intentFromExternal.getStringExtra("al")
                    val `as` = intentFromExternal.getStringExtra("as")
                    val ag = intentFromExternal.getStringExtra("ag")
                    val ak = intentFromExternal.getStringExtra("ak")
                    val ak_min = intentFromExternal.getStringExtra("ak_min")
                    val ak_max = intentFromExternal.getStringExtra("ak_max")
                    val ah = intentFromExternal.getStringExtra("ah")
                    val adertisement = intentFromExternal.getStringExtra("adervertisement")
                    fragment.needDefaultSearch = false
                    Timber.d("JobFragment searchForFcm")
                    val searchData = FindJobVacanciesData().apply {
                        this.aa = aa
                        this.ab = ab
                        this.ai = ai
                        this.an = an
                        this.ap = ap
                        this.al = al
                        this.`as` = `as`
                        this.ag = ag
                        this.ak = ak
                        this.ak_min = ak_min
                        this.ak_max = ak_max
                        this.ah = ah
                        this.ad = adertisement
                    }
                    Handler().post { fragment.searchJobs(searchData) }
                }
                PageDestination.OnlineInquiryPage.code -> {
                    selectedTabId = R.id.onlineInquiry
                }
                PageDestination.ChatPage.code -> {
                    selectedTabId = R.id.onlineInquiry
                    val id = intentFromExternal.getStringExtra("job_id")
                    if (!id.isNullOrEmpty()) {
                        Intent(this, ChatActivity::class.java).apply {
                            putExtra("jobId", id)
                        }.also {
                            intentToActivityRightIn(it)
                        }
                    }
                }
                PageDestination.MailContentPage.code -> {
                    selectedTabId = R.id.notification

                    getNotificationFragment().apply {

                        setTabState(NotificationFragment.TabState.EMAIL)

                        if (isHidden || !isAdded)
                            pendingVisibleResume = true
                        else
                            onVisibleResume()
                    }

                    val id = intentFromExternal.getStringExtra("letter_id")
                    if (!id.isNullOrEmpty()) {
                        Intent(this, MailContentActivity::class.java).apply {
                            putExtra("MAIL_ID", id)
                        }.also {
                            intentToActivityRightIn(it)
                        }
                    }

                }
                PageDestination.JobApplyRecord.code -> {
                    selectedTabId = R.id.onlineInquiry
                    val id = intentFromExternal.getStringExtra("apply_id")
                    if (!id.isNullOrEmpty()) {
                        Intent(this, JobApplicationContentActivity::class.java).apply {
                            putExtra("JOB_APPLY_ID", id)
                        }.also {
                            startActivity(it)
                        }
                    }
                }
                PageDestination.InterviewRecord.code -> {
                    selectedTabId = R.id.onlineInquiry
                    val id = intentFromExternal.getStringExtra("interview_id")
                    if (!id.isNullOrEmpty()) {
                        Intent(this, InterviewDetailActivity::class.java).apply {
                            putExtra("INTERVIEW_ID", id)
                        }.also {
                            startActivity(it)
                        }
                    }
                }
            }

            if (window.decorView.isShown) {
                findViewById<NumberTechTab>(R.id.tabLayout).findViewById<View>(selectedTabId)
                    .callOnClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModelLazy.value.loadUnreadCount()
    }
}
