/*
 * Hosts an edit screen for one resume section, chosen by the apiName extra. onCreate reads the
 * launch extras. setupApiSpecificUI then shows the matching layout and subscribes a repository
 * call whose success and error handlers receive the shared ResumeOtherViewModel. observeViewModel
 * wires that view model's LiveData streams to observers built around this activity. User choices
 * arrive through onDialogResult, onOptionsSelected and onActivityResult, which write text and
 * codes into the shared ResumeConditionState object and into fields such as engagedIndustryValues
 * and jobStatusValues. confirmExit reads those same values to decide whether leaving needs a
 * confirmation dialog, and onKeyDown routes the back key there.
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import be.ResumeConditionState
import input.SalaryInputBinder
import bi.BackConfirmDialog
import bi.BackConfirmListener
import injection.ActivityInjector
import toast.ToastHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ki.BackClickListener
import ki.BaseResumeActivity
import ki.JobDescriptionFocusListener
import ki.JobPayClickListener
import ki.JobStatusClickListener
import ki.OtherEditCloseObserver
import ki.OtherEditDataObserver
import ki.OtherEditErrorObserver
import ki.OtherEditFinishObserver
import ki.OtherEditLoadingObserver
import ki.OtherEditResultObserver
import ki.OtherEditSaveObserver
import ki.OtherEditStateObserver
import ki.OtherEditToastObserver
import ki.SaveOtherClickListener
import ki.UseJobDescExpClickListener
import ki.VacationClickListener
import i6.ActivityNavigator
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.EditResumeOtherData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import vj.EngagedErrorHandler
import vj.EngagedSuccessHandler
import vj.JobDescErrorHandler
import vj.JobDescSuccessHandler
import vj.JobDescViewErrorHandler
import vj.JobDescViewSuccessHandler
import vj.JobStatusErrorHandler
import vj.JobStatusSuccessHandler
import vj.PayErrorHandler
import vj.PaySuccessHandler
import vj.ResumeOtherViewModel
import vj.VacationErrorHandler
import vj.VacationSuccessHandler
import factory.ViewModelFactory

class ResumeOtherEditActivity : BaseResumeActivity() {

    /**
     * Loading dialog built in onCreate; it stays null until then.
     */
    var progressDialog: Dialog? = null
    /**
     * Created on first access through the shared ViewModelFactory instance and scoped to this
     * activity by ViewModelProvider, so the repository, disposables and LiveData all live on this
     * one object.
     */
    val viewModel: ResumeOtherViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory.Holder.instance).get(ResumeOtherViewModel::class.java)
    }
    /**
     * Launch parameters copied from the intent extras in onCreate. Each falls back to an empty
     * string when its extra is missing, so the when blocks on apiName then match no branch.
     */
    var action: String = ""
    var apiName: String = ""
    var resumeId: String = ""
    /**
     * Set by parseValuePair and left unchanged when it receives an empty string.
     */
    var leftValue: String = ""
    var rightValue: String = ""
    var jobTypeValue: String = ""
    /**
     * Raw picker strings from onActivityResult, each expected to end with one separator character
     * that is dropped before splitting.
     */
    var selectedNames = ""
    var selectedValues = ""
    /**
     * Comma-joined industry values from onActivityResult; confirmExit treats any non-empty value
     * as unsaved input for the 3-b section.
     */
    var engagedIndustryValues: String = ""
    /**
     * Comma-joined option keys built by onOptionsSelected; a non-empty value counts as unsaved
     * input for 3-e.
     */
    var jobStatusValues: String = ""
    val jobStatusOptions = arrayListOf<RadioGroupData>()
    val vacationOptions = arrayListOf<RadioGroupData>()
    val payOptions = arrayListOf<RadioGroupData>()
    val nowPayOptions = arrayListOf<RadioGroupData>()

    /**
     * Shows the message in the custom blue toast layout rather than the platform default.
     */
    override fun showToast(message: String) {
        // Cancelling the toast held in ToastHolder before replacing it keeps only one of these
        // toasts on screen, even across rapid calls.
        ToastHolder.toast?.cancel()
        ToastHolder.toast = Toast(this)
        val layout = layoutInflater.inflate(
            R.layout.custom_blue_toast,
            findViewById<ViewGroup>(R.id.customBlueToastContainer)
        )

        layout.findViewById<TextView>(R.id.textView).apply {
            this.text = message
        }
        ToastHolder.toast?.apply {
            duration = Toast.LENGTH_SHORT
            view = layout
            // DEFAULT_CODE supplies zero x and y offsets, so the toast sits exactly at screen
            // center.
            setGravity(Gravity.CENTER, DEFAULT_CODE, DEFAULT_CODE)
        }?.show()

    }

    /**
     * Leaves with result code 303 only when the listener's onConfirm runs; otherwise the activity
     * stays open.
     */
    private fun showBackConfirmDialog() {
        val backDialog = BackConfirmDialog()
        backDialog.listener = object : BackConfirmListener {
            override fun onConfirm() {
                setResult(303)
                finish()
            }
        }
        backDialog.show(supportFragmentManager, "BackDialog")
    }

    /**
     * Decides per apiName whether the screen holds input worth confirming. Sections 3-a and
     * job_desc_view look at the description text, 3-b and 3-e at the joined value fields, and 3-c
     * and 3-d at the shared ResumeConditionState codes. Any other apiName never asks and exits at
     * once with result 303.
     */
    fun confirmExit() {
        val hasUnsavedData = when (apiName) {
            "3-a", "job_desc_view" -> {
                val content = findViewById<EditText>(R.id.inputJobDescription).text.toString()
                content.isNotEmpty()
            }

            "3-b" -> {
                engagedIndustryValues.isNotEmpty()
            }

            "3-c" -> {
                // Anything but code "1" counts as changed, including the empty code that
                // onBackPressed leaves behind.
                ResumeConditionState.vacationCode != "1"
            }

            "3-d" -> {
                // Pay counts as untouched only when all five checks hold. For example, payCode
                // "1", nowPayCode "7" and three empty fields give isFullyDefault true, so the
                // screen exits silently. Typing "30000" into minPayContent flips it to false and
                // brings up the dialog.
                val isFullyDefault = ResumeConditionState.payCode == "1" &&
                        ResumeConditionState.nowPayCode == "7" &&
                        findViewById<EditText>(R.id.minPayContent).text.toString().isEmpty() &&
                        findViewById<EditText>(R.id.maxPayContent).text.toString().isEmpty() &&
                        findViewById<EditText>(R.id.monthPayContent).text.toString().isEmpty()
                !isFullyDefault
            }

            "3-e" -> {
                jobStatusValues.isNotEmpty()
            }

            else -> false
        }

        // The same result code 303 is set on both paths, so the caller cannot tell a confirmed
        // exit from a silent one.
        if (hasUnsavedData) {
            showBackConfirmDialog()
        } else {
            setResult(303)
            finish()
        }
    }

    /**
     * Resets the listed ResumeConditionState text, code and value fields to empty strings and
     * clears ConditionList. Because that state is shared, the next screen that reads it starts
     * blank.
     */
    override fun onBackPressed() {
        ResumeConditionState.hopeJobCategoryText = ""
        ResumeConditionState.hopeWorkPlaceText = ""
        ResumeConditionState.hopeJobNatureText = ""
        ResumeConditionState.vacationText = ""
        ResumeConditionState.vacationCode = ""
        ResumeConditionState.payText = ""
        ResumeConditionState.payCode = ""
        ResumeConditionState.nowPayText = ""
        ResumeConditionState.nowPayCode = ""
        ResumeConditionState.jobStatusText = ""

        ResumeConditionState.workShiftText = ""
        ResumeConditionState.workShiftValue = ""
        ResumeConditionState.availableDateText = ""
        ResumeConditionState.availableDateValue = ""
        ResumeConditionState.hopeIndustryText = ""
        ResumeConditionState.hopeIndustryValue = ""
        ResumeConditionState.jobDescriptionText = ""
        ResumeConditionState.jobDescriptionValue = ""
        ResumeConditionState.workExperienceText = ""
        ResumeConditionState.educationText = ""
        ResumeConditionState.educationValue = ""
        ResumeConditionState.schoolNameText = ""
        ResumeConditionState.schoolNameValue = ""
        ResumeConditionState.departmentText = ""
        ResumeConditionState.departmentValue = ""
        ResumeConditionState.languageText = ""
        ResumeConditionState.languageValue = ""
        ResumeConditionState.skillText = ""
        ResumeConditionState.skillValue = ""
        ResumeConditionState.licenseText = ""
        ResumeConditionState.licenseValue = ""
        ResumeConditionState.computerSkillText = ""
        ResumeConditionState.computerSkillValue = ""
        ResumeConditionState.autobiographyText = ""
        ResumeConditionState.autobiographyValue = ""
        ResumeConditionState.attachmentText = ""
        ResumeConditionState.attachmentValue = ""
        ResumeConditionState.contactText = ""
        ResumeConditionState.contactValue = ""
        ResumeConditionState.drivingLicenseText = ""
        ResumeConditionState.drivingLicenseValue = ""

        ConditionList.clear()
    }


    /**
     * Order matters: the extras must be read before setupApiSpecificUI, because every branch there
     * depends on apiName and jobTypeValue. The click listeners and observers are attached only
     * after the section layout is chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resume_other_edit)
        // Created before any request starts, so the loading observer has a dialog to show.
        progressDialog = ActivityNavigator.createLoadingDialog(this)
        // The qualified this@ is needed because action inside this run block would otherwise
        // resolve to the Intent's own action property.
        intent?.run {
            this@ResumeOtherEditActivity.action = getStringExtra("action") ?: ""
            apiName = getStringExtra("apiName") ?: ""
            resumeId = getStringExtra("resumeID") ?: ""
            jobTypeValue = getStringExtra("jobTypeValue") ?: ""
        }

        ActivityInjector.inject(this)

        // A single request object carries action, apiName and resumeID to whichever repository
        // call the section uses.
        val editResumeOtherData = EditResumeOtherData(
            action = action,
            apiName = apiName,
            resumeID = resumeId
        )
        setupApiSpecificUI(editResumeOtherData)
        setupClickListeners()
        observeViewModel()
    }

    /**
     * Each branch relabels the shared title and label views, starts one repository call and makes
     * one section layout visible. An apiName that matches no branch leaves every section in its
     * layout default state and starts no request.
     */
    private fun setupApiSpecificUI(editResumeOtherData: EditResumeOtherData) {
        when (apiName) {
            "3-a" -> {
                findViewById<TextView>(R.id.addJobDescriptionTitle).text =
                    getString(R.string.youtHopeJobDescription)
                findViewById<TextView>(R.id.jobDescriptionLabel).text =
                    getString(R.string.hopeJobDescription)
                val target = findViewById<EditText>(R.id.inputJobDescription)
                val targetLine = findViewById<View>(R.id.JobDescriptionLine)
                SalaryInputBinder.bind(target, targetLine, this)
                // The request runs on the io scheduler and its result is delivered on the main
                // thread. The handlers therefore reach the view model on the UI thread, where its
                // LiveData observers run.
                val disposable = viewModel.repository.editOther(editResumeOtherData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = JobDescSuccessHandler(viewModel),
                        onError = JobDescErrorHandler(viewModel)
                    )
                // The subscription is kept in the view model's CompositeDisposable, so its
                // lifetime follows that container and not this activity.
                viewModel.compositeDisposable.add(disposable)

                findViewById<ScrollView>(R.id.editJobDescription).visibility = View.VISIBLE

                // The description example link is offered only when a job type was passed in; an
                // empty jobTypeValue hides it.
                if (jobTypeValue != "") {
                    findViewById<TextView>(R.id.useJobDescriptionExp).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.useJobDescriptionExp).visibility = View.GONE
                }
                findViewById<EditText>(R.id.inputJobDescription).onFocusChangeListener =
                    JobDescriptionFocusListener(this)
            }

            "3-b" -> {
                findViewById<TextView>(R.id.addJobDescriptionTitle).text =
                    getString(R.string.youEngaged_In_Industry)
                findViewById<TextView>(R.id.jobDescriptionLabel).text =
                    getString(R.string.Engaged_In_Industry)

                val disposable = viewModel.repository.editOther(editResumeOtherData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = EngagedSuccessHandler(viewModel),
                        onError = EngagedErrorHandler(viewModel)
                    )
                viewModel.compositeDisposable.add(disposable)

                findViewById<ConstraintLayout>(R.id.engagedInIndustryLayout).visibility = View.VISIBLE
            }

            "3-c" -> {
                findViewById<TextView>(R.id.addJobDescriptionTitle).text =
                    getString(R.string.youhopeleaveSystem)
                findViewById<TextView>(R.id.jobDescriptionLabel).text =
                    getString(R.string.hopeleaveSystem)

                val disposable = viewModel.repository.editOther(editResumeOtherData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = VacationSuccessHandler(viewModel),
                        onError = VacationErrorHandler(viewModel)
                    )
                viewModel.compositeDisposable.add(disposable)

                findViewById<ConstraintLayout>(R.id.vacationLayout).visibility = View.VISIBLE
            }

            "3-d" -> {
                // This section sets only the title, from a literal string, and leaves
                // jobDescriptionLabel unchanged.
                findViewById<TextView>(R.id.addJobDescriptionTitle).text = "您的期望薪資與目前薪資 "

                val disposable = viewModel.repository.editOther(editResumeOtherData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = PaySuccessHandler(viewModel),
                        onError = PayErrorHandler(viewModel)
                    )
                viewModel.compositeDisposable.add(disposable)

                // Only the minimum and maximum pay fields get SalaryInputBinder; monthPayContent
                // is not bound here.
                val target = findViewById<EditText>(R.id.minPayContent)
                val targetLine = findViewById<View>(R.id.minPayContentLine)
                SalaryInputBinder.bind(target, targetLine, this)
                val target2 = findViewById<EditText>(R.id.maxPayContent)
                val targetLine2 = findViewById<View>(R.id.maxPayContentLine)
                SalaryInputBinder.bind(target2, targetLine2, this)
                findViewById<ScrollView>(R.id.payLayout).visibility = View.VISIBLE
            }

            "3-e" -> {
                findViewById<TextView>(R.id.addJobDescriptionTitle).text = "您的求職身分"

                val disposable = viewModel.repository.editOther(editResumeOtherData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = JobStatusSuccessHandler(viewModel),
                        onError = JobStatusErrorHandler(viewModel)
                    )
                viewModel.compositeDisposable.add(disposable)

                findViewById<ConstraintLayout>(R.id.JobStatusLayout).visibility = View.VISIBLE
            }

            "job_desc_view" -> {
                findViewById<TextView>(R.id.addJobDescriptionTitle).text =
                    getString(R.string.youtHopeJobDescription)
                findViewById<TextView>(R.id.jobDescriptionLabel).text =
                    getString(R.string.hopeJobDescription)

                // This variant calls editJobDesc instead of editOther and uses its own handlers.
                // Unlike 3-a, it does not bind SalaryInputBinder to the description field.
                val disposable = viewModel.repository.editJobDesc(editResumeOtherData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = JobDescViewSuccessHandler(viewModel),
                        onError = JobDescViewErrorHandler(viewModel)
                    )
                viewModel.compositeDisposable.add(disposable)

                findViewById<ScrollView>(R.id.editJobDescription).visibility = View.VISIBLE

                if (jobTypeValue != "") {
                    findViewById<TextView>(R.id.useJobDescriptionExp).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.useJobDescriptionExp).visibility = View.GONE
                }
                findViewById<EditText>(R.id.inputJobDescription).onFocusChangeListener =
                    JobDescriptionFocusListener(this)
            }
        }
    }

    /**
     * Listeners are attached for every section whatever the apiName, including layouts that stay
     * hidden. Each listener receives this activity.
     */
    private fun setupClickListeners() {
        findViewById<Button>(R.id.saveOtherBtn).setOnClickListener(SaveOtherClickListener(this))
        findViewById<TextView>(R.id.useJobDescriptionExp).setOnClickListener(UseJobDescExpClickListener(this))
        findViewById<ImageButton>(R.id.homePhoneBack).setOnClickListener(BackClickListener(this))
        findViewById<ConstraintLayout>(R.id.JobStatusLayout).setOnClickListener(JobStatusClickListener(this))
        findViewById<ConstraintLayout>(R.id.vacationLayout).setOnClickListener(VacationClickListener(this))
        findViewById<ConstraintLayout>(R.id.jobPayLayout).setOnClickListener(JobPayClickListener(this))


    }

    /**
     * Every observer uses this activity as lifecycle owner, so updates stop after destruction. The
     * save observer is the only one that is also given the view model.
     */
    private fun observeViewModel() {

        // 基本狀態與資料觀察
        viewModel.stateLiveData.observe(this, OtherEditStateObserver(this))
        viewModel.dataLiveData.observe(this, OtherEditDataObserver(this))

        // 狀態監控（錯誤、載入、結果、關閉）
        viewModel.errorLiveData.observe(this, OtherEditErrorObserver(this))
        viewModel.loadingLiveData.observe(this, OtherEditLoadingObserver(this))
        viewModel.resultLiveData.observe(this, OtherEditResultObserver(this))
        viewModel.closeLiveData.observe(this, OtherEditCloseObserver(this))

        viewModel.saveLiveData.observe(this, OtherEditSaveObserver(viewModel,this))

        viewModel.toastLiveData.observe(this, OtherEditToastObserver(this))

        viewModel.finishLiveData.observe(this, OtherEditFinishObserver(this))

    }

    /**
     * Routes a dialog's chosen text and code by tag into ResumeConditionState and the matching
     * view; an unknown tag is ignored.
     */
    override fun onDialogResult(result: String, tag: String, code: String) {
        when (tag) {
            "JobStatusLayoutDialog" -> {
                // Job status keeps only the text here; the code argument is not stored for this
                // tag.
                ResumeConditionState.jobStatusText = result
                findViewById<TextView>(R.id.JobStatusContent).text = result
            }

            "VacationDialog" -> {
                ResumeConditionState.vacationText = result
                ResumeConditionState.vacationCode = code
                findViewById<TextView>(R.id.editVacation).text = result
            }

            "PayDataDialog" -> {
                ResumeConditionState.payText = result
                ResumeConditionState.payCode = code
                findViewById<TextView>(R.id.jobPayContent).text = result
            }

            "NowPayDataDialog" -> {
                ResumeConditionState.nowPayText = result
                ResumeConditionState.nowPayCode = code

                findViewById<TextView>(R.id.nowJobPayContent).text = result
                // The month pay label, field and line are hidden whenever the chosen current-pay
                // text contains this literal phrase, and shown again for any other choice.
                if (result.contains("暫不提供")) {
                    setMonthPayVisibility(visibility = View.GONE)
                } else {
                    setMonthPayVisibility(visibility = View.VISIBLE)
                }

            }

        }
    }

    /**
     * Builds the job status summary from the selected options. Titles are joined with 、 and capped
     * at three, while every selected key is trimmed and joined with commas into jobStatusValues.
     */
    override fun onOptionsSelected(
        tag: String,
        group: ArrayList<MenuOptionData>
    ) {

        // Clearing first means that a selection with no options leaves the text empty.
        findViewById<TextView>(R.id.JobStatusContent).text = ""

        val names = StringBuffer()
        val values = StringBuffer()
        val nameList = arrayListOf<String>()
        val valueStr = arrayListOf<String>()

        for (i in group) {
            if (i.isSelect) {
                nameList.add(i.title)
                valueStr.add(i.key.trim())
            }
        }
        // With four titles a, b, c and d, the loop appends "a、b、c、", the trailing 、 is removed and
        // "..." added, giving "a、b、c...". The d title is dropped from the display but its key
        // still goes into the values.
        if (nameList.size > 3) {
            for (e in 0..2) {
                names.append("${nameList[e]}、")
            }
            names.deleteCharAt(names.length - 1).append("...")
        } else {
            for (e in nameList) {
                names.append("$e、")
            }
            // The guard avoids deleteCharAt on an empty buffer when nothing was selected.
            if (names.isNotEmpty()) {
                names.deleteCharAt(names.length - 1)
            }
        }

        for (i in valueStr) {
            values.append("${i.trim()},")
        }
        // Removes the trailing comma; for keys k1 and k2 the buffer "k1,k2," becomes "k1,k2". A
        // buffer that holds a single character is left as it is.
        if (values.isNotEmpty() && values.length > 1) {
            values.deleteCharAt(values.length - 1)
        }
        findViewById<TextView>(R.id.JobStatusContent).text = names
        jobStatusValues = values.toString()
    }

    /**
     * Toggles the month pay label, input and underline together so they always share one
     * visibility.
     */
    fun setMonthPayVisibility(visibility: Int) {
        findViewById<TextView>(R.id.monthPayLabel).visibility = visibility
        findViewById<EditText>(R.id.monthPayContent).visibility = visibility
        findViewById<View>(R.id.monthPayLine).visibility = visibility
    }

    /**
     * Handles only a result where both requestCode and resultCode are 310 and data is present. Any
     * other result goes straight to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 310 && resultCode == 310 && data != null) {
            val names = StringBuffer()
            val values = StringBuffer()
            names.delete(0, names.length)
            values.delete(0, values.length)

            // Missing extras become empty strings, which sends the flow to the clearing branch
            // below.
            selectedNames = data.getStringExtra("str") ?: ""
            selectedValues = data.getStringExtra("value") ?: ""

            if (selectedNames != "" && selectedValues != "") {
                // Each raw string loses its last character before splitting on either 、 or a
                // comma. For example, names "A、B、" become "A、B" and then [A, B], shown as "A、B".
                // Values "1,2," become "1,2" and are stored as "1,2".
                val nameList = selectedNames
                    .subSequence(0, selectedNames.length - 1)
                    .split("、", ",")
                    .toList()
                val valueList = selectedValues
                    .subSequence(0, selectedValues.length - 1)
                    .split("、", ",")
                    .toList()

                for (i in nameList) {
                    names.append("$i、")
                }
                // At least one element always exists after split, so the buffer ends with a
                // separator that can be removed.
                names.deleteCharAt(names.length - 1)
                findViewById<TextView>(R.id.editEngagedInIndustry).text = names

                for (i in valueList) {
                    values.append("$i,")
                }
                values.deleteCharAt(values.length - 1)
                engagedIndustryValues = values.toString()
            } else {
                // Clears the displayed industries when either string is empty, but
                // engagedIndustryValues keeps its previous value.
                findViewById<TextView>(R.id.editEngagedInIndustry).text = ""
            }
        }
        // Called after local handling, so superclass result handling still runs for every request
        // code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops focus from the description field as the activity goes away.
        findViewById<EditText>(R.id.inputJobDescription).clearFocus()
    }

    /**
     * Uses the description field's window token to close the soft keyboard, with no extra flags.
     */
    fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            findViewById<EditText>(R.id.inputJobDescription).windowToken, 0
        )
    }

    /**
     * Splits on both ":" and "," and keeps the first and last pieces. For example, "30000:50000"
     * gives leftValue "30000" and rightValue "50000", and a string with no separator puts the same
     * text in both fields.
     */
    fun parseValuePair(str: String) {
        if (str != "") {
            val strings = str.split(":", ",")
            leftValue = strings.first()
            rightValue = strings.last()
        }
    }

    /**
     * Consumes the back key and sends it to confirmExit; returning true keeps the default handling
     * from running for that key. Other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Zero offset used when centering the custom toast.
         */
        const val DEFAULT_CODE = 0
    }
}
