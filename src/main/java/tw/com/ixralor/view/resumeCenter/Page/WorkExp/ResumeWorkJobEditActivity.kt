/*
 * Drives the screen that edits one work-experience entry of a resume. onCreate reads the resume
 * id, title and an "action:apiName" edit string from the launching intent, requests the entry's
 * fields through the view model's API service, and attaches observers to the view model's live
 * data. Row callbacks open radio dialogs, month pickers or other activities, and first record the
 * tapped row in itemPosition (and, for dialogs and pickers, itemTextView), so each later result is
 * written back into adapter.items at that index. Chosen values are also copied into the shared
 * ResumeConditionState object, and the back key compares the rows against savedValues before
 * leaving.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import bi.BackConfirmDialog
import bi.BackConfirmListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import factory.ViewModelFactory
import injection.ActivityInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import itemadapter.ResumeItemAdapter
import i6.ActivityNavigator
import radiodialog.RadioDialog
import be.ResumeConditionState
import resumewidget.ResumeDatePickerDialog
import textformat.ListTextFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.WorkExpEditData
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import tw.com.ixralor.view.resumeCenter.Page.Condition.SearchIndustryActivity
import viewmodel.DeleteWorkExpError
import viewmodel.DeleteWorkExpSuccess
import viewmodel.LoadWorkExpError
import viewmodel.LoadWorkExpSuccess
import viewmodel.ReloadWorkExpError
import viewmodel.ReloadWorkExpFinally
import viewmodel.ReloadWorkExpSubscribe
import viewmodel.ReloadWorkExpSuccess
import viewmodel.ResumeWorkJobEditViewModel
import workexp.AddOtherClickListener
import workexp.BackClickListener
import workexp.EndPeriodSetListener
import workexp.ResumeAdapterObserver
import workexp.ResumeDeleteObserver
import workexp.ResumeDoneObserver
import workexp.ResumeErrorObserver
import workexp.ResumeListObserver
import workexp.ResumeLoadingObserver
import workexp.ResumeSaveObserver
import workexp.ResumeStateObserver
import workexp.SaveClickListener
import workexp.StartPeriodSetListener
import workexp.WorkExpBaseActivity

class ResumeWorkJobEditActivity : WorkExpBaseActivity() {
    /**
     * Index into adapter.items of the row last opened by a dialog, picker or editor; every result
     * handler writes to this index, so it must be set before the dialog or activity it serves is
     * launched.
     */
    var itemPosition = INITIAL_VALUE
    /**
     * Assigned only in showOptionDialog and showPeriodPicker; onPickerResult reads it, so it must
     * not run before one of those, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemTextView: TextView
    /**
     * Built on first access through the shared factory, so ViewModelProvider hands back the same
     * view model for this activity across configuration changes.
     */
    val viewModel: ResumeWorkJobEditViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory.Holder.instance)[ResumeWorkJobEditViewModel::class.java]
    }
    var loadingDialog: Dialog? = null
    val adapter: ResumeItemAdapter by lazy {
        ResumeItemAdapter(this)
    }

    /**
     * Filled from the "resumeID" extra in onCreate; while it stays empty, onCreate sends no load
     * request.
     */
    var resumeId: String = ""
    private var title: String = ""
    private var editApi: String = ""
    private var editAction: String = ""
    var editApiName: String = ""
    private var stillThereCode: String = ""
    private var stillThereText: String = ""
    private var jobTypeCode: String = ""
    private var jobTypeText: String = ""
    private var deleteAction: String = ""
    private var deleteApiName: String = ""
    private var companyName: String = ""
    private var jobName: String = ""


    var jobStartYear: Int = INITIAL_VALUE
    var jobStartMonth: Int = INITIAL_VALUE
    var jobEndYear: Int = INITIAL_VALUE
    var jobEndMonth: Int = INITIAL_VALUE

    /**
     * Appended to from the first menuOption entry whenever the matching period picker opens;
     * toYearRange reads only the first and last entries, as year bounds.
     */
    private var jobStartOptions = ArrayList<String>()
    private var jobEndOptions = ArrayList<String>()

    /**
     * Keyed by fieldName and compared by confirmExit against each row's current value; a row whose
     * key is missing here counts as changed unless it is a spacer row.
     */
    var savedValues: HashMap<String, String?> = hashMapOf()
    /**
     * Shared by currentYear and currentMonth, which reset it to the current time before every
     * read.
     */
    private var calendar = Calendar.getInstance()

    /**
     * Splits on ':' or ',' and keeps the first and last pieces, so "3:Yes" gives code "3" and text
     * "Yes". Input without a separator puts the whole string into both fields. Empty input leaves
     * the earlier values unchanged.
     */
    fun parseStillThere(value: String) {
        if (value != "") {
            val parts = value.split(":", ",")
            stillThereCode = parts.first()
            stillThereText = parts.last()
        }
    }

    /**
     * Same split rule as parseStillThere, applied to the job-type code and text.
     */
    fun parseJobTypeInfo(value: String) {
        if (value != "") {
            val parts = value.split(":", ",")
            jobTypeCode = parts.first()
            jobTypeText = parts.last()
        }
    }

    /**
     * Same split rule again; the two pieces become the action and API name that deleteWorkExp
     * sends.
     */
    fun parseDeleteInfo(value: String) {
        if (value != "") {
            val parts = value.split(":", ",")
            deleteAction = parts.first()
            deleteApiName = parts.last()
        }
    }

    /**
     * Wraps the title and the row's saveCLickArrayList in a one-group list for RadioDialog. The
     * tags passed in are the same strings that onPickerResult's branches test.
     */
    private fun showRadioDialog(tag: String, options: String, item: GetWorkExpEditDataResponse.ResumeData) {
        val radioGroupList = ArrayList<RadioGroupData>()
        val saveData = RadioGroupData(options, item.saveCLickArrayList)
        radioGroupList.add(saveData)
        RadioDialog(radioGroupList, this).show(supportFragmentManager, tag)
    }

    /**
     * Maps the row's fieldName to a dialog tag and a title string. For any other field name it
     * returns without showing a dialog, but itemPosition and itemTextView have already been
     * updated.
     */
    override fun showOptionDialog(response: ArrayList<GetWorkExpEditDataResponse.ResumeData>, position: Int, view: TextView) {
        var dialogTag = ""
        var options = ""
        var item: GetWorkExpEditDataResponse.ResumeData
        itemPosition = position
        itemTextView = view
        item = response[position]
        when (response[position].fieldName) {
            "still_there" -> {
                dialogTag = "stillThereDialog"
                options = this.getString(R.string.workingStatusTitle)
            }

            "job_type" -> {
                dialogTag = "jobTypeDialog"
                options = this.getString(R.string.jobTypeTitle)
            }

            "company_scale" -> {
                dialogTag = "companyScaleDialog"
                options = this.getString(R.string.companyPeopleTitle)
            }

            "manage_response" -> {
                dialogTag = "manageResponseDialog"
                options = this.getString(R.string.manageResponseTitle)
            }

            else -> return
        }
        showRadioDialog(dialogTag, options, item)
    }

    override fun onOtherItemClick(response: WorkExpEditOtherDataResponse.ResumeData, position: Int, view: TextView) {
    }

    override fun onOtherItemAction(response: WorkExpEditOtherDataResponse.ResumeData, position: Int, view: TextView) {
        TODO("Not yet implemented")
    }

    /**
     * Matches editApi by substring. Both branches open ResumeJobExpItemEditActivity with request
     * code 320 and differ only in the title. Any other editApi opens nothing, although
     * itemPosition has already changed.
     */
    override fun openItemEditor(editApi: String, position: Int) {
        itemPosition = position
        val intent = Intent()
        if (editApi.contains("job_content_view")) {
            val text = getString(R.string.editJobContent)
            startItemEdit(intent, ResumeJobExpItemEditActivity::class.java, 320, editApi, text)
        } else if (editApi.contains("job_pay")) {
            val text = getString(R.string.editJobPay)
            startItemEdit(intent, ResumeJobExpItemEditActivity::class.java, 320, editApi, text)
        }
    }

    /**
     * Both field names open SearchIndustryActivity with request code 323 but put the current text
     * and value under different extra keys. onActivityResult then tells the two apart by result
     * code: 325 updates the industry fields and 324 the job fields.
     */
    override fun openIndustryPicker(response: GetWorkExpEditDataResponse.ResumeData, position: Int, fieldName: String) {
        itemPosition = position
        val intent: Intent
        val titleResourceId: Int
        when (fieldName) {
            "industry" -> {
                intent = Intent(this, SearchIndustryActivity::class.java)
                intent.putExtra("industryStr", response.text)
                intent.putExtra("industryValue", response.value)
                titleResourceId = R.string.selectIndustryCategory
            }

            "job" -> {
                intent = Intent(this, SearchIndustryActivity::class.java)
                intent.putExtra("jobTitleList", response.text)
                intent.putExtra("jobTypeValue", response.value)
                titleResourceId = R.string.selectJobCategory
            }

            else -> return
        }

        // Added after the branch because both branches need it, and the else branch has already
        // returned.
        intent.putExtra("title", getString(titleResourceId))

        startActivityForResult(intent, 323)
    }

    /**
     * Sends deleteAction and deleteApiName, which are set only by parseDeleteInfo; before that
     * call both are empty strings. The request runs on the IO scheduler and its outcome is
     * delivered on the main thread. The disposable joins the view model's composite, so it is
     * disposed together with that composite.
     */
    override fun deleteWorkExp() {
        val deleteData = WorkExpEditData(deleteAction, deleteApiName, resumeID = resumeId)
        val disposable = viewModel.apiService.deleteWorkExp(deleteData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = DeleteWorkExpError(viewModel), onSuccess = DeleteWorkExpSuccess(viewModel))
        viewModel.compositeDisposable.add(disposable)
    }

    override fun setCompanyName(value: String) {
        companyName = value
    }

    override fun setJobName(value: String) {
        jobName = value
    }

    /**
     * Handles the start and end rows in parallel. It parses the stored "year-month" value,
     * collects option years from menuOption, falls back to today for unset parts, and opens
     * ResumeDatePickerDialog bounded by the collected years. Any other field name does nothing
     * beyond recording the row.
     */
    override fun showPeriodPicker(response: ArrayList<GetWorkExpEditDataResponse.ResumeData>, position: Int, view: TextView) {
        itemTextView = view
        itemPosition = position
        when (response[position].fieldName) {
            "job_period_start" -> {
                // For a value such as "105-3", first() gives year 105 and last() gives month 3. A
                // part that is not an integer makes toInt throw NumberFormatException.
                if (response[position].value != "") {
                    val parts = response[position].value.split("-", ",")
                    jobStartYear = parts.first().toInt()
                    jobStartMonth = parts.last().toInt()
                }

                // The first option object's key set is turned into its string form, passed through
                // ListTextFormatter.format and split on commas. Each trimmed piece is looked up as
                // a key, and its JSON text is added without quote characters.
                response[position].menuOption.firstOrNull()?.let {
                    ListTextFormatter.format(it.asJsonObject.keySet().toString().trim()).split(",", ",").forEach { item ->
                        jobStartOptions.add(it.asJsonObject.get(item.trim()).toString().replace("\"", ""))
                    }
                }

                // INITIAL_VALUE is 0, so a year or month that is unset or not positive falls back
                // to the current date.
                if (jobStartYear <= 0) {
                    jobStartYear = this.currentYear()
                }
                if (jobStartMonth <= 0) {
                    jobStartMonth = this.currentMonth()
                }
                val (rangeStart, rangeEnd) = jobStartOptions.toYearRange()
                // Stored months are 1-based (currentMonth adds 1), so jobStartMonth - 1 converts
                // back to the 0-based month Calendar uses. The title comes from the adapter row at
                // itemPosition, which is the same row as response[position] only when both lists
                // line up.
                val dialog = ResumeDatePickerDialog(
                    this,
                    StartPeriodSetListener(this),
                    jobStartYear,
                    jobStartMonth - 1,
                    1,
                    rangeStart,
                    rangeEnd,
                    2,
                    true,
                    adapter.items[itemPosition].title
                )
                dialog.show()
                dialog.applyPickerSettings()
                dialog.applyPickerLayout()
            }

            "job_period_end" -> {
                // Same parsing as the start row, written into the end year and month.
                if (response[position].value != "") {
                    val parts = response[position].value.split("-", ",")
                    jobEndYear = parts.first().toInt()
                    jobEndMonth = parts.last().toInt()
                }
                response[position].menuOption.firstOrNull()?.let {
                    ListTextFormatter.format(it.asJsonObject.keySet().toString().trim()).split(",", ",").forEach { item ->
                        jobEndOptions.add(it.asJsonObject.get(item.trim()).toString().replace("\"", ""))
                    }
                }

                // Same fallback to the current date as for the start row.
                if (jobEndYear <= 0) {
                    jobEndYear = this.currentYear()
                }
                if (jobEndMonth <= 0) {
                    jobEndMonth = this.currentMonth()
                }
                val (rangeStart, rangeEnd) = jobEndOptions.toYearRange()
                val dialog = ResumeDatePickerDialog(
                    this,
                    EndPeriodSetListener(this),
                    jobEndYear,
                    jobEndMonth - 1,
                    1,
                    rangeStart,
                    rangeEnd,
                    2,
                    true,
                    adapter.items[itemPosition].title
                )
                dialog.show()
                dialog.applyPickerSettings()
                dialog.applyPickerLayout()
            }
        }
    }

    override fun bindOtherItems(response: ArrayList<WorkExpEditOtherDataResponse.ResumeData>, position: Int, view: TextView) {
        TODO("Not yet implemented")
    }

    /**
     * Writes the chosen text and raw value into the row and into the cached TextView, then mirrors
     * the text into ResumeConditionState by tag. Only still-there and job-type also store the
     * trimmed value there. Only still-there triggers a full notifyDataSetChanged; the other tags
     * rely on the TextView having been set directly.
     */
    override fun onPickerResult(text: String, tag: String, value: String) {
        val formattedValue = value.trim()
        adapter.items[itemPosition].text = text
        adapter.items[itemPosition].value = value
        itemTextView.text = text

        when (tag) {
            "stillThereDialog" -> {
                ResumeConditionState.stillThereText = text
                ResumeConditionState.stillThereValue = formattedValue
                adapter.notifyDataSetChanged()
            }

            "jobTypeDialog" -> {
                ResumeConditionState.jobTypeText = text
                ResumeConditionState.jobTypeValue = formattedValue
            }

            "companyScaleDialog" -> {
                ResumeConditionState.companyScaleText = text
            }

            "manageResponseDialog" -> {
                ResumeConditionState.manageResponseText = text
            }
        }
    }

    /**
     * Empties the row at itemPosition and rebinds just that row.
     */
    private fun clearItemValue() {
        adapter.items[itemPosition].text = ""
        adapter.items[itemPosition].value = ""
        adapter.notifyItemChanged(itemPosition)
    }

    /**
     * The title is matched against R.string.editJobContent, so the job-content editor alone also
     * receives ResumeConditionState.jobValue. That value is filled when a 324 result arrives from
     * the job picker. The returned intent is not used by openItemEditor.
     */
    private fun <T> startItemEdit(intent: Intent, cls: Class<T>, requestCode: Int, editApi: String, title: String): Intent {
        intent.setClass(this, cls)
        intent.putExtra("editApi", editApi)
        intent.putExtra("resumeID", resumeId)
        intent.putExtra("title", title)

        when (title) {
            getString(R.string.editJobContent) -> {
                intent.putExtra("jobTypeValue", ResumeConditionState.jobValue)
            }
        }

        startActivityForResult(intent, requestCode)
        return intent
    }

    private fun currentYear(): Int {
        calendar.time = Date()
        return calendar[Calendar.YEAR]
    }

    /**
     * Calendar.MONTH is 0-based, so in March it reads 2 and this returns 3.
     */
    private fun currentMonth(): Int {
        calendar.time = Date()
        return calendar[Calendar.MONTH] + 1
    }

    /**
     * Parses the first and last entries as integers; an empty list throws NoSuchElementException.
     * set(year, month, day) leaves the time-of-day fields at the moment getInstance was called.
     * The start is 1 January of the first year and the end is 2 December of the last, both in
     * epoch milliseconds. For ["100", "112"] that gives 1 Jan 2011 and 2 Dec 2023.
     */
    private fun ArrayList<String>.toYearRange(): Pair<Long, Long> {
        val rangeCalendar = Calendar.getInstance()
        // Option years are offset by 1911 from the calendar year
        rangeCalendar.set(first().toInt() + 1911, 0, 1)
        val rangeStart = rangeCalendar.time.time
        rangeCalendar.set(last().toInt() + 1911, 11, 2)
        val rangeEnd = rangeCalendar.time.time
        return Pair(rangeStart, rangeEnd)
    }

    /**
     * Rows named "deleteWorkItem" and the "space_100"/"space_36" spacers never count as edits. If
     * any other row differs from savedValues or has no saved entry, a BackConfirmDialog asks
     * first; confirming sets result 303 and finishes. Otherwise the activity finishes at once.
     */
    fun confirmExit() {
        var isModified = false

        adapter.items.forEach { item ->
            if (item.fieldName == "deleteWorkItem") {
                return@forEach
            }

            if (savedValues.containsKey(item.fieldName)) {
                if (savedValues[item.fieldName] != item.value) {
                    isModified = true
                }
            } else {
                when (item.fieldName) {
                    "space_100", "space_36" -> return@forEach
                    else -> isModified = true
                }
            }

            if (isModified) return@forEach
        }

        if (isModified) {
            val dialog = BackConfirmDialog(object : BackConfirmListener {
                override fun onConfirm() {
                    setResult(303)
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "BackDialog")
        } else {
            finish()
        }
    }

    /**
     * Missing "str" or "value" extras become empty strings, which the callers treat as a cleared
     * selection.
     */
    private fun readPairExtras(data: Intent): Pair<String, String> {
        val str = data.getStringExtra ("str").orEmpty()
        val value = data.getStringExtra ("value").orEmpty()
        return Pair(str, value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Both result codes reload the item named by the returned "apiName" extra for this
            // resume; a null intent is ignored.
            320 -> when (resultCode) {
                321 -> data?.run {
                    val apiName = getStringExtra("apiName").orEmpty()
                    viewModel.reloadItem(apiName, resumeId)
                }

                322 -> data?.run {
                    val apiName = getStringExtra("apiName").orEmpty()
                    viewModel.reloadItem(apiName, resumeId)
                }
            }

            323 -> when (resultCode) {
                325 -> data?.run {
                    val (str, value) = readPairExtras(this)
                    // dropLast(1) removes one trailing character from each string, so "A,B,"
                    // becomes "A,B". A string of length 0 or 1 on either side clears the row
                    // instead.
                    if (str.length > 1 && value.length > 1) {
                        val trimmedStr = str.dropLast(1)
                        val trimmedValue = value.dropLast(1)

                        adapter.items[itemPosition].apply {
                            text = trimmedStr
                            this.value = trimmedValue
                        }
                        adapter.notifyItemChanged(itemPosition)

                        ResumeConditionState.industryValue = trimmedValue
                        ResumeConditionState.industryText = trimmedStr
                    } else {
                        clearItemValue()
                        ResumeConditionState.industryValue = ""
                    }
                }

                // Same handling as 325, but the result lands in the job fields of
                // ResumeConditionState.
                324 -> data?.run {
                    val (str, value) = readPairExtras(this)
                    if (str.length > 1 && value.length > 1) {
                        val trimmedStr = str.dropLast(1)
                        val trimmedValue = value.dropLast(1)

                        adapter.items[itemPosition].apply {
                            text = trimmedStr
                            this.value = trimmedValue
                        }
                        adapter.notifyItemChanged(itemPosition)

                        ResumeConditionState.jobValue = trimmedValue
                        ResumeConditionState.jobText = trimmedStr
                    } else {
                        clearItemValue()
                        ResumeConditionState.jobValue = ""
                    }
                }
            }

            // Reloads the entry named "work_exp-<id>" using the returned "id" extra and the
            // editAction parsed in onCreate. The subscribe and finally hooks wrap the request so
            // the view model hears when it starts and ends.
            326 -> if (resultCode == 300 && data != null) {
                val newValue = data.getStringExtra("id").orEmpty()
                val putData = WorkExpEditData(
                    editAction,
                    "work_exp-$newValue",
                    resumeID = resumeId
                )

                val disposable = viewModel.apiService.getWorkExpEditData(putData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ReloadWorkExpSubscribe(viewModel))
                    .doFinally(ReloadWorkExpFinally(viewModel))
                    .subscribeBy(onError = ReloadWorkExpError(viewModel), onSuccess = ReloadWorkExpSuccess(viewModel))
                viewModel.compositeDisposable.add(disposable)
            }
        }

        // Called after the local handling, so the base class also sees every result, including the
        // ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The content view must be set before any findViewById call below. The initial request is sent
     * only when both editApi and resumeId are non-empty, and editApi is split into action and API
     * name by the same rule as the parse methods.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resume_center_work_exp_edit)
        ActivityInjector.inject(this)
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        intent?.run {
            resumeId = getStringExtra("resumeID").orEmpty()
            title = getStringExtra("title").orEmpty()
            editApi = getStringExtra("editApi").orEmpty()
        }

        findViewById<TextView>(R.id.workExpEditTitleLabel).text = title
        if (editApi != "" && resumeId != "") {
            val pair = editApi.split(":", ",")
            editAction = pair.first()
            editApiName = pair.last()
            val loadData = WorkExpEditData(editAction, editApiName, resumeID = resumeId)
            val disposable = viewModel.apiService.getWorkExpEditData(loadData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = LoadWorkExpError(viewModel, title), onSuccess = LoadWorkExpSuccess(viewModel, title))
            viewModel.compositeDisposable.add(disposable)
        }

        // Turning off change animations lets notifyItemChanged rebind a row in place without a
        // cross-fade. The cast holds for RecyclerView's default animator, which is a
        // SimpleItemAnimator.
        with (findViewById<RecyclerView>(R.id.workExpEditList)) {
            layoutManager = LinearLayoutManager(this@ResumeWorkJobEditActivity, RecyclerView.VERTICAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Each observer is bound to this activity as lifecycle owner, so LiveData delivers updates
        // only while the activity is started and removes the observers when it is destroyed.
        with (viewModel) {
            response.observe(this@ResumeWorkJobEditActivity, ResumeListObserver(this@ResumeWorkJobEditActivity))
            isAnimating.observe(this@ResumeWorkJobEditActivity, ResumeStateObserver(this@ResumeWorkJobEditActivity))
            apiError.observe(this@ResumeWorkJobEditActivity, ResumeErrorObserver(this@ResumeWorkJobEditActivity))
            savedItem.observe(this@ResumeWorkJobEditActivity, ResumeSaveObserver(this@ResumeWorkJobEditActivity))
            deletedItem.observe(this@ResumeWorkJobEditActivity, ResumeDeleteObserver(this@ResumeWorkJobEditActivity))
            loadResume.observe(this@ResumeWorkJobEditActivity, ResumeLoadingObserver(this@ResumeWorkJobEditActivity))
            isLoading.observe(this@ResumeWorkJobEditActivity, ResumeDoneObserver(this@ResumeWorkJobEditActivity))
            doneAction.observe(this@ResumeWorkJobEditActivity, ResumeAdapterObserver(this@ResumeWorkJobEditActivity))
        }

        findViewById<TextView>(R.id.saveWorkExpEdit).setOnClickListener(SaveClickListener(this))
        findViewById<FloatingActionButton>(R.id.addJobEditOtherBtn).setOnClickListener(AddOtherClickListener(this))
        findViewById<ImageButton>(R.id.workExpEditBack).setOnClickListener(BackClickListener(this))
    }

    /**
     * Consumes the back key and sends it through confirmExit, so unsaved edits are checked.
     * Returning true stops the default back handling; all other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Zero marks an unset position or date part; showPeriodPicker's checks for values of 0 or
         * less rely on this.
         */
        private const val INITIAL_VALUE = 0
    }
}
