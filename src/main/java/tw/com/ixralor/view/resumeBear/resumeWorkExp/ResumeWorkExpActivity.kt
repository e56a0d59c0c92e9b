/*
 * Shows a form for adding or editing one work experience entry of a resume, fills it from the
 * server, and posts the edited values back. onCreate reads the ids from the intent extras and
 * requests the entry. The response reaches the fields through viewModel.loadInitData, whose
 * observer also keeps a copy in resumeWorkExpData. The activity is handed to the fields as their
 * required-field callback, so getCheckRequired keeps the save button state current. saveExperience
 * sends a second form request, and the isEdit and progressStop flags drive the loading dialog
 * around both requests.
 */
package tw.com.ixralor.view.resumeBear.resumeWorkExp

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import network.addApiParams
import hr.CustomViewsRequired
import callback.IntentLauncher
import databinding.ResumeWorkExpBinding
import databinding.ToastLayoutBinding
import ba.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import util.StringBuilderFactory
import okhttp3.MultipartBody
import toast.ToastHolder
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetResumeWorkExpData
import tw.com.ixralor.model.data.requestParameter.SaveResumeWorkExpDataParameter
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumeWorkExpData
import tw.com.ixralor.view.CheckAPIActivity
import i6.ActivityNavigator
import viewmodel.ResumeWorkExpViewModel

/**
 * Acts as the IntentLauncher for the industry and job type fields and as the CustomViewsRequired
 * callback of every required field, so their launches and value changes come back into this class.
 */
class ResumeWorkExpActivity :
    CheckAPIActivity(),
    IntentLauncher,
    CustomViewsRequired {

    /**
     * Assigned in onCreate before anything else touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ResumeWorkExpBinding
    /**
     * ViewModelProvider returns the same view model across configuration changes, and its
     * compositeDisposable owns the subscriptions of both requests below.
     */
    private val viewModel: ResumeWorkExpViewModel by lazy {
        ViewModelProvider(this)[ResumeWorkExpViewModel::class.java]
    }
    /**
     * Created in onCreate, and reached only through safe calls from the isEdit and progressStop
     * observers.
     */
    private var loadingDialog: Dialog? = null

    private var resumeId = ""
    /**
     * An empty experienceId means add mode: the add layout is shown and the edit button hidden. It
     * also decides whether a failed load closes the screen.
     */
    private var experienceId = ""
    private var haveWarning = false
    /**
     * Starts as a default instance and is replaced when the loaded data arrives; onBackPressed
     * compares the fields against whatever it holds at that moment.
     */
    private var resumeWorkExpData = ResumeWorkExpData()

    /**
     * Every screen launched from here comes back through this launcher. A menu's pick goes into
     * the industry or job type field it was opened from, and the save button is re-evaluated.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The same result is handed to both fields, so deciding which field the pick belongs to is
        // left to takePick.
        binding.ctResumeWorkExpIndustry.takePick(it)
        binding.ctResumeWorkExpJobType.takePick(it)
        getCheckRequired()
    }

    /**
     * Lets the content field launch screens through this activity's launchIntent, so its launches
     * get the job type extra and return through resultLauncher.
     */
    private val jobTypeValueGetter = object : IntentLauncher {
        override fun launchIntent(intent: Intent, fieldName: String) {
            this@ResumeWorkExpActivity.launchIntent(intent, fieldName)
        }
    }

    /**
     * The edited text is ignored; each change only re-runs the required-field check.
     */
    private val customEditorListener: (String) -> Unit = {
        getCheckRequired()
    }

    /**
     * A tapped recommended tag's title replaces the job name text.
     */
    private val recommendTagListener: (String) -> Unit = {
        binding.ctResumeWorkExpJobName.value = it
    }

    // Shows the message only for type "1" with non-empty content
    fun handleMessage(type: String, data: MessageData) {
        // Called by the toast observer with the messageStyle and messageData pair a save response
        // sets; "2", "3" and any other type do nothing.
        when (type) {
            "1" -> if (data.content != "") showToast(data.content)
            "2" -> {}
            "3" -> {}
        }
    }

    fun scrollToPosition(index: Int, itemHeight: Int) {
        // Scrolls vertically to index times itemHeight, e.g. index 3 with itemHeight 200 scrolls
        // to y = 600.
        binding.svResumeWorkExp.scrollTo(0, index * itemHeight)
    }

    /**
     * The required-field callback the fields call through CustomViewsRequired; it delegates to
     * checkRequiredFields.
     */
    override fun getCheckRequired() {
        checkRequiredFields()
    }

    // The save button is enabled only when every required field has a value
    fun checkRequiredFields() {
        with(binding) {
            // Only the start of the period is required, so an open-ended job with no end date
            // still enables saving; scale, job grade, annual salary and content are optional.
            btnResumeWorkExpSave.isEnabled = ctResumeWorkExpCompany.value != ""
                    && ctResumeWorkExpIndustry.value != "" && ctResumeWorkExpManageNum.value != ""
                    && ctResumeWorkExpJobType.value != "" && ctResumeWorkExpJobName.value != ""
                    && ctResumeWorkExpDuring.startTime != "" && ctResumeWorkExpMonthlySalary.value != ""
        }
    }

    override fun launchIntent(intent: Intent, fieldName: String) {
        // Only a launch whose fieldName equals the content field's string resource gets the
        // current job type as the "job" extra.
        if (fieldName == getString(R.string.resumeWorkExpContent)) {
            intent.putExtra("job", binding.ctResumeWorkExpJobType.value)
        }
        resultLauncher.launch(intent)
        // Called after launch so the new screen slides in from the bottom while this one stays
        // still.
        overridePendingTransition(R.anim.bottom_in, R.anim.no_change)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeWorkExpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        // Without extras both ids stay empty and the visibility lines are skipped, leaving the
        // layout's own defaults.
        intent.extras?.let {
            resumeId = it.getString("resumeId") ?: ""
            binding.ctResumeWorkExpContent.setResumeId(resumeId)
            experienceId = it.getString("experienceId") ?: ""
            haveWarning = it.getBoolean("haveWarning", false)
            if (experienceId == "") {
                binding.layoutResumeWorkExpAdd.visibility = View.VISIBLE
                binding.btnResumeWorkExpEdit.visibility = View.GONE
            } else {
                binding.layoutResumeWorkExpAdd.visibility = View.GONE
                binding.btnResumeWorkExpEdit.visibility = View.VISIBLE
            }
        }

        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        binding.ctResumeWorkExpScale.setupRecycler()
        binding.ctResumeWorkExpManageNum.setupRecycler()

        // The load request sends resume_id and experience_id; in add mode experience_id is sent as
        // an empty string.
        val getData = GetResumeWorkExpData(resumeId, experienceId)
        val apiClient = viewModel.repository.apiClient
        val requestBuilder = StringBuilderFactory.newFormBuilder(apiClient)
        requestBuilder.setType(MultipartBody.FORM)
        addApiParams(requestBuilder, "resume", "getExperienceEdit", "5")
        requestBuilder.addFormDataPart("resume_id", getData.resumeId)
        requestBuilder.addFormDataPart("experience_id", getData.experienceId)
        // doOnSubscribe sets isEdit on the main thread during subscribe, before the observers
        // below exist; LiveData keeps that value and delivers it once the observer is attached and
        // the activity is started, so the dialog still shows.
        apiClient.service.getResumeWorkExp(requestBuilder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.isEdit.value = true }
            .doFinally { viewModel.progressStop.value = true }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    if (experienceId != "") {
                        // A failed load in edit mode leaves nothing to edit, so the message is
                        // shown and the screen closes; in add mode the error is only printed and
                        // the blank form stays open. A null localizedMessage shows no toast.
                        it.localizedMessage?.let { msg -> showToast(msg) }
                        finish()
                        ActivityNavigator.overrideExitTransition(this@ResumeWorkExpActivity)
                    }
                },
                onNext = { it.body()?.data?.let { data -> viewModel.loadInitData.value = data } }
            )
            .addTo(viewModel.compositeDisposable)

        // The header's back action goes through onBackPressed so the unsaved-changes check applies
        // there too.
        binding.headerResumeWorkExp.setHeaderInterface {
            onBackPressed()
        }

        // The edit and save buttons send the same request; which one the user sees follows
        // experienceId, and only btnResumeWorkExpSave is enabled or disabled by
        // checkRequiredFields.
        binding.btnResumeWorkExpEdit.setOnClickListener {
            saveExperience()
        }
        binding.btnResumeWorkExpHideSalary.setOnClickListener {
            // The toggled state is read only in saveExperience, where selected sends "2" and
            // unselected sends "1" as is_hidden_salary.
            it.isSelected = !it.isSelected
        }
        binding.btnResumeWorkExpSave.setOnClickListener {
            saveExperience()
        }

        // With the activity as launcher, the industry and job type screens return through
        // resultLauncher.
        binding.ctResumeWorkExpIndustry.setInterfaceValueGet(this)
        binding.ctResumeWorkExpJobGrade.setupRecycler()
        binding.ctResumeWorkExpJobGrade.setInterfaceForChange { _, _ -> }
        binding.ctResumeWorkExpJobType.setInterfaceValueGet(this)
        // The content field gets the job type field itself, not a copy of its value.
        binding.ctResumeWorkExpContent.setCustomText(binding.ctResumeWorkExpJobType)
        binding.ctResumeWorkExpContent.setInterfaceValueGet(jobTypeValueGetter)
        binding.ctResumeWorkExpManageNum.setInterfaceForRequired(this)
        binding.ctResumeWorkExpCompany.setInterfaceForRequired(this)
        binding.ctResumeWorkExpCompany.setOnClickAction {
            getCheckRequired()
        }
        binding.ctResumeWorkExpIndustry.setInterfaceForRequired(this)
        binding.ctResumeWorkExpJobType.setInterfaceForRequired(this)
        binding.recommendTagResumeWorkExp.setRecommendTagInterface { _, title -> recommendTagListener(title) }
        binding.ctResumeWorkExpScale.setInterfaceForRequired(this)
        binding.ctResumeWorkExpJobName.setInterfaceForRequired(this)
        binding.ctResumeWorkExpJobName.setCustomEditorInterface(customEditorListener)
        binding.ctResumeWorkExpDuring.setInterfaceForRequired(this)
        binding.ctResumeWorkExpMonthlySalary.setInterfaceForRequired(this)
        with(viewModel) {
            // Any set value, true or not, shows the dialog.
            isEdit.observe(this@ResumeWorkExpActivity) {
                loadingDialog?.show()
            }
            progressStop.observe(this@ResumeWorkExpActivity) {
                // Runs after each request ends, successful or not, so the save button reflects the
                // fields as they are then.
                checkRequiredFields()
                loadingDialog?.dismiss()
            }
            // One flag drives the warning state of the five fields it is applied to.
            setWarningVisible.observe(this@ResumeWorkExpActivity) {
                binding.ctResumeWorkExpMonthlySalary.setWarningVisibility(it)
                binding.ctResumeWorkExpScale.setWarningVisibility(it)
                binding.ctResumeWorkExpContent.setWarningVisibility(it)
                binding.ctResumeWorkExpCompany.setWarningVisibility(it)
                binding.ctResumeWorkExpIndustry.setWarningVisibility(it)
            }
            toast.observe(this@ResumeWorkExpActivity) {
                handleMessage(it.first, it.second)
            }
            loadInitData.observe(this@ResumeWorkExpActivity) {
                with(binding) {
                    // The copy is kept before the fields are written, so onBackPressed treats the
                    // loaded values as the unchanged state.
                    resumeWorkExpData = it
                    ctResumeWorkExpCompany.value = it.company.value
                    ctResumeWorkExpScale.value = it.scale.value
                    ctResumeWorkExpJobGrade.value = it.jobGrade.value
                    ctResumeWorkExpIndustry.value = it.industry.value
                    ctResumeWorkExpManageNum.value = it.manageNum.value
                    ctResumeWorkExpJobType.value = it.jobType.value
                    ctResumeWorkExpDuring.setDateTime(
                        it.during.start.value,
                        it.during.end.value
                    )
                    ctResumeWorkExpAnnualSalary.value = it.annualSalary.value
                    ctResumeWorkExpMonthlySalary.value = it.monthlySalary.value
                    ctResumeWorkExpJobName.value = it.jobName.value
                    ctResumeWorkExpContent.value = it.content.value
                    // Filling values by code goes through this check explicitly, so a fully loaded
                    // entry enables saving straight away.
                    getCheckRequired()
                }
            }
            // The pair holds the item index and the item height passed to scrollToPosition.
            setScrollPosition.observe(this@ResumeWorkExpActivity) {
                scrollToPosition(it.first, it.second)
            }
        }
    }

    fun saveExperience() {
        with(binding) {
            // Clears the error text on each field before a new attempt, so messages from an
            // earlier failed save do not linger.
            ctResumeWorkExpAnnualSalary.setErrorMessage("")
            ctResumeWorkExpCompany.setErrorMessage("")
            ctResumeWorkExpContent.setErrorMessage("")
            ctResumeWorkExpDuring.setErrorMessage("")
            ctResumeWorkExpJobName.setErrorMessage("")
            ctResumeWorkExpJobType.setErrorMessage("")
            ctResumeWorkExpJobName.setErrorMessage("")
            ctResumeWorkExpJobGrade.setErrorMessage("")
            ctResumeWorkExpManageNum.setErrorMessage("")
            ctResumeWorkExpMonthlySalary.setErrorMessage("")
            ctResumeWorkExpScale.setErrorMessage("")
            ctResumeWorkExpIndustry.setErrorMessage("")
            // Collects the current field values in the order the constructor takes them; the
            // hide-salary toggle becomes "2" or "1" here.
            val parameter = SaveResumeWorkExpDataParameter(
                resumeId,
                experienceId,
                ctResumeWorkExpCompany.value,
                ctResumeWorkExpScale.value,
                ctResumeWorkExpIndustry.value,
                ctResumeWorkExpJobType.value,
                ctResumeWorkExpJobGrade.value,
                ctResumeWorkExpJobName.value,
                ctResumeWorkExpManageNum.value,
                ctResumeWorkExpDuring.startTime,
                ctResumeWorkExpDuring.endTime,
                ctResumeWorkExpMonthlySalary.value,
                if (btnResumeWorkExpHideSalary.isSelected) "2" else "1",
                ctResumeWorkExpAnnualSalary.value,
                ctResumeWorkExpContent.value
            )
            val apiClient = viewModel.repository.apiClient
            val requestBuilder = StringBuilderFactory.newFormBuilder(apiClient)
            requestBuilder.setType(MultipartBody.FORM)
            addApiParams(requestBuilder, "resume", "saveExperience", "4")
            requestBuilder.addFormDataPart("resume_id", parameter.resumeId)
            requestBuilder.addFormDataPart("experience_id", parameter.experienceId)
            requestBuilder.addFormDataPart("company", parameter.company)
            requestBuilder.addFormDataPart("scale", parameter.scale)
            requestBuilder.addFormDataPart("industry", parameter.industry)
            requestBuilder.addFormDataPart("job_type", parameter.jobType)
            requestBuilder.addFormDataPart("job_grade", parameter.jobGrade)
            requestBuilder.addFormDataPart("job_name", parameter.jobName)
            requestBuilder.addFormDataPart("manage_num", parameter.manageNum)
            // during_start is always sent, even when empty, while during_end is sent only when
            // set.
            requestBuilder.addFormDataPart("during_start", parameter.duringStart)
            // An empty end date is left out of the request
            if (parameter.duringEnd != "") {
                requestBuilder.addFormDataPart("during_end", parameter.duringEnd)
            }
            requestBuilder.addFormDataPart("monthly_salary", parameter.monthlySalary)
            requestBuilder.addFormDataPart("is_hidden_salary", parameter.isHiddenSalary)
            requestBuilder.addFormDataPart("annual_salary", parameter.annualSalary)
            requestBuilder.addFormDataPart("content", parameter.content)
            // On failure only the error message is shown and the form stays open with its values,
            // so the user can retry.
            apiClient.service.saveResumeWorkExp(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.isEdit.value = true }
                .doFinally { viewModel.progressStop.value = true }
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        it.localizedMessage?.let { msg -> showToast(msg) }
                    },
                    onNext = {
                        viewModel.toast.value = it.body()?.let { body -> body.messageStyle to body.messageData }
                        // A kept save closes the form with RESULT_OK, which reloads the list below it.
                        if (it.body()?.success == true) {
                            // Set before finish so the launching screen receives RESULT_OK.
                            setResult(RESULT_OK)
                            finish()
                            ActivityNavigator.overrideExitTransition(this@ResumeWorkExpActivity)
                        }
                    }
                )
                .addTo(viewModel.compositeDisposable)
        }
    }

    fun showToast(message: String) {
        // Cancels the toast kept in ToastHolder and stores the new one, so a new message replaces
        // the previous one at once.
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast
        val customToast = ToastLayoutBinding.inflate(layoutInflater)
        customToast.tvToastMessage.text = message
        // The custom layout carries the message text.
        toast.view = customToast.root
        // Shown with a short duration, centred, with zero x and y offsets.
        StringBuilderFactory.show(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    /**
     * Example: if only the monthly salary changed from "30000" to "35000", the condition is true
     * and the dialog appears; the hide-salary toggle is not part of the comparison.
     */
    override fun onBackPressed() {
        // Ask before leaving when any field differs from the loaded data
        if (
            resumeWorkExpData.scale.value != binding.ctResumeWorkExpScale.value || resumeWorkExpData.annualSalary.value != binding.ctResumeWorkExpAnnualSalary.value
            || resumeWorkExpData.company.value != binding.ctResumeWorkExpCompany.value || resumeWorkExpData.industry.value != binding.ctResumeWorkExpIndustry.value
            || resumeWorkExpData.during.start.value != binding.ctResumeWorkExpDuring.startTime || resumeWorkExpData.during.end.value != binding.ctResumeWorkExpDuring.endTime
            || resumeWorkExpData.jobType.value != binding.ctResumeWorkExpJobType.value || resumeWorkExpData.jobGrade.value != binding.ctResumeWorkExpJobGrade.value
            || resumeWorkExpData.jobName.value != binding.ctResumeWorkExpJobName.value || resumeWorkExpData.manageNum.value != binding.ctResumeWorkExpManageNum.value
            || resumeWorkExpData.monthlySalary.value != binding.ctResumeWorkExpMonthlySalary.value || resumeWorkExpData.content.value != binding.ctResumeWorkExpContent.value
        ) {
            // Leaving, with its exit transition, runs only from this callback, so backing out of
            // the dialog leaves the form open.
            DialogHelper.showLeaveConfirmDialog(this) {
                super.onBackPressed()
                ActivityNavigator.overrideExitTransition(this)
            }
        } else {
            super.onBackPressed()
            ActivityNavigator.overrideExitTransition(this)
        }
    }
}
