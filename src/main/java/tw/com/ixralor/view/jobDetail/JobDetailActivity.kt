/*
 * Shows the full detail page for one job vacancy, whose id string arrives in the launching intent.
 * onCreate starts two requests through the shared JobListViewModel, one for the job detail and one
 * for a banner ad. It then registers observers on the model's LiveData fields, each built with
 * this activity as an argument. Public methods such as bindJobDetail, bindSimilarJobs,
 * updateApplyState and updateCollectState fill views from a passed value or from the model's
 * current values. onStart re-reads collect and apply state on every return to the screen. Every
 * request adds its disposable to the model's shared container, which onActivityResult clears
 * before it reloads.
 */
package tw.com.ixralor.view.jobDetail

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.version2.CheckVersionManager
import app.job.search.JobListViewModel
import app.job.search.JobListViewModel.JobApplyState
import app.jobdetail.ui.*
import app.job.search.JobDetailConsumer
import app.job.search.JobDetailStateConsumer
import app.job.search.ReportJobResultHandler
import unnamed.*
import app.ui.permission.avoidDoubleClick
import app.ui.permission.getLoadingDialog
import app.ui.permission.getPhoneCallDialog
import app.jobdetail.ui.ReportDialog
import app.ui.toast.CustomToast
import app.url.UrlConfig
import app.util.addTo
import app.util.changeStatusBarToWhite
import app.util.refreshObserver
import app.util.setSafeOnClickListener
import app.util.setVisibleIfNotEmpty
import app.util.trackUserEvent
import app.viewmodel.factory.JobViewModelFactory
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.job_detail_activity.*
import kotlinx.android.synthetic.main.job_detail_feature_item.view.*
import kotlinx.android.synthetic.main.job_vacancy_item_default.view.*
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.ReportData
import tw.com.ixralor.model.data.requestParameter.ReportKind
import tw.com.ixralor.model.data.responseData.JobDetail
import tw.com.ixralor.model.data.responseData.SimilarJobsResponse
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.account.subPage.LoginActivity
import tw.com.ixralor.view.account.subPage.register.WebActivity
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity

/**
 * OnMapReadyCallback lets the map fragment hand its map to onMapReady. Through ReportCallback,
 * submitReport receives a report kind and its description.
 */
class JobDetailActivity: CheckAPIActivity(), OnMapReadyCallback, ReportCallback {

    companion object {
        /**
         * Intent extra key for the vacancy id. openJobDetail sets it, and onCreate reads it with
         * `!!`, so a launch without it throws.
         */
        const val JOB_VACANCY_ID = "jobVacancyId"
    }

    /**
     * Lazily built toast helper, used by showError and callPhone.
     */
    val alertHelper by lazy { CustomToast() }
    /**
     * NONE skips synchronization, so the first read must come from a single thread; every read
     * here is in a lifecycle callback or a UI listener. ViewModelProviders keeps one model per
     * activity across configuration changes.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this,
                JobViewModelFactory.instance
        ).get(JobListViewModel::class.java)
    }
    /**
     * Filled in onCreate. onStart calls toInt on it, so an id that is not numeric throws
     * NumberFormatException there.
     */
    var jobVacancyId = ""
    /**
     * Shown and dismissed only by the isProgressVisible observer.
     */
    val loadingDialog by lazy {
        getLoadingDialog()
    }
    /**
     * Stays null until onMapReady runs; bindJobDetail checks it so the map is requested only once.
     */
    private var googleMap: GoogleMap? = null
    var dialog: Dialog? = null
    var bannerIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.job_detail_activity)
        changeStatusBarToWhite(this)
        // getStringExtra returns null when the extra is missing, and `!!` then throws before any
        // view is bound.
        jobVacancyId = intent.getStringExtra(
                JOB_VACANCY_ID
        )!!

        viewModel.apply {
            // The id must be on jobData before the request reads it. onActivityResult later
            // resends the same jobData object.
            jobData.job_id = jobVacancyId
            // Work runs on the io scheduler and results arrive on the main thread. doFinally
            // clears the progress flag after success or error, and errors are only logged.
            jobSearchRepository.getJobDetail(jobData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { isProgressVisible.postValue(true) }
                    .doOnSuccess(JobDetailConsumer<Any>(this))
                    .doFinally {
                        isProgressVisible.postValue(false)
                    }.subscribe({ }, { Timber.e(it) })
                    .addTo(disposables)
        }
        viewModel.apply {
            // Errors are swallowed, so a failed ad request leaves ad without a new value and
            // neither ad observer fires.
            otherRepository.getJobBannerAd()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        ad.value = data.body()
                    }, { })
                    .addTo(disposables)
        }
        viewModel.apply {
            // Each observer uses this activity as lifecycle owner, so it gets updates only while
            // the activity is started and is removed on destroy.
            isProgressVisible.observe(this@JobDetailActivity, Observer<Boolean> {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            })
            isEmpty.observe(this@JobDetailActivity, Observer<Boolean> {
                // An empty result and an error both hide the content; only isRefreshing turning
                // true shows it again.
                if (it) hideContent()
            })
            isRefreshing.observe(this@JobDetailActivity, Observer<Boolean> {
                if (it) showContent()
            })
            isMatching.observe(this@JobDetailActivity, JobDetailObserver<Any>(3, this@JobDetailActivity))
            filterData.observe(this@JobDetailActivity, FollowStateObserver<Any>(this@JobDetailActivity))
            isLoadingMore.observe(this@JobDetailActivity, JobDetailObserver<Any>(4, this@JobDetailActivity))
            isErrorVisible.observe(this@JobDetailActivity, Observer<Boolean> {
                if (it) hideContent()
            })
            isReloading.observe(this@JobDetailActivity, JobDetailObserver<Any>(1, this@JobDetailActivity))
            messageEvent.observe(this@JobDetailActivity, MessageObserver<Any>(this@JobDetailActivity))
            jobDetail.observe(this@JobDetailActivity, JobDetailDataObserver<Any>(this@JobDetailActivity))
            similarJobs.observe(this@JobDetailActivity, SimilarJobsObserver<Any>(this@JobDetailActivity))
            // Two observers are registered on ad, and both run for any value it receives, null
            // included. This one only makes the banner visible.
            ad.observe(this@JobDetailActivity, Observer {
                jobDetail_banner.visibility = View.VISIBLE
            })
            ad.observe(this@JobDetailActivity, AdBannerObserver<Any>(this@JobDetailActivity))
            reportSuccess.observe(this@JobDetailActivity, JobDetailObserver<Any>(5, this@JobDetailActivity))
        }

        // 防詐小技巧
        textJobPreventFraudSkill.setSafeOnClickListener(FraudPreventionAction(this))
        // 回上一頁
        findViewById<ImageButton>(R.id.backImage).setOnClickListener {
            // Defers to the override below, so the back arrow plays the same exit animation as the
            // system back key.
            onBackPressed()
        }
    }

    /**
     * Runs on every start, including returns from login, the resume center or another job page, so
     * the collect and apply states come from the latest local ids.
     */
    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // postValue delivers on the main thread later, so the observers redraw after onStart
            // returns.
            isMatching.postValue(
                userIdsManager.isCollected(jobVacancyId.toInt())
            )
            // An EMPTY_RESUME state is left as it is, so the empty-resume prompt is not replaced
            // by apply or applied from the local id lists.
            if (filterData.value != JobApplyState.EMPTY_RESUME) {
                filterData.postValue(
                    if (userIdsManager.isApplied(jobVacancyId.toInt()))
                        JobApplyState.applied
                    else JobApplyState.apply
                )
            }
            // Skipped before the first similar-jobs load, while the value is still null.
            similarJobs.value?.let { refreshObserver(similarJobs) }
        }
    }

    /**
     * Pairs with the right_in enter animation used when pages are opened from here: this page
     * slides out right while the one below stays still.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
                R.anim.no_change,
                R.anim.right_out)
    }

    override fun onResume() {
        super.onResume()
        // An impression is sent only while the banner is showing. bannerIndex is the shown ad's
        // id, which AdBannerObserver stores.
        when (jobDetail_banner.visibility) {
            View.VISIBLE -> {
                // Runs on every resume while the banner is visible, so each return to the page
                // reports another impression.
                viewModel.loadAdImpression(bannerIndex)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload after returning from login or the resume center
        if (requestCode == 1003 || requestCode == 1009) {
            // 1003 is the request code from goLogin and 1009 the one from openResumeCenter.
            // resultCode is not checked, so backing out of either screen still triggers the
            // reload.
            viewModel.apply {
                // clear disposes every request still held in the model's container, including any
                // report or banner request in flight, before the detail request is sent again.
                // Here JobDetailStateConsumer handles success instead of the consumer used in
                // onCreate.
                disposables.clear()
                jobSearchRepository.getJobDetail(jobData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { isProgressVisible.postValue(true) }
                        .doOnSuccess(JobDetailStateConsumer<Any>(this))
                        .doFinally { isProgressVisible.postValue(false) }
                        .subscribe({ }, { Timber.e(it) })
                        .addTo(disposables)
            }
        }
    }

    /**
     * Override of the CheckAPIActivity hook; it shows the message as a blue toast.
     */
    override fun showError(message: String) {
        alertHelper.showBlueToast(this, message)
    }

    /**
     * Reached through getMapAsync in bindJobDetail, so jobDetail is already set when the `!!`
     * reads run.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Either coordinate being exactly 0.0 counts as no location. For example, lat 25.03 with
        // lon 0.0 hides the whole map block.
        if (viewModel.jobDetail.value!!.lat !=
                0.0 && viewModel.jobDetail.value!!.lon != 0.0) {
            val location = LatLng(
                    viewModel.jobDetail.value!!.lat,
                    viewModel.jobDetail.value!!.lon)
            this.googleMap!!.addMarker(MarkerOptions().position(location))
            this.googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(location))
            // The click logs an analytics event and then opens maps with the address text
            // currently shown in the working-place row, not with the coordinates.
            viewWorkingPlaceGoogleMap.setOnClickListener {
                getAnalytics().trackUserEvent("click_map", "screen", "job_detail")
                openMaps(
                    textJobWorkingPlaceContent.text.toString()
                )
            }
        }
        else consLayoutGoogleMap.visibility = View.GONE
    }

    override fun submitReport(reportKind: ReportKind, description: String) {
        // isReporting is posted true on subscribe and false in doFinally, so a submit made while a
        // report is marked as running is dropped.
        if (viewModel.isReporting.value == false) {
            val jobId = jobVacancyId
            viewModel.apply {
                otherRepository.reportJob(ReportData(
                        jobId = jobId,
                        reportKind = reportKind,
                        content = description
                ))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { isReporting.postValue(true) }
                        .doOnSuccess(ReportJobResultHandler<Any>(this))
                        .doFinally {
                            isReporting.postValue(false)
                        }.subscribe({}, { messageEvent.value = it.message })
                        .addTo(disposables)
            }
        }
    }

    /**
     * Returns the started Intent. The URL is passed under the extra key "URL".
     */
    fun openWebPage(url: String) = Intent(this, WebActivity::class.java).apply {
        putExtra("URL", url)
        startActivity(this)
    }

    /**
     * First targets the maps app only, through setPackage. If no app handles the intent,
     * startActivity throws ActivityNotFoundException, and the catch opens a web maps search in any
     * browser instead.
     */
    fun openMaps(address: String) {
        try {
            // Uri.encode escapes the address for the query, so spaces become %20 and non-ASCII
            // characters are percent-encoded as UTF-8.
            val uri = "https://maps.google.com/maps?daddr=${Uri.encode(address)}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
            overridePendingTransition(R.anim.right_in, R.anim.no_change)
        } catch (e: Exception) {
            val uri = "https://www.google.com.tw/maps/search/${Uri.encode(address)}"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            overridePendingTransition(R.anim.right_in, R.anim.no_change)
        }
    }

    /**
     * The message/rfc822 type narrows the targets to mail apps, and createChooser shows the picker
     * even if the user has set a default.
     */
    fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.jobContractEmailSubject))
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.jobContractEmailText))
        intent.type = "message/rfc822"
        startActivity(Intent.createChooser(intent,
                getString(R.string.jobContractEmailChooseEmailClient)))
    }

    private fun callPhone(phone: String) {
        try {
            // Hyphens are stripped for dialing, while the dialog shows the original text. For
            // example, "02-1234-5678" dials "0212345678".
            val number = phone.replace("-", "")
            getPhoneCallDialog(this, DialPhoneAction(this, number), phone).show()
        } catch (e: ActivityNotFoundException) {
            alertHelper.showBlueToast(this, getString(R.string.jobPhoneCallNoFound))
        }
    }

    /**
     * The company id goes under the key "companyId". The new page slides in from the right over an
     * unmoving background.
     */
    fun openCompanyInfo(companyId: String) {
        val intent = Intent(this, CompanyInfoActivity::class.java)
        intent.putExtra("companyId", companyId)
        startActivity(intent)
        overridePendingTransition(R.anim.right_in, R.anim.no_change)
    }

    /**
     * Stacks another instance of this same activity for a different job id. Each instance keeps
     * its own jobVacancyId.
     */
    fun openJobDetail(jobId: String) = Intent(this, JobDetailActivity::class.java).apply {
        putExtra(JOB_VACANCY_ID, jobId)
        startActivity(this)
        overridePendingTransition(R.anim.right_in, R.anim.no_change)
    }

    /**
     * Request code 1009 makes onActivityResult reload the detail on return. avoidDoubleClick is
     * applied to the tapped view after the launch.
     */
    fun openResumeCenter(view: View) = Intent(this, WebResumeCenterActivity::class.java).apply {
        startActivityForResult(this, 1009)
        overridePendingTransition(R.anim.bottom_in, R.anim.no_change)
        view.avoidDoubleClick()
    }

    /**
     * Request code 1003 makes onActivityResult reload the detail after login.
     */
    fun goLogin() {
        startActivityForResult(Intent(this, LoginActivity::class.java), 1003)
    }

    /**
     * The scroll area, the bottom button bar and the share button are always hidden or shown
     * together, here and in showContent.
     */
    fun hideContent() {
        scrollViewJobDetail.visibility = View.GONE
        consLayoutBottom.visibility = View.GONE
        shareImage.visibility = View.GONE
    }

    fun showContent() {
        scrollViewJobDetail.visibility = View.VISIBLE
        consLayoutBottom.visibility = View.VISIBLE
        shareImage.visibility = View.VISIBLE
    }

    fun hideSimilarJobs() {
        consLayoutSimilarJob.visibility = View.GONE
    }

    /**
     * The logged-in branch chooses by filterData. The logged-out branch chooses by the detail's
     * isApply.
     */
    fun updateApplyState() {
        viewModel.apply {
            if (jobDetail.value?.isLogin == true) {
                // With no apply state yet, the method returns and leaves every view untouched.
                when (filterData.value ?: return) {
                    JobApplyState.EMPTY_RESUME -> {
                        Timber.d("EMPTY_RESUME")
                        remindResumeLayout.visibility = View.VISIBLE
                        goToNewResume.setOnClickListener(JobDetailClickListener(5, this@JobDetailActivity))
                        setApplyLabel(applyText, false)
                        setApplyEnabled(false)
                        askMessage.setOnClickListener(JobDetailClickListener(2, this@JobDetailActivity))
                    }
                    JobApplyState.applied -> {
                        remindResumeLayout.visibility = View.GONE
                        Timber.d("applied")
                        setApplyLabel(applyText, true)
                        setApplyEnabled(false)
                        // Once applied, asking the company opens the chat about this job.
                        askMessage.setSafeOnClickListener(JobDetailClickAction(0, this@JobDetailActivity))
                    }
                    JobApplyState.apply -> {
                        remindResumeLayout.visibility = View.GONE
                        Timber.d("apply")
                        // A missing apply_is_enable counts as false, so the button stays disabled.
                        applyResumeClick.isEnabled = jobDetail.value?.apply_is_enable ?: false
                        setApplyLabel(applyText, false)
                        applyResumeClick.setOnClickListener(ApplyClickListener(this@JobDetailActivity))
                        askMessage.setOnClickListener(JobDetailClickListener(0, this@JobDetailActivity))
                    }
                }
            } else {
                // isApply true gives an enabled orange button that opens the resume center. false
                // gives a disabled button and a reminder whose links go to login. null changes
                // nothing.
                val isApply = jobDetail.value?.isApply
                if (isApply == true) {
                    applyText.isEnabled = true
                    applyResumeClick.isEnabled = true
                    applyResumeClick.background = resources
                            .getDrawable(R.drawable.job_description_button_background_orangefill)
                    remindResumeLayout.visibility = View.INVISIBLE
                    applyResumeClick.setOnClickListener { openResumeCenter(it) }
                    askMessage.setOnClickListener { goLogin() }
                } else {
                    // Reached only when isApply is null, which leaves the views as they are.
                    if (isApply != false) return
                    applyResumeClick.isEnabled = false
                    setApplyEnabled(false)
                    remindResumeLayout.visibility = View.VISIBLE
                    goToNewResume.setOnClickListener { goLogin() }
                    askMessage.setOnClickListener { goLogin() }
                }
            }
        }
    }

    fun updateCollectState() {
        if (viewModel.jobDetail.value?.isLogin == true) {
            // Called only from the isCollected observer, which fires with a value, so the `!!`
            // holds. A tap sends the (un)collect request; its success sets the value, and the
            // observer then redraws the button.
            if (viewModel.isMatching.value!!) {
                favorites.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_2_focused, 0, 0, 0)
                favorites.setTextColor(resources.getColor(R.color.colorPrimary))
                favoriteClick.setBackgroundResource(R.drawable.job_description_button_background_orange)
                favoriteClick.setOnClickListener(JobFollowClickListener(0, this))
            } else {
                favorites.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0)
                favorites.setTextColor(resources.getColor(R.color.colorEnableReject))
                favoriteClick.setBackgroundResource(R.drawable.job_description_button_background_gray)
                favoriteClick.setOnClickListener(JobFollowClickListener(1, this))
            }
        } else {
            // Logged-out users get one click handler whatever isMatching holds, and the star and
            // colors keep their existing styling.
            favoriteClick.setSafeOnClickListener(JobDetailClickAction(1, this))
        }
    }

    /**
     * The title and company name are read from the model's jobDetail with `!!`, not from detail,
     * so the model must hold a value before this runs.
     */
    fun bindJobDetail(detail: JobDetail) {
        shareImage.setOnClickListener(ShareJobClickListener(this, detail))
        textJobName.text = viewModel.jobDetail.value!!.jobTitle
        textCompanyName.text = viewModel.jobDetail.value!!.compName
        textCompanyName.setSafeOnClickListener(CompanyPageAction(this, detail))

        val textADs = detail.textADs
        // With two or more text ads, only the first two are shown. With exactly one, only the left
        // one is shown; with none, both are hidden. The listener index is 0 or 1 for two ads and 2
        // for a single ad.
        if (textADs.size > 1) {
            setVisibleIfNotEmpty(textADs[0].text, leftTextAD)
            leftTextAD.text = textADs[0].text
            setVisibleIfNotEmpty(textADs[1].text, rightTextAD)
            rightTextAD.text = textADs[1].text
            leftTextAD.setOnClickListener(JobDetailAdClickListener(0, textADs, this))
            rightTextAD.setOnClickListener(JobDetailAdClickListener(1, textADs, this))
        } else {
            if (textADs.size == 1) {
                setVisibleIfNotEmpty(textADs[0].text, leftTextAD)
                leftTextAD.text = textADs[0].text
                leftTextAD.setOnClickListener(JobDetailAdClickListener(2, textADs, this))
                rightTextAD.setOnClickListener(null)
            } else {
                leftTextAD.visibility = View.GONE
            }
            rightTextAD.visibility = View.GONE
        }

        // A section's title bar is shown when any of its rows has content
        val hasJobContent = bindTextOrHide(textJobContent, textJobContentContent, detail.jobDescription)
        // Each bindTextOrHide call sits left of `||`, so it always runs and short-circuiting never
        // skips binding a row. For example, if only salary is non-empty, hasSalary becomes true
        // and the bar shows.
        val hasWorkingPlace = bindTextOrHide(textJobWorkingPlace, textJobWorkingPlaceContent, detail.jobLocation) || hasJobContent
        val hasWorkingHours = bindTextOrHide(textJobWorkingHours, textJobWorkingHoursContent, detail.workPeriod) || hasWorkingPlace
        val hasDayOffRule = bindTextOrHide(textJobDayOffRule, textJobDayOffRuleContent, detail.vacation) || hasWorkingHours
        val hasSalary = bindTextOrHide(textJobSalary, textJobSalaryContent, detail.salary) || hasDayOffRule
        if (bindTextOrHide(textJobTypeCategory, textJobTypeCategoryContent, detail.jobCategory) || hasSalary) {
            textJobDescriptionBar.visibility = View.VISIBLE
        } else {
            textJobDescriptionBar.visibility = View.GONE
        }
        textJobWorkingPlaceContent.setOnClickListener(WorkingPlaceClickListener(this))
        // Only the first bind requests the map; later binds keep the existing map and markers. The
        // cast throws if the layout has no SupportMapFragment with that id.
        if (googleMap == null) {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.workingPlaceGoogleMap) as SupportMapFragment
            mapFragment.getMapAsync(this)
        }

        // Same chained pattern as the description section: the conditions bar shows if any of
        // these thirteen rows has text.
        val hasJobProperty = bindTextOrHide(textJobProperty, textJobPropertyContent, detail.jobType)
        val hasIdentity = bindTextOrHide(textJobIdentityCategory, textJobIdentityCategoryContent, detail.identityStatus) || hasJobProperty
        val hasBusinessTrip = bindTextOrHide(textJobBusinessTrip, textJobBusinessTripContent, detail.trip) || hasIdentity
        val hasManager = bindTextOrHide(textJobManagerResponsibility, textJobManagerResponsibilityContent, detail.manageResponsibility) || hasBusinessTrip
        val hasStartDate = bindTextOrHide(textJobStartWorkingDate, textJobStartWorkingDateContent, detail.workStartStatus) || hasManager
        val hasExperience = bindTextOrHide(textJobExperience, textJobExperienceContent, detail.experience) || hasStartDate
        val hasAcademic = bindTextOrHide(textJobAcademicRequirements, textJobAcademicRequirementsContent, detail.education) || hasExperience
        val hasLanguage = bindTextOrHide(textJobLanguageRequirements, textJobLanguageRequirementsContent, detail.langVal) || hasAcademic
        val hasExpertTools = bindTextOrHide(textJobExpertTools, textJobExpertToolsContent, detail.expertise) || hasLanguage
        val hasSkills = bindTextOrHide(textJobSkills, textJobSkillsContent, detail.skills) || hasExpertTools
        val hasDriverLicence = bindTextOrHide(textJobDriverLicenceNecessary, textJobDriverLicenceNecessaryContent, detail.driverLicense) || hasSkills
        val hasNecessaryNumber = bindTextOrHide(textJobNecessaryNumber, textJobNecessaryNumberContent, detail.requirePeople) || hasDriverLicence
        if (bindTextOrHide(textJobOtherRequirements, textJobOtherRequirementsContent, detail.conditionEtc) || hasNecessaryNumber) {
            textJobConditionBar.visibility = View.VISIBLE
        } else {
            textJobConditionBar.visibility = View.GONE
        }

        val jobFeature = detail.jobFeature
        val hasJobFeature = if (jobFeature.isEmpty()) {
            textJobVacancyFeatures.visibility = View.GONE
            flexBoxJobVacancyFeatures.visibility = View.GONE
            false
        } else {
            // Old chips are removed first, so binding again does not add duplicates.
            flexBoxJobVacancyFeatures.removeAllViews()
            val inflater = LayoutInflater.from(this)
            for (feature in jobFeature) {
                // The view is inflated with no parent, so it gets no layout params from XML. The
                // FlexboxLayout params set next supply wrap-content sizing.
                val view = inflater.inflate(R.layout.job_detail_feature_item, null, false)
                view.textFeature.text = feature
                view.layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                flexBoxJobVacancyFeatures.addView(view)
            }
            true
        }
        val compFeature = detail.compFeature
        val hasCompFeature = if (compFeature.isEmpty()) {
            textJobCompanyFeatures.visibility = View.GONE
            flexBoxJobCompanyFeatures.visibility = View.GONE
            false
        } else {
            flexBoxJobCompanyFeatures.removeAllViews()
            val inflater = LayoutInflater.from(this)
            for (feature in compFeature) {
                val view = inflater.inflate(R.layout.job_detail_feature_item, null, false)
                view.textFeature.text = feature
                view.layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                flexBoxJobCompanyFeatures.addView(view)
            }
            true
        }
        // The benefits bar shows when either feature list has at least one entry.
        if (hasCompFeature || hasJobFeature) {
            textJobBenefitAndRuleBar.visibility = View.VISIBLE
        } else {
            textJobBenefitAndRuleBar.visibility = View.GONE
        }

        val hasContactPerson = bindTextOrHide(textJobContactPerson, textJobContactPersonContent, detail.contactPerson)
        val contactEmailTitle = textJobContactEmail
        val contactEmailContent = textJobContactEmailContent
        val contactEmail = detail.contactEmail
        // `!!` throws if the detail has no login flag. The same flag decides below whether the
        // contact details are shown or replaced by a login prompt.
        val isLogin = detail.isLogin!!
        // A non-empty email always counts as content, even when logged-out users see only the
        // login prompt.
        val hasContactEmail = if (contactEmail != "") {
            if (isLogin) {
                // Addresses that only say to apply through 518 are not clickable
                if (!contactEmail.contains(getString(R.string.jobUse518))) {
                    if (!contactEmail.contains(getString(R.string.jobThrough518))) {
                        contactEmailContent.text = contactEmail
                        contactEmailContent.setTextColor(resources.getColor(R.color.water_blue))
                        // A usable address is blue and its click passes the address to
                        // KeywordSearchAction.
                        contactEmailContent.setSafeOnClickListener(KeywordSearchAction(this, contactEmail))
                    } else {
                        contactEmailContent.text = contactEmail
                        contactEmailContent.setTextColor(Color.WHITE)
                        // The empty listener replaces any click handler set by an earlier bind.
                        contactEmailContent.setOnClickListener { }
                    }
                } else {
                    contactEmailContent.text = contactEmail
                    contactEmailContent.setTextColor(Color.WHITE)
                    contactEmailContent.setOnClickListener { }
                }
            } else {
                setLoginPrompt(contactEmailContent)
            }
            true
        } else {
            contactEmailTitle.visibility = View.GONE
            contactEmailContent.visibility = View.GONE
            false
        }
        val hasEmailOrPerson = hasContactEmail || hasContactPerson
        // Phone rows follow the same login rule through bindContactText. Each row is ORed into the
        // chain, as in the sections above.
        val hasTelephone = bindContactText(textJobContactTelephone, textJobContactTelephoneContent,
                detail.contactTelephone, detail.isLogin!!) || hasEmailOrPerson
        val hasPhone = bindContactText(textJobContactPhone, textJobContactPhoneContent,
                detail.contactPhone, detail.isLogin!!) || hasTelephone
        val hasAddress = bindTextOrHide(textJobContactAddress, textJobContactAddressContent, detail.contactAddress) || hasPhone
        if (bindTextOrHide(textJobOtherApplyWay, textJobOtherApplyWayContent, detail.etc) || hasAddress) {
            textJobApplyWayBar.visibility = View.VISIBLE
        } else {
            textJobApplyWayBar.visibility = View.GONE
        }
        // The same view is passed as title and value, so an empty date hides only that view; the
        // result is ignored.
        bindTextOrHide(textJobUpdateDateContent, textJobUpdateDateContent, detail.jobUpdate)

        if (detail.isLogin!!) {
            // updateApplyState also sets listeners on applyResumeClick, so whichever runs last
            // decides what a tap does.
            applyResumeClick.setSafeOnClickListener { openResumeCenter(it) }
        } else {
            applyResumeClick.setSafeOnClickListener(ViewClickAction(this))
        }
        if (detail.isLogin == true) {
            // The report link is made visible only for logged-in users. The logged-out branch
            // keeps the layout's visibility and gets listener index 1.
            textJobReport.visibility = View.VISIBLE
            textJobReport.setOnClickListener(JobDetailClickListener2(0, this))
        } else {
            textJobReport.setOnClickListener(JobDetailClickListener2(1, this))
        }
    }

    fun bindSimilarJobs(response: SimilarJobsResponse) {
        // A null or empty list hides the whole section; otherwise the rows are rebuilt from
        // scratch on every call.
        if (response.recommendJobs.isNullOrEmpty()) {
            consLayoutSimilarJob.visibility = View.GONE
        } else {
            consLayoutSimilarJob.visibility = View.VISIBLE
            linearLayoutSimilarJobs.removeAllViews()
            val inflater = LayoutInflater.from(this)
            // map is used only for its side effects, and the list it returns is discarded.
            response.recommendJobs.map { job ->
                val view = inflater.inflate(R.layout.job_vacancy_item_default, null, false)
                view.textJobName.text = job.jobName
                view.textCompanyName.text = job.compName
                view.textJobDes.text = job.salary
                view.textJobArea.text = job.jobLocation
                view.textDateTime.text = job.jobUpdate
                view.setOnClickListener(CompanyViewClickListener(job, this, inflater))
                // The collected flag from the response is overwritten by the local
                // CheckVersionManager lookup, while isApplied is used as the response gives it.
                // toInt throws on an id that is not numeric.
                job.isCollected = CheckVersionManager.Holder.instance.isCollected(job.id.toInt())
                if (job.isCollected) {
                    view.imageBtnAddToCollection.setImageResource(R.drawable.star_active)
                } else {
                    view.imageBtnAddToCollection.setImageResource(R.drawable.star_default)
                }
                if (job.isApplied) {
                    view.appliedIcon.visibility = View.VISIBLE
                } else {
                    view.appliedIcon.visibility = View.GONE
                }
                view.imageBtnAddToCollection.setSafeOnClickListener(CollectToggleAction(job, view, this, inflater))
                linearLayoutSimilarJobs.addView(view)
            }
        }
    }

    /**
     * The prompt string is searched for inside itself, so start is 0 and the span covers the whole
     * text. For example, a 10-character prompt is colored from 0 to 10.
     */
    private fun setLoginPrompt(textView: TextView) {
        val spannable = SpannableString(getString(R.string.jobPleaseLoginThenCheck))
        val prompt = getString(R.string.jobPleaseLoginThenCheck)
        val start = spannable.indexOf(prompt, 0, true)
        val end = prompt.length + start
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.water_blue)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.setSafeOnClickListener { goLogin() }
    }

    /**
     * The applied label is enabled and the plain apply label is disabled, which lets the label's
     * enabled state drive its styling.
     */
    private fun setApplyLabel(textView: TextView, isApplied: Boolean) {
        if (isApplied) {
            textView.text = getString(R.string.jobAlreadyApply)
            textView.isEnabled = true
        } else {
            textView.text = getString(R.string.jobApply)
            textView.isEnabled = false
        }
    }

    /**
     * The background is set to the disabled drawable whatever enable is, and every call here
     * passes false.
     */
    private fun setApplyEnabled(enable: Boolean) {
        applyText.isEnabled = enable
        applyResumeClick.isEnabled = enable
        applyResumeClick.background = resources.getDrawable(R.drawable.job_description_button_background_disable)
    }

    /**
     * Returns whether the row has content. Views are only ever hidden here, never made visible
     * again, so a row hidden by an earlier bind stays hidden.
     */
    private fun bindTextOrHide(title: TextView, value: TextView, text: String): Boolean {
        return if (text != "") {
            value.text = text
            true
        } else {
            title.visibility = View.GONE
            value.visibility = View.GONE
            false
        }
    }

    /**
     * With content and canApply true, the text is blue and a tap goes to callPhone with the raw
     * string. With canApply false, the login prompt is shown instead. Either way, the row counts
     * as content.
     */
    private fun bindContactText(title: TextView, value: TextView, contacter: String, canApply: Boolean): Boolean {
        return if (contacter != "") {
            if (canApply) {
                value.text = contacter
                value.setTextColor(resources.getColor(R.color.water_blue))
                value.setSafeOnClickListener {
                    callPhone(contacter)
                }
            } else setLoginPrompt(value)
            true
        } else {
            title.visibility = View.GONE
            value.visibility = View.GONE
            false
        }
    }

}
