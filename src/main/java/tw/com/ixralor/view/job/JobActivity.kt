/*
 * Shows a paged, filterable list of job vacancies with ad banners and a subscription prompt.
 * onCreate turns the intent extras into search state on JobListViewModel. It then starts three
 * requests: the subscription-activity check, the first job page and the text ads. Next it binds
 * the RecyclerView, click handlers and many LiveData observers, and later updates arrive through
 * those observers. Two lazily built view models hold the shared state, and the subscribe dialog is
 * filled in two passes over SubscribeDialog fields before it is shown. Results from launchers and
 * from request-code onActivityResult, a login event and the lifecycle callbacks trigger list
 * refreshes, ad fetches and a resync of each job's flags.
 */
package tw.com.ixralor.view.job

import adbanner.AdHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import appinfo.AppInfoProviderImpl
import callbacks.SharedObservers
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import joblist.JobItemListener
import databinding.ActivityJobBinding
import databinding.DialogSubscribeBinding
import event.LoginSuccessEvent
import extensions.CommonUtils
import filter.FilterState
import focus.InputFocusListener
import yr.FolderType
import functions.FunctionAdapter
import androidx.activity.result.contract.ActivityResultContracts
import joblist.AdActionListener
import joblist.JobActivityCallback
import joblist.JobActivityClickListener
import joblist.JobActivityHandler
import joblist.JobActivityResultCallback
import joblist.JobActivityRunnable
import app.job.banner.JobVacancyAdapter
import app.jobs.api.JobSearchRepositoryImpl
import jobsearch.JobListAction
import jobsearch.JobListCallback
import jobsearch.JobListViewModel
import member.UserManager
import kr.EmptyActionCaseInterface
import kr.EmptyPageStyle
import ew.LiveDataObserver2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ve.PreferenceProperty
import repository.MainRepositoryImpl
import rxhandler.RxConsumer
import rxhandler.SharedHandlers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import subscribe.SubscribeRepositoryImpl
import subscribeactivity.CheckSubscribeCallback
import subscribeactivity.SubscribeActivityViewModel
import subscribedialog.PrivacyPolicySpan
import subscribedialog.SubscribeConfirmAction
import subscribedialog.SubscribeDialog
import subscribedialog.SubscribeDialogClickListener
import subscribedialog.SubscribeDialogType
import timer.VisitTimer
import toast.ToastHolder
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.model.data.responseData.AD
import tw.com.ixralor.model.data.responseData.ADContent
import tw.com.ixralor.model.data.responseData.CheckSubscribeActivityData
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.model.data.responseData.SubscribeSearchConditionResponse
import tw.com.ixralor.utils.moveableButton.MovableButton
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.WebView.WebViewActivity
import tw.com.ixralor.view.collectFolder.CollectFolder

/**
 * The suppressions cover the deprecated onActivityResult, getSerializable and no-argument Handler
 * calls, and the whole-list notifyDataSetChanged in onStart.
 */
@Suppress("DEPRECATION")
@SuppressLint("NotifyDataSetChanged")
class JobActivity : CheckAPIActivity(), AdActionListener, EmptyActionCaseInterface {

    var isLoaded = false
    /**
     * Assigned in onCreate only when viewModel.jobVacancies already holds a list. The RecyclerView
     * setup and onStart both read it, so that list must be present when the activity is created.
     */
    lateinit var jobVacanciesListAdapter: JobVacancyAdapter
    var movableButton: MovableButton? = null
    var myMoveText: MovableButton? = null
    /**
     * A fresh SubscribeDialog replaces this on each showSubscribeDialog call. onDestroy dismisses
     * its dialog and drops the reference.
     */
    var subscribeDialogHelper: SubscribeDialog? = null
    /**
     * Dismissed and cleared in onDestroy together with the subscribe dialog.
     */
    var dialog: AlertDialog? = null
    var adHelper: AdHelper? = null
    /**
     * onPause stamps the pause time and onResume calls resume; both use safe calls, so nothing
     * happens while this is null.
     */
    var visitTimer: VisitTimer? = null
    lateinit var binding: ActivityJobBinding

    /**
     * Typed as Any and built on first access by JobActivityCallback index 9. The viewModel getter
     * casts the value, so the initializer must produce a JobListViewModel or every access throws
     * ClassCastException.
     */
    val viewModelLazy = lazy<Any>(JobActivityCallback(this, 9))
    val viewModel: JobListViewModel
        get() = viewModelLazy.value as JobListViewModel
    /**
     * Same pattern for the subscription check view model, built by index 0. Every reader casts the
     * value to SubscribeActivityViewModel.
     */
    val checkSubscribeViewModelLazy = lazy<Any>(JobActivityCallback(this, 0))
    val disposables = ToastHolder()
    var shouldRefresh = true
    /**
     * Read from the preference file on every access, with 0L as the default; onResume treats 0 as
     * "banner never shown".
     */
    private val showADTime: Long by PreferenceProperty("tw.com.ixralor.PREFERENCE_FILE_KEY", "HomeShowBannerTime", 0L)

    private val defaultJobVacancy = JobVacancy()
    val searchKeyword = ""

    /**
     * Launchers are registered while the activity is being constructed because AndroidX rejects
     * registerForActivityResult once the activity has reached STARTED. Moving a registration into
     * a click handler would throw IllegalStateException.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), JobActivityResultCallback(this, 0))
    }

    /**
     * The launchers differ only in the JobActivityResultCallback index their results go to: 1 for
     * the filter, 2 for the collect folder opened by openCollectFolder, and 3 for login.
     */
    val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), JobActivityResultCallback(this, 1))

    val collectFolderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), JobActivityResultCallback(this, 2))

    /**
     * Passed to JobVacancyAdapter in onCreate. The list's loading listener is a separate
     * JobItemListener with index 6.
     */
    val jobItemListener = JobItemListener(this, 1)

    /**
     * btnClickListener is wired to the net error view's button, and filterClickListener to
     * imgFilter.
     */
    val btnClickListener = JobActivityClickListener(this, 0)
    val filterClickListener = JobActivityClickListener(this, 1)

    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), JobActivityResultCallback(this, 3))

    fun hideSubscribeTip() {
        binding.layoutSubscribeTip.visibility = View.GONE
    }

    /**
     * The two error methods show the same empty-page view and differ only in the style they pass.
     * Neither one hides the list.
     */
    fun showNetSettingError() {
        binding.netErrorView.visibility = View.VISIBLE
        binding.netErrorView.showStyle(EmptyPageStyle.NET_SETTING_ERROR)
    }

    fun showNetError() {
        binding.netErrorView.visibility = View.VISIBLE
        binding.netErrorView.showStyle(EmptyPageStyle.NET_ERROR)
    }

    /**
     * Maps the ad type to a slot: 6 uses ads[0], 25 uses ads[1] and 51 uses ads[2]. Any other type
     * is ignored. handleAdClick indexes without a size check.
     */
    override fun onAdSelected(adType: Int, ads: AD) {
        when (adType) {
            6 -> handleAdClick(ads, this, 0)
            25 -> handleAdClick(ads, this, 1)
            51 -> handleAdClick(ads, this, 2)
        }
    }

    /**
     * The size checks keep each index in range. For example, type 25 with two entries reports
     * ads[1].aId, while type 25 with one entry reports nothing.
     */
    override fun onAdViewed(adType: Int, ad: AD) {
        when (adType) {
            6 -> if (ad.ads.size >= 1) viewModel.sendAdImpression((ad.ads[0] as ADContent).aId)
            25 -> if (ad.ads.size >= 2) viewModel.sendAdImpression((ad.ads[1] as ADContent).aId)
            51 -> if (ad.ads.size >= 3) viewModel.sendAdImpression((ad.ads[2] as ADContent).aId)
        }
    }

    override fun onEmptyRetry() {}

    fun showSubscribeDialogIfNeeded(autoOpenFCM: Boolean) {
        // A null state counts as not subscribed, so the dialog can also appear before the
        // subscription state has loaded.
        if (viewModel.isSubscribed.value == false || viewModel.isSubscribed.value == null) {
            if (viewModel.isLogin) {
                val userManager = UserManager.instance
                // HAS_NOT_EMAIL is chosen only when both the profile email and the stored
                // subscribe email are empty; either one alone leads to HAS_EMAIL.
                if (userManager.userInfo.email.isEmpty() && userManager.getSubscribeEmail().isEmpty()) {
                    // Each dialog type gets its own pair of JobActivityCallback indices as the
                    // confirm handler and the second-action handler.
                    showSubscribeDialog(this, SubscribeDialogType.HAS_NOT_EMAIL, autoOpenFCM, JobActivityCallback(this, 5), JobActivityCallback(this, 6))
                } else {
                    showSubscribeDialog(this, SubscribeDialogType.HAS_EMAIL, autoOpenFCM, JobActivityCallback(this, 3), JobActivityCallback(this, 4))
                }
            } else {
                showSubscribeDialog(this, SubscribeDialogType.HAS_NOT_LOGIN, autoOpenFCM, JobActivityCallback(this, 7), JobActivityCallback(this, 8))
            }
        }
    }

    /**
     * Works in two passes. The first sets default title, message, terms and button text from
     * string resources according to the type. The second runs only when the activity is not
     * finishing: it may replace those texts with server data, binds them to the views, wires the
     * listeners and shows the dialog. Pass two reads the fields that pass one wrote, so the order
     * must stay as it is.
     */
    fun showSubscribeDialog(
        context: Context,
        type: SubscribeDialogType,
        isLandingFCMSub: Boolean,
        okCallback: () -> Unit = {},
        openFCMSetting: () -> Unit = {}
    ) {
        // Set before anything is built, so it stays true even when the isFinishing check below
        // skips showing the dialog.
        viewModel.subscribeDialogShown.value = true
        subscribeDialogHelper = SubscribeDialog(context)
        // Server activity data is copied to the helper only once it has loaded. Until then pass
        // two falls back to a bundled drawable for ordinals 0 to 2.
        val checkSubData = (checkSubscribeViewModelLazy.value as SubscribeActivityViewModel).checkSubscribeData.value as CheckSubscribeActivityData?
        if (checkSubData != null) {
            subscribeDialogHelper?.activityData = checkSubData
        }
        // The condition response feeds ordinals 3 and 4 in pass two.
        val subData = viewModel.subscribeSearchCondition.value as SubscribeSearchConditionResponse?
        if (subData != null) {
            subscribeDialogHelper?.conditionResponse = subData
        }
        // The binding must be inflated before the when below touches editEmail. Both passes and
        // the builder read helper.binding.
        subscribeDialogHelper?.let { helper ->
            helper.binding = DialogSubscribeBinding.inflate(helper.inflater)
        }
        subscribeDialogHelper?.let { helper ->
            helper.dialogType = type
            val helperContext = helper.context
            // Branches follow the declaration order of SubscribeDialogType
            when (type.ordinal) {
                // Ordinal 0 hides the email field and sets no terms text.
                0 -> {
                    helper.binding.editEmail.visibility = View.GONE
                    helper.title = helperContext.resources.getString(R.string.searchCaseSubscripTitle)
                    helper.message = helperContext.resources.getString(R.string.searchCaseSubscripText)
                    helper.buttonText = helperContext.resources.getString(R.string.searchCaseSubScripAgree)
                }
                // Ordinals 1 and 2 are the only ones that show the email field and set terms text.
                1, 2 -> {
                    helper.binding.editEmail.visibility = View.VISIBLE
                    helper.title = helperContext.resources.getString(R.string.searchCaseSubscripTitle)
                    helper.message = helperContext.resources.getString(R.string.searchCaseSubscripText)
                    helper.terms = helperContext.resources.getString(R.string.searchCaseSubScripTerms)
                    helper.buttonText = helperContext.resources.getString(R.string.searchCaseSubScripTermsAgree)
                }
                // Ordinals 3 and 4 share the success title and differ in message and button text;
                // ordinal 4 uses the notification-setting strings.
                3 -> {
                    helper.binding.editEmail.visibility = View.GONE
                    helper.title = helperContext.resources.getString(R.string.searchCaseSubscripTitleSuccess)
                    helper.message = helperContext.resources.getString(R.string.searchCaseSubscripSuccess)
                    helper.buttonText = helperContext.resources.getString(R.string.searchCaseSubScripOk)
                }
                4 -> {
                    helper.binding.editEmail.visibility = View.GONE
                    helper.title = helperContext.resources.getString(R.string.searchCaseSubscripTitleSuccess)
                    helper.message = helperContext.resources.getString(R.string.searchCaseSubscripOpenSettingText)
                    helper.buttonText = helperContext.resources.getString(R.string.searchCaseSubScripFcmSetting)
                }
            }
        }
        // Callbacks and flags are stored on the helper, where the confirm action and the close and
        // settings listeners read them later.
        val dialogHelper = subscribeDialogHelper
        dialogHelper?.onConfirm = okCallback
        dialogHelper?.onSecondAction = openFCMSetting
        // Passed to builder.setCancelable below, so back presses and taps outside the dialog do
        // not close it.
        dialogHelper?.cancelable = false
        dialogHelper?.isLandingFcmSub = isLandingFCMSub
        // Nothing is built or shown while the activity is finishing, so no dialog window is
        // attached to an activity that is going away.
        if (!isFinishing) {
            val helper = subscribeDialogHelper
            if (helper != null) {
                val root = helper.binding.root
                val builder = helper.builder
                builder.setView(root)
                builder.setCancelable(helper.cancelable)
                val createdDialog = builder.create()
                val dialogBinding = helper.binding
                // Kept on the helper so onDestroy can dismiss it.
                helper.dialog = createdDialog
                val editEmail = dialogBinding.editEmail
                val helperContext = helper.context
                val imgBanner = dialogBinding.imgBanner
                // Branches follow the declaration order of SubscribeDialogType
                when (helper.dialogType?.ordinal) {
                    // When the server image URL is non-empty, Glide loads it into the banner and
                    // the server's title, description and button title replace the resource texts.
                    // Otherwise the fallback drawable is shown and the pass-one texts stay.
                    0 -> {
                        val activityData = helper.activityData
                        if (activityData != null) {
                            val activityImage = activityData.activityImage
                            if (activityImage != null && activityImage.isNotEmpty()) {
                                val imageData = helper.activityData
                                if (imageData != null) {
                                    (Glide.with(helperContext).load(imageData.activityImage).centerCrop() as RequestBuilder<*>).into(imgBanner)
                                    helper.title = imageData.activityTitle
                                    helper.message = imageData.activityDescription
                                    helper.buttonText = imageData.activityButtonTitle
                                }
                            } else {
                                imgBanner.setImageResource(2131231605)
                            }
                        } else {
                            imgBanner.setImageResource(2131231605)
                        }
                        editEmail.visibility = View.GONE
                    }
                    // Same as ordinal 0 except that the email field stays visible.
                    1, 2 -> {
                        val activityData = helper.activityData
                        if (activityData != null) {
                            val activityImage = activityData.activityImage
                            if (activityImage != null && activityImage.isNotEmpty()) {
                                val imageData = helper.activityData
                                if (imageData != null) {
                                    (Glide.with(helperContext).load(imageData.activityImage).centerCrop() as RequestBuilder<*>).into(imgBanner)
                                    helper.title = imageData.activityTitle
                                    helper.message = imageData.activityDescription
                                    helper.buttonText = imageData.activityButtonTitle
                                }
                            } else {
                                imgBanner.setImageResource(2131231605)
                            }
                        } else {
                            imgBanner.setImageResource(2131231605)
                        }
                        editEmail.visibility = View.VISIBLE
                    }
                    // Ordinals 3 and 4 use the condition response's popup fields and a different
                    // fallback drawable, with the same replace-only-when-image rule.
                    3 -> {
                        val conditionResponse = helper.conditionResponse
                        if (conditionResponse != null) {
                            val popupImage = conditionResponse.popupImage
                            if (popupImage != null && popupImage.isNotEmpty()) {
                                val popupData = helper.conditionResponse
                                if (popupData != null) {
                                    (Glide.with(helperContext).load(popupData.popupImage).centerCrop() as RequestBuilder<*>).into(imgBanner)
                                    helper.title = popupData.popupTitle
                                    helper.message = popupData.popupDescription
                                    helper.buttonText = popupData.popupButtonTitle
                                }
                            } else {
                                imgBanner.setImageResource(2131231606)
                            }
                        } else {
                            imgBanner.setImageResource(2131231606)
                        }
                        editEmail.visibility = View.GONE
                    }
                    4 -> {
                        val conditionResponse = helper.conditionResponse
                        if (conditionResponse != null) {
                            val popupImage = conditionResponse.popupImage
                            if (popupImage != null && popupImage.isNotEmpty()) {
                                val popupData = helper.conditionResponse
                                if (popupData != null) {
                                    (Glide.with(helperContext).load(popupData.popupImage).centerCrop() as RequestBuilder<*>).into(imgBanner)
                                    helper.title = popupData.popupTitle
                                    helper.message = popupData.popupDescription
                                    helper.buttonText = popupData.popupButtonTitle
                                }
                            } else {
                                imgBanner.setImageResource(2131231606)
                            }
                        } else {
                            imgBanner.setImageResource(2131231606)
                        }
                        editEmail.visibility = View.GONE
                    }
                }
                // Each of title, message, terms and button text that is null hides its view
                // instead of showing empty text.
                val title = helper.title
                val txtTitle = dialogBinding.txtTitle
                if (title == null) {
                    txtTitle.visibility = View.GONE
                } else {
                    txtTitle.visibility = View.VISIBLE
                    txtTitle.text = helper.title
                }
                val message = helper.message
                val txtContent = dialogBinding.txtContent
                if (message == null) {
                    txtContent.visibility = View.GONE
                } else {
                    txtContent.visibility = View.VISIBLE
                    txtContent.text = helper.message
                }
                val terms = helper.terms
                val txtTerms = dialogBinding.txtTerms
                if (terms == null) {
                    txtTerms.visibility = View.GONE
                } else {
                    txtTerms.visibility = View.VISIBLE
                    // The spans are applied to a copy so the raw terms string on the helper stays
                    // plain.
                    val spannable = SpannableString(helper.terms)
                    val termsText = helper.terms
                    // Looks up the escaped four-character phrase; the 0 fallback applies only when
                    // termsText is null.
                    val start = termsText?.indexOf("\u96b1\u79c1\u653f\u7b56") ?: 0
                    if (start != 0) {
                        val privacySpan = PrivacyPolicySpan(helper)
                        // The end index covers the phrase's four characters. For example, a phrase
                        // found at index 12 is spanned from 12 to 16.
                        val end = start + 4
                        // Three spans share one range: the helper's privacy span, a dark blue
                        // color and an underline.
                        spannable.setSpan(privacySpan, start, end, 17)
                        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(helperContext, R.color.dark_blue_200)), start, end, 33)
                        spannable.setSpan(UnderlineSpan(), start, end, 17)
                    }
                    txtTerms.text = spannable
                    // LinkMovementMethod passes touches on the text view to the spans inside it;
                    // without it the privacy span would not receive taps.
                    txtTerms.movementMethod = LinkMovementMethod.getInstance()
                }
                // Only the not-logged-in dialog prefills the field, and only when a subscribe
                // email was stored earlier.
                if (helper.dialogType == SubscribeDialogType.HAS_NOT_LOGIN) {
                    val userManager = UserManager.instance
                    if (userManager.getSubscribeEmail().isNotEmpty()) {
                        editEmail.setText(userManager.getSubscribeEmail())
                    }
                }
                val buttonText = helper.buttonText
                val btnConfirm = dialogBinding.btnConfirm
                // The confirm action gets the binding, the helper and the created dialog, so it
                // can read the typed email and close the dialog.
                if (buttonText == null) {
                    btnConfirm.visibility = View.GONE
                } else {
                    btnConfirm.visibility = View.VISIBLE
                    btnConfirm.text = helper.buttonText
                    CommonUtils.setOnSingleClickListener(btnConfirm, SubscribeConfirmAction(dialogBinding, helper, createdDialog))
                }
                // The settings link follows the isLandingFCMSub argument, not the dialog type.
                val showSetting = helper.isLandingFcmSub
                val txtOpenSetting = dialogBinding.txtOpenSetting
                if (showSetting) {
                    txtOpenSetting.visibility = View.VISIBLE
                } else {
                    txtOpenSetting.visibility = View.GONE
                }
                // The close icon and the settings link share SubscribeDialogClickListener and
                // differ only by index, 0 and 1.
                dialogBinding.imgClose.setOnClickListener(SubscribeDialogClickListener(helper, createdDialog, 0))
                editEmail.onFocusChangeListener = InputFocusListener(dialogBinding, 2)
                txtOpenSetting.setOnClickListener(SubscribeDialogClickListener(helper, createdDialog, 1))
                // The window is adjusted after show(). A zero color is a fully transparent
                // background.
                createdDialog.show()
                val window = createdDialog.window
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(0))
                    // Converts 20 dp to pixels for the left and right insets; at density 2.0 that
                    // is 40 px per side. Together with the MATCH_PARENT width, the dialog spans
                    // the screen minus these insets.
                    window.decorView.setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt(), 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt(), 0)
                    val attributes = window.attributes
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window.attributes = attributes
                }
            }
        }
    }

    /**
     * Handles legacy request-code results, separate from the registered launchers.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 500 refreshes the list whatever the result code is.
        if (requestCode == 500) {
            viewModel.refresh()
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.resetFilter()

                val searchCondition = data?.getSerializableExtra("searchCondition") as? FindJobVacanciesData
                searchCondition?.let { viewModel.setSearchData(it) }

                // For example, an ad value of "" clears txtKeyword, while "nurse" shows nurse.
                val adValue = searchCondition?.ad ?: ""
                if (adValue.isEmpty()) {
                    binding.txtKeyword.text = ""
                } else {
                    binding.txtKeyword.text = adValue
                }

                viewModel.refresh()
            }
        } else if (requestCode == 12) {
            // Code 12 clears FilterState even when the screen was cancelled or returned no data.
            FilterState.clear()

            if (resultCode != Activity.RESULT_OK || data == null) return

            // The filter label's typeface is reset before the condition extra is checked, so it
            // resets even when that extra is missing.
            binding.txtFilter.setTypeface(null, Typeface.NORMAL)
            val searchCondition = data.getSerializableExtra("searchCondition") ?: return

            // The order is: store the filter, update the derived filter state, then reload with
            // the new data.
            viewModel.setFilterData(searchCondition as FindJobVacanciesData)
            viewModel.onFilterChanged()
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first because the extras handling and all later setup read views
        // through it.
        binding = ActivityJobBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar(binding.root, R.color.pink_red_600)

        val extras = intent.extras
        if (extras != null) {
            // A missing key reads as false, so the go-home row is hidden unless the launcher
            // passed isFromHomePage as true.
            if (!extras.getBoolean("isFromHomePage")) {
                binding.layoutGoHome.visibility = View.GONE
            }

            // Missing string extras become "", so the checks below never see null.
            val fieldName = extras.getString("fieldName") ?: ""
            val text = extras.getString("text") ?: ""
            val value = extras.getString("value") ?: ""
            val searchCondition = extras.getSerializable("searchCondition")
            val ba = extras.getString("ba") ?: ""
            val baText = extras.getString("baText") ?: ""
            val bb = extras.getString("bb") ?: ""
            val bbText = extras.getString("bbText") ?: ""
            val bc = extras.getString("bc") ?: ""
            val bcArea = extras.getString("bcArea") ?: ""
            val bcAreaText = extras.getString("bcAreaText") ?: ""
            val bcLat = extras.getString("bcLat") ?: ""
            val bcLng = extras.getString("bcLng") ?: ""

            when (fieldName) {
                "Location" -> if (bc.isNotEmpty()) {
                    viewModel.setLocationCondition(ba, baText, bb, bbText, bc, bcArea, bcAreaText, bcLat, bcLng)
                } else {
                    viewModel.setLocation(Pair(value, text))
                }
                "JobCategory" -> viewModel.setJobCategory(Pair(value, text), false)
                else -> {
                    // Any fieldName other than the two above requires a searchCondition extra
                    // holding FindJobVacanciesData; a missing or different value makes this cast
                    // throw.
                    val findJobVacanciesData = searchCondition as FindJobVacanciesData
                    viewModel.searchData = findJobVacanciesData.copy()
                    // A non-empty keyword is written both into searchData and into the keyword
                    // LiveData, whose observer updates the header.
                    if (findJobVacanciesData.ad.isNotEmpty()) {
                        val keywordViewModel = viewModel
                        val keyword = findJobVacanciesData.ad
                        keywordViewModel.searchData.ad = keyword
                        keywordViewModel.keyword.value = keyword
                    }
                }
            }
        }

        val subscribeViewModel = checkSubscribeViewModelLazy.value as SubscribeActivityViewModel
        val subscribeDataSource = (subscribeViewModel.repository as SubscribeRepositoryImpl).dataSource
        val subscribeFormBuilder = MultipartBody.Builder()
        val formType = MultipartBody.FORM
        subscribeFormBuilder.setType(formType)
        // Builds the multipart form body from the three strings given to CommonUtils.addFormParts.
        CommonUtils.addFormParts(subscribeFormBuilder, "active", "checkSubscribeActivity", "2")
        val subscribeBody = subscribeFormBuilder.build()
        val subscribeRequest = subscribeDataSource.service.checkSubscribeActivity(subscribeBody)
        val ioScheduler = Schedulers.io()
        // The request runs on the IO scheduler and its callbacks run on the main thread, where
        // LiveData can be set directly.
        val observedSubscribe = subscribeRequest.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        // doOnNext passes the response to CheckSubscribeCallback and doOnError passes failures to
        // the shared handler. The empty lambdas passed to subscribe keep RxJava from raising
        // OnErrorNotImplementedException after that hook.
        val handledSubscribe = observedSubscribe.doOnNext(RxConsumer(7, CheckSubscribeCallback(subscribeViewModel, 0)))
        handledSubscribe.doOnError(RxConsumer(8, SharedHandlers.checkSubscribeErrorHandler)).subscribe({}, {})
            .addTo(subscribeViewModel.disposables)

        val jobListViewModel = viewModel
        // The first-page load order is: reset the list, set page "1", show loading, then read
        // searchData for the request, so the request carries page 1.
        jobListViewModel.resetList()
        jobListViewModel.searchData.page = "1"
        jobListViewModel.showLoading()
        val searchData = jobListViewModel.searchData
        val jobRequest = (jobListViewModel.jobRepository as JobSearchRepositoryImpl).getJobVacancies(searchData).subscribeOn(ioScheduler)
        // map runs on the IO thread because it comes before observeOn. doOnSuccess and doOnError
        // come after it and run on the main thread, and doOnSubscribe runs on the subscribing main
        // thread.
        val observedJobs = jobRequest.map(FunctionAdapter(17, JobListAction(jobListViewModel, 8))).observeOn(AndroidSchedulers.mainThread())
        val handledJobs = observedJobs.doOnSubscribe(RxConsumer(13, JobListAction(jobListViewModel, 9)))
        val completedJobs = handledJobs.doOnSuccess(RxConsumer(14, JobListAction(jobListViewModel, 10)))
        completedJobs.doOnError(RxConsumer(15, JobListAction(jobListViewModel, 11))).subscribe({}, {})
            .addTo(jobListViewModel.disposables)

        myMoveText = findViewById(R.id.myMoveText)

        // The adapter is created only when the view model already has a list; it is given that
        // list and the shared item listener.
        val jobsList = viewModel.jobVacancies.value as ArrayList<JobVacancy>?
        if (jobsList != null) {
            jobVacanciesListAdapter = JobVacancyAdapter(jobItemListener)
            jobVacanciesListAdapter.jobVacancies = jobsList
        }

        // Every observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.jobListEvent.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 22)))

        viewModel.loadSubscribeCondition()

        // Text-ad request: JobListCallback index 5 receives the result and index 6 receives the
        // error.
        val adViewModel = viewModel
        val adDataSource = (adViewModel.repository as MainRepositoryImpl).adDataSource
        val textAdFormBuilder = MultipartBody.Builder()
        textAdFormBuilder.setType(formType)
        CommonUtils.addFormParts(textAdFormBuilder, "textBanner", "getIndexTextAd", "1")
        val textAdBody = textAdFormBuilder.build()
        val textAdRequest = adDataSource.service.getIndexTextAd(textAdBody).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        textAdRequest.subscribe(
            RxConsumer(23, JobListCallback(adViewModel, 5)),
            RxConsumer(24, JobListCallback(adViewModel, 6))
        ).addTo(adViewModel.disposables)

        adHelper = AdHelper(this)
        // The no-argument Handler takes the current main looper, so the runnable runs on the main
        // thread 300 ms after onCreate.
        Handler().postDelayed(JobActivityRunnable(this, 0), 300L)

        i6.ActivityNavigator.setupKeyboard(this)

        binding.netErrorView.setActionHandler(this, this)
        binding.netErrorView.setOnBtnClickListener(btnClickListener)

        val recyclerJobList = binding.recyclerJobList
        recyclerJobList.layoutManager = LinearLayoutManager(recyclerJobList.context)
        // Reads the lateinit adapter, which throws if it was not assigned above.
        recyclerJobList.adapter = jobVacanciesListAdapter
        recyclerJobList.setLoadingListener(JobItemListener(this, 6))

        binding.imgFilter.setOnClickListener(filterClickListener)
        binding.txtSubscribeTip.setOnClickListener(JobActivityClickListener(this, 2))
        binding.imgCloseTip.setOnClickListener(JobActivityClickListener(this, 3))
        binding.btnBack.setOnClickListener(JobActivityClickListener(this, 4))
        binding.imgSearch.setOnClickListener(JobActivityClickListener(this, 5))
        binding.txtSearch.setOnClickListener(JobActivityClickListener(this, 6))

        // Sort, location, category and filter bars use JobActivityHandler indices 23 to 26.
        CommonUtils.setOnSingleClickListener(binding.consLayoutJobSort, JobActivityHandler(this, 23))
        CommonUtils.setOnSingleClickListener(binding.consLayoutJobLocation, JobActivityHandler(this, 24))
        CommonUtils.setOnSingleClickListener(binding.consLayoutJobCategory, JobActivityHandler(this, 25))
        CommonUtils.setOnSingleClickListener(binding.consLayoutJobFilter, JobActivityHandler(this, 26))

        // Each LiveData is wrapped with a JobActivityHandler whose index selects the reaction.
        // Reordering these lines is harmless, but changing an index sends an update to a different
        // handler.
        viewModel.searchDataChanged.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 9)))
        viewModel.isLoading.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 13)))
        viewModel.jobVacancies.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 15)))
        viewModel.totalCount.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 16)))
        viewModel.subscribeSearchCondition.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 17)))
        viewModel.isConditionSubscribed.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 18)))
        viewModel.isSubscribed.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 19)))
        viewModel.subscribeResult.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 20)))
        viewModel.errorMessage.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 21)))
        viewModel.netError.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 0)))
        // Messages go through the observer shared with other screens rather than a
        // JobActivityHandler.
        viewModel.message.observe(this, LiveDataObserver2(20, SharedObservers.messageObserver))
        viewModel.loadMoreFinished.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 1)))
        viewModel.refreshFinished.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 2)))
        viewModel.adClickEvent.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 3)))
        viewModel.locationName.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 4)))
        viewModel.categoryName.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 5)))
        viewModel.filterCount.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 6)))
        viewModel.keyword.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 7)))
        viewModel.sortType.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 8)))
        viewModel.indexTextAds.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 10)))
        viewModel.searchJobBannerAds.observe(this, LiveDataObserver2(20, JobActivityHandler(this, 11)))
        (checkSubscribeViewModelLazy.value as SubscribeActivityViewModel).checkSubscribeData
            .observe(this, LiveDataObserver2(20, JobActivityHandler(this, 12)))

        i6.ActivityNavigator.registerEventBus(this)
    }

    override fun onDestroy() {
        i6.ActivityNavigator.unregisterEventBus(this)
        super.onDestroy()
        // Dismissing here keeps no dialog window attached to the destroyed activity.
        subscribeDialogHelper?.dialog?.dismiss()
        subscribeDialogHelper = null
        dialog?.dismiss()
        dialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Records when the screen left the foreground so visitTimer can account for the pause in
        // onResume.
        visitTimer?.pauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()

        visitTimer?.resume()

        val notificationViewModel = viewModel
        // Checked again on every resume, so a change made in system settings while the app was
        // away is picked up.
        notificationViewModel.notificationEnabled.value =
            NotificationManagerCompat.from(
                (notificationViewModel.appInfoProvider as AppInfoProviderImpl).contextHolder.context
            ).areNotificationsEnabled()


        val lastShowTime = showADTime
        // The 12-hour window is 43,200,000 ms. For example, a last show 13 hours ago gives
        // 46,800,000, which is larger, so the banner ads are fetched; 0 means they were never
        // shown and always triggers a fetch.
        if (lastShowTime == 0L || (lastShowTime != 0L && System.currentTimeMillis() - lastShowTime > 12 * 3600 * 1000)) {
            val adViewModel = viewModel
            val adDataSource = (adViewModel.repository as MainRepositoryImpl).adDataSource
            val bannerFormBuilder = MultipartBody.Builder()
            bannerFormBuilder.setType(MultipartBody.FORM)
            // Banner results go to JobListCallback index 19 and errors to index 20.
            CommonUtils.addFormParts(bannerFormBuilder, "textBanner", "getSearchJobBannerAd", "3")
            val bannerBody = bannerFormBuilder.build()
            val bannerRequest = adDataSource.service.getSearchJobBannerAd(bannerBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            bannerRequest.subscribe(
                RxConsumer(0, JobListCallback(adViewModel, 19)),
                RxConsumer(1, JobListCallback(adViewModel, 20))
            ).addTo(adViewModel.disposables)
        }
    }

    override fun onStart() {
        super.onStart()

        val jobListViewModel = viewModel
        // The !! requires jobVacancies to hold a list whenever the activity starts.
        val jobs = jobListViewModel.jobVacancies.value!!
        for (vacancy in jobs as ArrayList<JobVacancy>) {
            val id = vacancy.id
            val userManager = jobListViewModel.userManager
            // The collected, viewed and applied flags are re-read for each job because other
            // screens can change them while this one is stopped.
            vacancy.isCollecting = userManager.isCollected(id)
            vacancy.isViewed = userManager.isViewed(vacancy.id)
            vacancy.isApplied = userManager.isApplied(vacancy.id)
        }

        // Any exception from the refresh is printed and ignored, so onStart goes on to the sync
        // request.
        try {
            jobVacanciesListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val syncViewModel = viewModel
        // The sync result goes to JobListCallback index 1 and errors to the shared sync handler.
        val syncRequest = (syncViewModel.repository as MainRepositoryImpl).syncDataSource.fetch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        syncRequest.subscribe(
            RxConsumer(11, JobListCallback(syncViewModel, 1)),
            RxConsumer(12, SharedHandlers.syncErrorHandler)
        ).addTo(syncViewModel.disposables)
    }

    override fun onStop() {
        super.onStop()
        viewModel
    }

    /**
     * Requires ad.ads to hold at least index + 1 entries; a shorter list throws
     * IndexOutOfBoundsException.
     */
    fun handleAdClick(ad: AD, activity: FragmentActivity, index: Int) {
        // The click is reported before navigation for every target, including targets that open
        // nothing.
        viewModel.sendAdClick((ad.ads[index] as ADContent).aId)
        val aDContent = ad.ads[index] as ADContent
        when (aDContent.target) {
            1 -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                // Target 1 opens the in-app WebViewActivity with the ad URL.
                intent.putExtra("value", "13")
                intent.putExtra("URL", aDContent.url)
                startActivity(intent)
            }
            2 -> {
                // Target 2 hands the URL to whichever app handles ACTION_VIEW.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(aDContent.url)
                startActivity(intent)
            }
        }
    }

    companion object {
        private val defaultAd = AD()

        @JvmStatic
        fun updateSubscribeTip(jobActivity: JobActivity) {
            val checkSubData = (jobActivity.checkSubscribeViewModelLazy.value as SubscribeActivityViewModel)
                .checkSubscribeData.value as CheckSubscribeActivityData?
            val hasTip = checkSubData != null && checkSubData.activityJobListTip != ""
            val isNotSubscribed = jobActivity.viewModel.isConditionSubscribed.value == false
            if (hasTip && isNotSubscribed) {
                jobActivity.binding.layoutSubscribeTip.visibility = View.VISIBLE
            } else {
                jobActivity.hideSubscribeTip()
            }
        }

        @JvmStatic
        fun openCollectFolder(jobActivity: JobActivity, jobId: String?) {
            val launcher = jobActivity.collectFolderLauncher
            val intent = Intent(jobActivity, CollectFolder::class.java)
            intent.putExtra("folderType", FolderType.JOB.type)
            intent.putExtra("id", jobId)
            intent.putExtra("isFolderEditMode", true)
            launcher.launch(intent)
        }
    }
}
