/*
 * Shows the detail page of one short-time job, identified by the "jobVacancyId" extra of the
 * launching intent. onCreate asks the view model to load the job and registers observers. Each
 * jobInfo emission is bound into the layout: the job fields and their section visibility, the
 * company name with a trailing arrow, and the apply button state. The first bind also requests the
 * map fragment asynchronously, and onMapReady reads the view model's current job to place a marker
 * and wire the navigation buttons. The job is reloaded after a login result, a LoginSuccessEvent,
 * or a successful apply, and any FastApplyHelper follows this activity's pause and resume.
 */
package tw.com.ixralor.view.jobInfoShortTime

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import i6.ActivityNavigator

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import gl.ShortTimeLifecycle

import com.google.android.gms.maps.OnMapReadyCallback

import j0.CompanyNameClick

import kn.ScrollChangedListener

import app.util.setSafeOnClickListener

import lj.ActivityJobInfoShortTimeBinding

import app.jobdetail.ui.ReportCallback

import org.greenrobot.eventbus.ThreadMode

import com.google.android.gms.maps.model.MarkerOptions

import qk.TrackingHolder

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetShortTimeJobInfoParameter
import tw.com.ixralor.model.data.requestParameter.ReportKind
import tw.com.ixralor.model.data.responseData.GetShortTimeJobInfoData
import tw.com.ixralor.view.CheckAPIActivity

import com.google.android.gms.maps.GoogleMap

import android.text.style.ImageSpan
import event.LoginSuccessEvent

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory

import zl.FastApplyHelper

import hr.JobPresenter
import i8.ScreenTracker
import tr.JobInfoViewModel
import ve.PreferenceProperty

/**
 * Implements the map-ready callback so that onMapReady below receives the map requested in
 * bindJobInfo; submitReport from ReportCallback has an empty body here.
 */
class JobInfoShortTime : CheckAPIActivity(), ReportCallback, OnMapReadyCallback, ShortTimeLifecycle {
    /**
     * Created on first access, which happens in onCreate after super.onCreate, so the provider is
     * bound to this activity's ViewModelStore.
     */
    private val viewModel by lazy { ViewModelProvider(this)[JobInfoViewModel::class.java] }
    /**
     * Built without synchronization and used only from showLoading, which runs from a click
     * listener on the main thread.
     */
    private val jobPresenter by lazy(LazyThreadSafetyMode.NONE) { JobPresenter(this) }
    /**
     * Stays empty until onCreate reads the intent extra; a missing extra also leaves it empty, and
     * every reload sends this value.
     */
    private var jobVacancyId = ""
    private val isActive = true

    /**
     * Built lazily on the first showLoading call, which then shows it.
     */
    val loadingDialog: Dialog by lazy {
        Dialog(this)
    }
    /**
     * Delegated property with a preference file key, a key name and a default of false; onResume
     * reads it and the guide's click listener writes true.
     */
    private var knownFastApply by PreferenceProperty("tw.com.ixralor.PREFERENCE_FILE_KEY", "knownBearFastApply", false)

    /**
     * Null until an apply succeeds; each success replaces it with a new helper that is shown at
     * once.
     */
    private var fastApplyHelper: FastApplyHelper? = null
    private var isBound = false
    lateinit var binding: ActivityJobInfoShortTimeBinding
    /**
     * Reads jobVacancyId when invoked, not when built, so it uses the id that onCreate assigned.
     */
    private val callbackFactory: () -> Unit = {
        viewModel.loadJobInfo(GetShortTimeJobInfoParameter(jobVacancyId))
    }
    /**
     * Stays null until onMapReady; bindJobInfo calls getMapAsync on every bind while it is still
     * null.
     */
    private var googleMap: GoogleMap? = null

    /**
     * When applied, sets the "already applied" text, disables the button and also disables the
     * bottom fast-apply container; the not-applied branch restores the text and enables the button
     * but leaves the container's enabled state as it is.
     */
    private fun setApplyButtonState(context: JobInfoShortTime, applyButton: TextView, isApplied: Boolean) {
        if (isApplied) {
            applyButton.text = context.getString(R.string.jobAlreadyApply)
            applyButton.isEnabled = !isApplied
            context.binding.clShortTimeBottomMenuFastApply.isEnabled = false
        } else {
            applyButton.text = context.getString(R.string.jobApply)
            applyButton.isEnabled = !isApplied
        }
    }

    /**
     * Tries the Google Maps app first with the address as the driving destination; if
     * startActivity throws, for example when no activity handles the intent, it falls back to a
     * web search URL opened by any VIEW handler. Uri.encode turns "25.03,121.56" into
     * "25.03%2C121.56".
     */
    private fun openMapsNavigation(address: String) {
        try {
            TrackingHolder.get().logMapAppOpened()
            val gmmIntentUri = Uri.parse("https://maps.google.com/maps?daddr=${Uri.encode(address)}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                setPackage("com.google.android.apps.maps")
            }
            startActivity(mapIntent)
            // Slides the new screen in from the right while this one stays put; the fallback
            // branch uses the same pair.
            overridePendingTransition(R.anim.right_in, R.anim.no_change)
        } catch (e: Exception) {
            TrackingHolder.get().logMapWebOpened()
            Uri.parse("https://www.google.com.tw/maps/search/${Uri.encode(address)}").also {
                startActivity(Intent(Intent.ACTION_VIEW, it))
                overridePendingTransition(R.anim.right_in, R.anim.no_change)
            }
        }
    }

    /**
     * Colors the whole text dark_blue_800, then recolors only indices 2 and 3 (end 4 is exclusive)
     * blue_700; for "abcdef" only "cd" changes. The text must have at least 4 characters or
     * setSpan throws.
     */
    private fun highlightText(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.dark_blue_800))
        val spannable = SpannableString(textView.text)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.blue_700)),
            2,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /**
     * An empty company name returns early, so no text or click listener is set for that bind.
     * Otherwise a space is appended and the arrow ImageSpan replaces it. For "Acme" the string is
     * "Acme " of length 5: characters 0..4 get the color and 4..5 become the arrow.
     */
    private fun bindCompanyName(data: GetShortTimeJobInfoData) {
        val companyId = data.companyId
        val companyName = data.companyName
        if (companyName.isEmpty()) return

        val arrowDrawable = ImageSpan(this, R.drawable.ic_24_arrow_right)
        // 設定文字顏色
        val nameWithArrow = "$companyName "
        val spannable = SpannableString(nameWithArrow).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@JobInfoShortTime, R.color.dark_blue_700)), 0,
                companyName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(arrowDrawable, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvShortTimeCompanyName.text = spannable

        // The click handler receives the whole job data, not only companyId.
        binding.tvShortTimeCompanyName.setSafeOnClickListener(CompanyNameClick(this, data))
    }

    /**
     * Each optional field is shown only when non-empty, and each branch sets both VISIBLE and GONE
     * explicitly, so binding again after a reload can show or hide sections that an earlier bind
     * changed.
     */
    private fun bindJobInfo(jobInfo: GetShortTimeJobInfoData) {
        val jobTitle = jobInfo.jobName
        // 職稱
        binding.tvShortTimeJobTitle.text = jobTitle
        binding.tvShortTimeJobTitleBar.text = jobTitle
        val grade = jobInfo.grade

        // Grade label and icon are always made visible, even when grade is empty.
        binding.tvShortTimeGrade.visibility = View.VISIBLE
        binding.ivShortTimeGrade.visibility = View.VISIBLE

        // 等級
        binding.tvShortTimeGrade.text = grade

        val salary = jobInfo.salary
        // 薪資
        binding.tvShortTimeSalary.text = salary

        // 是否顯示詳細資料區塊
        if (jobInfo.jobDescription.isEmpty() && jobInfo.jobAddress.isEmpty() && jobInfo.jobCategory.isEmpty()) {
            binding.llShortTimeDetailBlock.visibility = View.GONE
            binding.vShortTimeDetailDivider.visibility = View.GONE
        } else {
            binding.llShortTimeDetailBlock.visibility = View.VISIBLE
            binding.vShortTimeDetailDivider.visibility = View.VISIBLE
        }

        // 工作內容
        if (jobInfo.jobDescription.isNotEmpty()) {
            binding.tvShortTimeDescription.text = jobInfo.jobDescription
            binding.tvShortTimeDescriptionTitle.visibility = View.VISIBLE
            binding.tvShortTimeDescription.visibility = View.VISIBLE
        } else {
            binding.tvShortTimeDescriptionTitle.visibility = View.GONE
            binding.tvShortTimeDescription.visibility = View.GONE
        }

        // 詳細地址
        if (jobInfo.jobAddress.isNotEmpty()) {
            binding.tvShortTimeAddress.text = jobInfo.jobAddress
            binding.ivShortTimeAddress.visibility = View.VISIBLE
            binding.tvShortTimeAddress.visibility = View.VISIBLE
        } else {
            binding.ivShortTimeAddress.visibility = View.GONE
            binding.tvShortTimeAddress.visibility = View.GONE
        }
        // The map is requested whether or not an address exists; onMapReady decides from the
        // coordinates whether the map section stays.
        if (googleMap == null) {
            supportFragmentManager.findFragmentById(R.id.fragmentShortTimeInfoAddressMap).let {
                (it as SupportMapFragment).getMapAsync(this)
            }
        }

        // 類別
        if (jobInfo.jobCategory.isNotEmpty()) {
            binding.tvShortTimeCategory.text = jobInfo.jobCategory
            binding.ivShortTimeCategory.visibility = View.VISIBLE
            binding.tvShortTimeCategory.visibility = View.VISIBLE
        } else {
            binding.ivShortTimeCategory.visibility = View.GONE
            binding.tvShortTimeCategory.visibility = View.GONE
        }

        // 工作時段
        if (jobInfo.workPeriod.isEmpty()) {
            binding.tvShortTimeWorkPeriodTitle.visibility = View.GONE
            binding.ivShortTimeWorkPeriodTitle.visibility = View.GONE
        } else {
            binding.tvShortTimeWorkPeriodTitle.visibility = View.VISIBLE
            binding.ivShortTimeWorkPeriodTitle.visibility = View.VISIBLE
        }
        // 工作時段
        if (jobInfo.workPeriod.isNotEmpty()) {
            binding.tvShortTimeWorkPeriod.text = jobInfo.workPeriod
            binding.ivShortTimeWorkPeriod.visibility = View.VISIBLE
            binding.tvShortTimeWorkPeriod.visibility = View.VISIBLE
        } else {
            binding.ivShortTimeWorkPeriod.visibility = View.GONE
            binding.tvShortTimeWorkPeriod.visibility = View.GONE
        }
        // 需求人數
        if (jobInfo.requirePeople.isNotEmpty()) {
            binding.tvShortTimeRequirePeople.text = jobInfo.requirePeople
            binding.tvShortTimeRequirePeople.visibility = View.VISIBLE
            binding.ivShortTimeRequirePeople.visibility = View.VISIBLE
        } else {
            binding.tvShortTimeRequirePeople.visibility = View.GONE
            binding.ivShortTimeRequirePeople.visibility = View.GONE
        }
        // 聯絡人
        if (jobInfo.contactName.isNotEmpty()) {
            binding.tvShortTimeContactName.text = jobInfo.contactName
            binding.tvShortTimeContactName.visibility = View.VISIBLE
        } else {
            binding.tvShortTimeContactName.visibility = View.GONE
        }
        // 聯絡電話
        if (jobInfo.contactMobile.isNotEmpty()) {
            binding.tvShortTimeInfoContactMobile.text = jobInfo.contactMobile
            // Text containing the literal "先登入" gets the two-color treatment of highlightText;
            // other values are plain blue_700. The click listener still dials whatever text is
            // shown.
            if(jobInfo.contactMobile.contains("先登入")) {
                // 設定文字色
                highlightText(binding.tvShortTimeInfoContactMobile)
            } else {
                binding.tvShortTimeInfoContactMobile.setTextColor(
                    ContextCompat.getColor(this, R.color.blue_700))
            }
            binding.ivShortTimeInfoContactMobile.visibility = View.VISIBLE
            binding.tvShortTimeInfoContactMobile.visibility = View.VISIBLE
        } else {
            binding.ivShortTimeInfoContactMobile.visibility = View.GONE
            binding.tvShortTimeInfoContactMobile.visibility = View.GONE
        }
        // 聯絡信箱
        if (jobInfo.contactEmail.isNotEmpty()) {
            binding.tvShortTimeInfoContactEmail.text = jobInfo.contactEmail
            if(jobInfo.contactEmail.contains("先登入")) {
                // 設定文字色
                highlightText(binding.tvShortTimeInfoContactEmail)
            } else {
                binding.tvShortTimeInfoContactEmail.setTextColor(
                    ContextCompat.getColor(this, R.color.blue_700))
            }
            binding.ivShortTimeInfoContactEmail.visibility = View.VISIBLE
            binding.tvShortTimeInfoContactEmail.visibility = View.VISIBLE
        } else {
            binding.ivShortTimeInfoContactEmail.visibility = View.GONE
            binding.tvShortTimeInfoContactEmail.visibility = View.GONE
        }
        // 任務更新時間
        if (jobInfo.jobUpdate.isNotEmpty()) {
            binding.tvShortTimeJobUpdate.visibility = View.VISIBLE
            binding.tvShortTimeJobUpdate.text = jobInfo.jobUpdate
        } else {
            binding.tvShortTimeJobUpdate.visibility = View.GONE
        }
    }

    /**
     * Runs from the fast-apply button: shows the dialog, then asks the presenter to load this job
     * id.
     */
    fun showLoading() {
        loadingDialog.show()
        jobPresenter.loadJobInfo(jobVacancyId)
    }

    override fun showError(message: String) {
        ActivityNavigator.showMessage(this, message)
    }
    override fun submitReport(reportKind: ReportKind, description: String) {
    }


    /**
     * Acts only for the custom result code 200, not RESULT_OK. The "isApplySucess" key is read as
     * spelled, and getBoolean returns false when it is absent. On success it shows a fresh helper
     * and reloads, so alreadyApply refreshes the apply button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200 && data != null) {
            data.extras?.apply {
                val isApplySucess = getBoolean("isApplySucess")
                if (isApplySucess) {
                    fastApplyHelper = FastApplyHelper(this@JobInfoShortTime, supportFragmentManager).also {
                        it.show()
                    }
                    viewModel.loadJobInfo(GetShortTimeJobInfoParameter(jobVacancyId))
                }
            }
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }

    /**
     * binding must be assigned before any observer runs, because every bind method writes through
     * it, and jobVacancyId must be set before the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobInfoShortTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.adView.bind(this, this)
        ScreenTracker.track(this)
        jobVacancyId = intent.getStringExtra("jobVacancyId") ?: ""
        // The load starts before the observers exist. LiveData still delivers the latest value
        // once an observer is registered and the activity is started, so the result is not lost.
        viewModel.loadJobInfo(GetShortTimeJobInfoParameter(jobVacancyId))
        viewModel.apply {
            applyResult.observe(this@JobInfoShortTime) {
                // A null apply result is ignored; a failure shows its message, or the fallback
                // string when the message is empty.
                it?.apply {
                    if (isActive) {
                        if (isSuccess) {
                            fastApplyHelper = FastApplyHelper(this@JobInfoShortTime, supportFragmentManager).also { helper ->
                                helper.show()
                            }
                        } else {
                            showError(message.ifEmpty { getString(R.string.text_javis_call_failed) })
                        }
                    }
                }
            }

            // Any login result, whatever its value, triggers a reload through callbackFactory.
            loginResult.observe(this@JobInfoShortTime) {
                callbackFactory()
            }

            // bindJobInfo runs first because it may request the map, then the company name and the
            // button state follow from the same emission.
            jobInfo.observe(this@JobInfoShortTime) {
                bindJobInfo(it)
                bindCompanyName(it)
                setApplyButtonState(this@JobInfoShortTime, binding.tvShortTimeBottomMenuFastApply, it.alreadyApply)
            }

            errorResult.observe(this@JobInfoShortTime) {
                showError(it)
            }

        }

        // 監聽滾動狀態
        binding.svShortTimeInfo.viewTreeObserver.addOnScrollChangedListener(ScrollChangedListener(this))

        binding.ivShortTimeBack.setSafeOnClickListener {
            onBackPressed()
        }

        with(binding) {
            // ACTION_DIAL and ACTION_SENDTO only open the dialer or mail app with the shown text
            // prefilled; no call is placed and no mail is sent.
            tvShortTimeInfoContactMobile.setSafeOnClickListener {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${tvShortTimeInfoContactMobile.text}")))
            }
            tvShortTimeInfoContactEmail.setSafeOnClickListener {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${tvShortTimeInfoContactEmail.text}")))
            }
            tvShortTimeInfoContactTel.setSafeOnClickListener {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${tvShortTimeInfoContactTel.text}")))
            }
        }

        binding.clShortTimeBottomMenuFastApply.setSafeOnClickListener {
            showLoading()
        }

        // Paired with the unregister call in onDestroy so that the subscriber below is not called
        // after destruction.
        ActivityNavigator.registerEventBus(this)
    }

    override fun onDestroy() {
        ActivityNavigator.unregisterEventBus(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so it can reload through the view model directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        viewModel.loadJobInfo(GetShortTimeJobInfoParameter(jobVacancyId))
    }

    /**
     * The helper exists only after a successful apply, hence the safe call; onResume mirrors it.
     */
    override fun onPause() {
        super.onPause()
        fastApplyHelper?.pause()
    }

    override fun onResume() {
        super.onResume()
        fastApplyHelper?.resume()
        // 檢查是否應該顯示引導箭頭
        if (knownFastApply) {
            binding.clShortTimeFastApplyGuide.visibility = View.GONE
        } else {
            binding.ivShortTimeFastApplyGuide.setOnClickListener {
                knownFastApply = true
                binding.clShortTimeFastApplyGuide.visibility = View.GONE
            }
        }
    }

    /**
     * Runs only after bindJobInfo has requested the map, and bindJobInfo runs from the jobInfo
     * observer, so the job value has been set by then. A latitude or longitude of exactly 0.0
     * counts as missing and hides the whole map section, so (25.03, 0.0) shows no map.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // 檢查經緯度數據是否有效
        if (viewModel.jobInfo.value!!.latitude == 0.0 || viewModel.jobInfo.value!!.longitude == 0.0) {
            binding.clShortTimeMap.visibility = View.GONE
            return
        }

        // 獲取經緯度
        val latitude = viewModel.jobInfo.value!!.latitude
        val longitude = viewModel.jobInfo.value!!.longitude
        val latLng = LatLng(latitude, longitude)

        // 在地圖上添加標記
        googleMap!!.addMarker(MarkerOptions().position(latLng))

        // 移動地圖鏡頭到目標位置
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))

        // 設置導航按鈕
        binding.btnShortTimeRoute.setOnClickListener {
            // Navigates by the job's address text, not by coordinates.
            openMapsNavigation(viewModel.jobInfo.value!!.jobAddress)
        }

        // 設置地圖詳細資訊按鈕
        binding.btnShortTimeMapDetail.setOnClickListener {
            // Passes the coordinates as "lat,lon" text, e.g. "25.033,121.565", which
            // openMapsNavigation then encodes.
            openMapsNavigation("$latitude,$longitude")
        }
    }
}
