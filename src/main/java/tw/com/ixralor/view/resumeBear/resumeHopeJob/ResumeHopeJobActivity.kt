/*
 * Lets the user edit a resume's desired-job conditions. onCreate sends a multipart request to load
 * the saved conditions. When a last job name is passed and the resume has no conditions yet, it
 * also asks for a job name suggested from work experience. The view model delivers both results as
 * LiveData; the resumeHopeJob observer fills the form and keeps a snapshot in currentHopeJob,
 * which onBackPressed compares against to decide whether to confirm leaving. Picker fields open
 * other screens through launchIntent, and resultLauncher writes the chosen value back by its tag.
 * Saving posts buildSaveData as a form, and handleMessage acts on the reply's type.
 */
package tw.com.ixralor.view.resumeBear.resumeHopeJob

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import network.addApiParams
import zp.AppConfigHolder
import databinding.ResumeHopeJobBinding
import databinding.ToastLayoutBinding
import dialog.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import hr.CustomViewsRequired
import callback.IntentLauncher
import i6.ActivityNavigator
import util.StringBuilderFactory
import okhttp3.MultipartBody
import toast.ToastHolder
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetResumeHopeJobData
import tw.com.ixralor.model.data.requestParameter.SaveResumeHopeJobData
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumeHopeJobData
import tw.com.ixralor.model.data.resumeCenter.TextValueData
import tw.com.ixralor.utils.customView.CustomEditorInterface
import fr.HeaderInterface
import adapter.RecommendTagInterface
import hr.ApiSubscriber
import tw.com.ixralor.view.CheckAPIActivity
import cy.ActionConsumer
import viewmodel.ResumeHopeJobAction
import viewmodel.ResumeHopeJobCallback
import viewmodel.ResumeHopeJobViewModel

/**
 * The activity passes itself to the form widgets as their required-field listener and value
 * getter, so getCheckRequired and launchIntent are where those widgets call back into the screen.
 */
class ResumeHopeJobActivity : CheckAPIActivity(), IntentLauncher, CustomViewsRequired {

    /**
     * Set in onCreate before any other member touches the views; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var binding: ResumeHopeJobBinding
    /**
     * Lazy, so the ViewModelProvider lookup only happens on first use, after the activity exists;
     * the provider returns the same view model across configuration changes.
     */
    val viewModel: ResumeHopeJobViewModel by lazy {
        ViewModelProvider(this)[ResumeHopeJobViewModel::class.java]
    }
    /**
     * Sent as "1" when true and as an empty string when false; the loaded data overwrites it.
     */
    var allowDispatch = true
    /**
     * An empty string means a free salary range, while "1" and "2" lock it. It is set by the
     * loaded data, by the two toggle texts, by the salary_type picker result and by
     * salaryTypeChoose.
     */
    var salaryType = ""
    var lastSelectedText = ""
    var resumeId = ""
    /**
     * Holds default values until the load arrives, so a back press before then compares the form
     * against those defaults.
     */
    var currentHopeJob = ResumeHopeJobData()

    /**
     * Evaluated when the activity object is constructed; the !! throws there if
     * AppConfigHolder.appMenu is still null.
     */
    val checkAppMenu: CheckAppMenu = AppConfigHolder.appMenu!!
    /**
     * Read from the extras; it picks the header icon and whether leaving uses the close or the
     * back transition.
     */
    var needCancelIcon = false
    var haveWarning = false

    /**
     * Created in onCreate. The loading LiveData shows and hides it, and the result observers
     * dismiss it; safe calls cover the time before it exists.
     */
    var loadingDialog: Dialog? = null

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val tag = result.data?.getStringExtra("tag").orEmpty()
            // Missing extras become empty strings, so a cancelled pick or an unknown tag matches
            // no branch and changes nothing.
            val value = result.data?.getStringExtra("value").orEmpty()
            when (tag) {
                "job_type" -> {
                    binding.customJobType.setValue(value)
                }
                "salary_type" -> {
                    // This branch only stores the type; the salary views are not refreshed here.
                    salaryType = value
                }
                "work_start_type" -> {
                    binding.customWorkStartType.value = value
                }
                "industry" -> {
                    binding.customIndustry.setValue(value)
                }
                "location" -> {
                    binding.customLocation.setValue(value)
                }
            }
            // Runs for every returned result, cancelled ones included, to play the slide-down
            // exit.
            overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
        }

    val jobNameEditorInterface = object : CustomEditorInterface {
        override fun setCursor(messageEditText: EditText) {
            // Moves the cursor to the end of the text; the !! throws if the field's text is null.
            messageEditText.setSelection(messageEditText.text!!.length)
        }
    }

    val recommendTagInterface = object : RecommendTagInterface {
        override fun clickListener(clickPosition: Int, title: String) {
            // Only the tapped title is used; clickPosition is ignored.
            binding.customJobName.value = title
        }
    }

    val experienceTagInterface = object : RecommendTagInterface {
        override fun clickListener(clickPosition: Int, title: String) {
            // Same handling as the recommended tags: the tapped title replaces the job name.
            binding.customJobName.value = title
        }
    }

    // Shows the salary type hint and locks the salary range for the fixed types "1" and "2"
    fun updateSalaryTypeView(type: String) {
        when (type) {
            "1" -> {
                binding.tvSalaryType.visibility = View.VISIBLE
                binding.tvSalaryType.text = "與公司面談後討論"
                binding.customSalaryMin.setInputEnabled(false)
                binding.tvSalaryDash.visibility = View.INVISIBLE
                binding.customSalaryMax.visibility = View.INVISIBLE
                binding.tvSalaryError.text = ""
            }
            "2" -> {
                binding.tvSalaryType.visibility = View.VISIBLE
                binding.tvSalaryType.text = "由公司規定為主"
                binding.customSalaryMin.setInputEnabled(false)
                binding.tvSalaryDash.visibility = View.INVISIBLE
                binding.customSalaryMax.visibility = View.INVISIBLE
                binding.tvSalaryError.text = ""
            }
            else -> {
                binding.tvSalaryType.visibility = View.GONE
                binding.tvSalaryType.text = ""
                binding.customSalaryMin.setInputEnabled(true)
                binding.tvSalaryDash.visibility = View.VISIBLE
                binding.customSalaryMax.visibility = View.VISIBLE
            }
        }
    }

    /**
     * For type "1", a non-empty message content is shown as a centered custom toast. For type "2"
     * with style "1", the activity returns result code 303 and finishes. Any other combination,
     * including type "3", does nothing here.
     */
    fun handleMessage(type: String, message: MessageData) {
        when (type) {
            "1" -> {
                if (message.content != "") {
                    val content = message.content
                    // Cancels any toast still on screen and stores the new one, so toasts replace
                    // each other instead of queueing.
                    ToastHolder.toast?.cancel()
                    val toast = Toast(this)
                    ToastHolder.toast = toast
                    val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
                    toastBinding.tvMessage.text = content
                    toast.view = toastBinding.root
                    StringBuilderFactory.showWithGravity(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
                }
            }
            "2" -> {
                if (message.style == "1") {
                    val intent = Intent()
                    // The form is rebuilt from the widgets at this moment, so the caller gets
                    // exactly what was submitted together with the message title and text.
                    intent.putExtra("SaveResumeHopeJobData", buildSaveData())
                    intent.putExtra("messageTitle", message.title)
                    intent.putExtra("messageText", message.content)
                    intent.putExtra("messageBtnText", "同步")
                    intent.putExtra("isReload", true)
                    // The caller's result handler sees code 303 and the extras above;
                    // finishWithTransition closes this screen afterwards.
                    setResult(303, intent)
                    ActivityNavigator.finishWithTransition(this)
                }
            }
            "3" -> {
            }
        }
    }

    override fun getCheckRequired() {
        // Each required-field change from a widget re-checks the save button.
        updateSaveButtonState()
    }

    fun updateSaveButtonState() {
        // Six fields must be non-empty. Vacation reports to this listener but is not part of the
        // check, and neither are salary, industry nor the start date. Example: if everything is
        // filled except work start type, the button stays disabled.
        binding.btnSave.isEnabled = (
            binding.customJobName.value != "" &&
                binding.customJobType.value != "" &&
                binding.customGrade.value != "" &&
                binding.customPeriod.value != "" &&
                binding.customLocation.value != "" &&
                binding.customWorkStartType.value != ""
            )
    }

    fun buildSaveData(): SaveResumeHopeJobData {
        // Reads every widget at call time; salary min and max are sent as typed even when
        // salaryType "1" or "2" has locked them.
        return SaveResumeHopeJobData(
            resumeId = resumeId,
            jobName = binding.customJobName.value,
            jobType = binding.customJobType.value,
            grade = binding.customGrade.value,
            allowDispatch = if (allowDispatch) "1" else "",
            period = binding.customPeriod.value,
            location = binding.customLocation.value,
            vacation = binding.customVacation.value,
            salaryType = salaryType,
            salaryMin = binding.customSalaryMin.value,
            salaryMax = binding.customSalaryMax.value,
            workStartType = binding.customWorkStartType.value,
            workStartDate = binding.customWorkStartDate.value,
            industry = binding.customIndustry.value,
        )
    }

    /**
     * Clears the previous error texts first, so only errors from this attempt remain visible. The
     * salary error lives in a plain TextView, so it is reset by clearing its text.
     */
    fun saveHopeJobCondition() {
        binding.customGrade.setErrorMessage("")
        binding.customIndustry.setErrorMessage("")
        binding.customJobName.setErrorMessage("")
        binding.customJobType.setErrorMessage("")
        binding.customLocation.setErrorMessage("")
        binding.customPeriod.setErrorMessage("")
        binding.tvSalaryError.text = ""
        binding.customVacation.setErrorMessage("")
        binding.customWorkStartType.setErrorMessage("")
        val data = buildSaveData()
        val apiClient = viewModel.repository.apiClient
        val builder = StringBuilderFactory.newFormBuilder(apiClient)
        builder.setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "saveJobCondition", "4")
        builder.addFormDataPart("resume_id", data.resumeId)
        builder.addFormDataPart("job_name", data.jobName)
        builder.addFormDataPart("job_type", data.jobType)
        builder.addFormDataPart("grade", data.grade)
        builder.addFormDataPart("allow_dispatch", data.allowDispatch)
        builder.addFormDataPart("period", data.period)
        builder.addFormDataPart("location", data.location)
        builder.addFormDataPart("vacation", data.vacation)
        builder.addFormDataPart("salary_type", data.salaryType)
        builder.addFormDataPart("salary_min", data.salaryMin)
        builder.addFormDataPart("salary_max", data.salaryMax)
        builder.addFormDataPart("work_start_type", data.workStartType)
        builder.addFormDataPart("work_start_date", data.workStartDate)
        builder.addFormDataPart("industry", data.industry)
        val requestBody = builder.build()
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views.
        val request = apiClient.service.saveHopeJob(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        (
            request.doOnSubscribe(ActionConsumer(4, ResumeHopeJobCallback(viewModel, 7)))
                .doFinally(ResumeHopeJobAction(viewModel, 1))
                .subscribeBy(
                    onError = ResumeHopeJobCallback(viewModel, 8),
                    onNext = ResumeHopeJobCallback(viewModel, 9),
                )
        ).addTo(viewModel.compositeDisposable)
    }

    override fun onBackPressed() {
        // Ask before leaving when the form differs from the loaded data
        val haveSave = when {
            // The first differing field decides the result; later checks are skipped.
            currentHopeJob.jobName.value != binding.customJobName.value -> true
            currentHopeJob.jobType.value != binding.customJobType.value -> true
            currentHopeJob.grade.value != binding.customGrade.value -> true
            currentHopeJob.allowDispatch.value != allowDispatch -> true
            currentHopeJob.period.value != binding.customPeriod.value -> true
            currentHopeJob.location.value != binding.customLocation.value -> true
            currentHopeJob.vacation.value != binding.customVacation.value -> true
            // A stored 0 is skipped because the observer shows 0 as an empty field. Example:
            // stored 30000 with the field at "30000" is unchanged, while clearing the field counts
            // as a change. A stored 0 never counts, whatever is typed.
            currentHopeJob.salary.min.value != 0 && currentHopeJob.salary.min.value.toString() != binding.customSalaryMin.value -> true
            currentHopeJob.salary.max.value != 0 && currentHopeJob.salary.max.value.toString() != binding.customSalaryMax.value -> true
            currentHopeJob.salary.type.value != salaryType -> true
            currentHopeJob.workStart.date.value != binding.customWorkStartDate.value -> true
            currentHopeJob.workStart.type.value != binding.customWorkStartType.value -> true
            currentHopeJob.industry.value != binding.customIndustry.value -> true
            else -> false
        }
        if (haveSave) {
            // Leaving only happens inside the confirm callback. The transition is overridden right
            // after super.onBackPressed so that it applies to the finishing activity.
            DialogHelper.showConfirmDialog(this) {
                super.onBackPressed()
                if (needCancelIcon) {
                    ActivityNavigator.overrideCloseTransition(this@ResumeHopeJobActivity)
                } else {
                    ActivityNavigator.overrideBackTransition(this@ResumeHopeJobActivity)
                }
            }
        } else {
            super.onBackPressed()
            if (needCancelIcon) {
                ActivityNavigator.overrideCloseTransition(this@ResumeHopeJobActivity)
            } else {
                ActivityNavigator.overrideBackTransition(this@ResumeHopeJobActivity)
            }
        }
    }

    /**
     * The binding must be inflated and set before any view is touched. The extras are read before
     * the header setup, because setDefaultBackIcon and the header callback use needCancelIcon.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeHopeJobBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        intent?.extras?.apply {
            // Without extras, resumeId stays empty and both requests send an empty resume_id.
            resumeId = getString("resumeId").orEmpty()
            val lastJobName = getString("lastJobName", "")
            val hasHopeJob = getBoolean("hasHopeJob", false)
            // The suggestion is only requested when a previous job name exists and the resume has
            // no saved conditions yet.
            if (lastJobName != "" && !hasHopeJob) {
                val apiClient = viewModel.repository.apiClient
                val builder = StringBuilderFactory.newFormBuilder(apiClient)
                builder.setType(MultipartBody.FORM)
                addApiParams(builder, "keyword", "getJobNameByExperiences", "")
                val requestBody = builder.addFormDataPart("resume_id", resumeId).build()
                (
                    apiClient.service.getJobNameByExperiences(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = ResumeHopeJobCallback(viewModel, 0),
                            onNext = ResumeHopeJobCallback(viewModel, 1),
                        )
                ).addTo(viewModel.compositeDisposable)
            }
            needCancelIcon = getBoolean("needCancelIcon", false)
            haveWarning = getBoolean("haveWarning", false)
        }
        // Created after the suggestion request is subscribed; the autoJobNameError observer uses a
        // safe call, so a null dialog is tolerated.
        loadingDialog = ActivityNavigator.createLoadingDialog(this)
        val data = GetResumeHopeJobData(resumeId)
        val apiClient = viewModel.repository.apiClient
        val builder = StringBuilderFactory.newFormBuilder(apiClient)
        builder.setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "getJobConditionEdit", "4")
        builder.addFormDataPart("resume_id", data.resumeId)
        val requestBody = builder.build()
        val request = apiClient.service.getHopeJob(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        (
            request.doOnSubscribe(ActionConsumer(3, ResumeHopeJobCallback(viewModel, 4)))
                .doFinally(ResumeHopeJobAction(viewModel, 0))
                .subscribeBy(
                    onError = ResumeHopeJobCallback(viewModel, 5),
                    onNext = ResumeHopeJobCallback(viewModel, 6),
                )
        ).addTo(viewModel.compositeDisposable)
        // These four list-type widgets prepare their option lists before the load result sets
        // their values.
        binding.customGrade.setupRecycler()
        binding.customPeriod.setupRecycler()
        binding.customVacation.setupRecycler()
        binding.customWorkStartType.setupRecycler()
        binding.customJobName.setCustomEditorInterface(jobNameEditorInterface)
        val workStartDate = binding.customWorkStartDate
        // Shrinks the start-date title to 12sp and shows its required marker, although the save
        // button check does not include this field.
        workStartDate.binding.includeCustomTextPicker.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val tvCustomTextRequired = workStartDate.binding.includeCustomTextPicker.tvRequired
        tvCustomTextRequired.visibility = View.VISIBLE
        binding.tagRecommendJobName.setRecommendTagInterface(recommendTagInterface)
        binding.tagExperienceJobName.setRecommendTagInterface(experienceTagInterface)
        binding.customHeader.apply {
            setDefaultBackIcon(needCancelIcon)
            setHeaderInterface(
                object : HeaderInterface {
                    override fun changeFragment(id: Int) {
                        // The back path, including the unsaved-changes prompt, runs for header id
                        // 1, and for any id when the cancel icon is used.
                        if (id == 1 || needCancelIcon) {
                            onBackPressed()
                        }
                    }
                },
            )
        }
        binding.customWorkStartType.apply {
            setInterfaceForChange(
                object : ApiSubscriber {
                    override fun onValueChanged(value: String, text: String) {
                    }
                },
            )
        }
        // These three pickers receive this activity as their value getter, which is how they reach
        // launchIntent and, through it, resultLauncher.
        binding.customJobType.setInterfaceValueGet(this)
        binding.customLocation.setInterfaceValueGet(this)
        binding.customIndustry.setInterfaceValueGet(this)
        binding.tvSalaryTypeInterview.setOnClickListener {
            // Tapping the active type clears it and tapping the other switches to it. Example: "1"
            // tapped on interview becomes "", while "" tapped on company becomes "2".
            salaryType = if (salaryType == "1") "" else "1"
            updateSalaryTypeView(salaryType)
        }
        binding.tvSalaryTypeCompany.setOnClickListener {
            salaryType = if (salaryType == "2") "" else "2"
            updateSalaryTypeView(salaryType)
        }
        binding.btnSave.setOnClickListener {
            saveHopeJobCondition()
        }
        // Copies each field of the loaded data into its widget, keeps the data as the back-press
        // baseline, and re-checks the save button once all values are in place.
        viewModel.resumeHopeJob.observe(this) {
            loadingDialog?.dismiss()
            currentHopeJob = it
            binding.customJobName.value = it.jobName.value
            binding.customJobType.setValue(it.jobType.value)
            binding.customGrade.value = it.grade.value
            binding.customPeriod.value = it.period.value
            binding.customLocation.setValue(it.location.value)
            binding.customVacation.value = it.vacation.value
            binding.customWorkStartType.value = it.workStart.type.value
            binding.customWorkStartDate.setValue(it.workStart.date.value)
            binding.customIndustry.setValue(it.industry.value)
            // A stored 0 is shown as an empty field rather than "0".
            binding.customSalaryMin.value = (
                if (it.salary.min.value == 0) {
                    ""
                } else {
                    it.salary.min.value.toString()
                }
            )
            binding.customSalaryMax.value = (
                if (it.salary.max.value == 0) {
                    ""
                } else {
                    it.salary.max.value.toString()
                }
            )
            allowDispatch = it.allowDispatch.value
            salaryType = it.salary.type.value
            updateSalaryTypeView(salaryType)
            updateSaveButtonState()
        }
        // The suggestion is offered only when it is non-empty and the job name field is still
        // empty; it replaces the experience tag list with a single tag whose text and value are
        // both the name.
        viewModel.autoJobName.observe(this) {
            if (binding.customJobName.value == "" && it != "") {
                binding.tagExperienceJobName.setList(arrayListOf(TextValueData(it, it)))
                lastSelectedText = it
            }
        }
        viewModel.autoJobNameError.observe(this) {
            loadingDialog?.dismiss()
        }
        // The save reply closes the loading dialog and is then routed by its type to
        // handleMessage.
        viewModel.saveHopeJob.observe(this) {
            loadingDialog?.dismiss()
            handleMessage(it.type, it.message)
        }
        viewModel.salaryTypeChoose.observe(this) {
            salaryType = it
            updateSalaryTypeView(it)
        }
        // Mirrors the view model's loading flag onto the dialog.
        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        // Registered after the observers; vacation reports changes too, even though
        // updateSaveButtonState ignores it.
        binding.customJobName.setInterfaceForRequired(this)
        binding.customJobType.setInterfaceForRequired(this)
        binding.customGrade.setInterfaceForRequired(this)
        binding.customPeriod.setInterfaceForRequired(this)
        binding.customLocation.setInterfaceForRequired(this)
        binding.customVacation.setInterfaceForRequired(this)
        binding.customWorkStartType.setInterfaceForRequired(this)
    }

    override fun launchIntent(intent: Intent?, fieldName: String) {
        // fieldName is not used; the tag in the returned intent decides which field is updated.
        resultLauncher.launch(intent)
        overridePendingTransition(R.anim.bottom_in, R.anim.no_change)
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }
}
