/*
 * Shows and edits one section of resume rows picked by the apiName extra ("2-a", "2-c", "2-d" or
 * "4-b"), then saves it or leaves with a result code. onCreate reads the intent, asks the view
 * model to load the rows and observes its LiveData: the rows go into ResumeItemsHolder, their
 * values are kept as a baseline, and the menu text becomes the label and value used on save. Row
 * callbacks (onItemEdit, onItemClicked, onItemAction) record itemPosition and open a radio dialog,
 * a year-month picker or a child activity. Each path then writes its answer back into
 * resumeItems.content at that index. Selected texts are also copied into the shared
 * ResumeConditionState, which onBackPressed resets.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import be.ResumeConditionState
import be.YearMonthPickerDialog
import bi.BackConfirmDialog
import bi.BackConfirmListener
import di.RadioGroupDialog
import injection.ActivityInjector
import pi.RadioGroupListener
import textformat.ListTextFormatter
import ti.BaseResumeActivity
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.WorkExpEditOtherData
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import tw.com.ixralor.view.resumeCenter.Page.Condition.SearchIndustryActivity
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.MyWorks
import ue.ActivityResultHelper
import uh.ResumeItemsHolder
import vj.ProfileOtherEditViewModel
import factory.ViewModelFactory

/**
 * Hands itself to ResumeItemsHolder and to RadioGroupDialog, and reacts through the onItemEdit,
 * onItemClicked, onItemAction and onRadioSelected overrides.
 */
class ProfileOtherEditActivity : BaseResumeActivity() {

    // MARK: - Properties

    private val viewModel by lazy {
        // Created on first access, which happens in onCreate; the view model comes from the shared
        // ViewModelFactory instance.
        ViewModelProvider(this, ViewModelFactory.instance).get(ProfileOtherEditViewModel::class.java)
    }
    /**
     * Owns the row list in content; every dialog and child-activity result indexes content by
     * itemPosition, so the list must be loaded before any row callback fires.
     */
    private val resumeItems by lazy { ResumeItemsHolder(this) }

    /**
     * Filled from the launching intent in onCreate, with an empty string for a missing extra; the
     * load runs only when action, apiName and resumeId are all non-empty.
     */
    private var action = ""
    private var apiName = ""
    private var resumeId = ""
    private var jobTypeValue = ""
    /**
     * Built once in onCreate and reused by onActivityResult to request the same list again.
     */
    private lateinit var otherData: WorkExpEditOtherData

    /**
     * Set by parseMenuValue from menuData and sent with every save; both stay empty if menuData
     * only ever delivers empty text.
     */
    private var menuLabel = ""
    private var menuValue = ""
    /**
     * Only activity results 81 and 82 and permission results 181 and 182 are forwarded to it, and
     * only when it is non-null.
     */
    private var resultHelper: ActivityResultHelper? = null

    /**
     * Holds a single "管理責任" group, replaced on each managementOptions emission; radioGroupsBackup
     * does the same for the "公司規模" group.
     */
    private val radioGroups = arrayListOf<RadioGroupData>()
    val radioGroupsBackup = arrayListOf<RadioGroupData>()
    /**
     * Set by onItemEdit and onItemClicked before any dialog opens; the radio listener in
     * showRadioDialog writes the chosen text straight into it.
     */
    private lateinit var itemTextView: TextView
    /**
     * Index into resumeItems.content of the row last touched; radio, picker and activity-result
     * handlers all write to this row, so it must be set before they open.
     */
    private var itemPosition = 0

    // 年份選單
    private var startYear = 0
    /**
     * A year or month of 0 means unset; onItemClicked then uses the first option plus 1911 and
     * month 1.
     */
    private var startMonth = 0
    /**
     * Filled by appending in onItemClicked; getYearRange reads only its first and last entries.
     */
    private val startYearOptions = arrayListOf<String>()
    private var endYear = 0
    private var endMonth = 0
    private val endYearOptions = arrayListOf<String>()

    /**
     * Maps each row's fieldName to its value as loaded; checkUnsavedChanges compares the current
     * rows against it.
     */
    private var originalValues = HashMap<String, String>()

    // View 快取（避免重複呼叫 findViewById）
    private val viewCache = HashMap<Int, View?>()
    /**
     * getOrPut treats a stored null as absent, so an id with no view is looked up again on each
     * call, while found views are reused.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    // MARK: - Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_exp_other_edit)
        ActivityInjector.inject(this)

        // Missing extras become empty strings, so the later checks compare against "" instead of
        // null.
        intent?.let {
            action = it.getStringExtra("action") ?: ""
            apiName = it.getStringExtra("apiName") ?: ""
            resumeId = it.getStringExtra("resumeID") ?: ""
            jobTypeValue = it.getStringExtra("jobTypeValue") ?: ""
            if (apiName == "4-b") {
            }
        }

        // With any of the three values empty, nothing is loaded and the label keeps its layout
        // text.
        if (action != "" && apiName != "" && resumeId != "") {
            otherData = WorkExpEditOtherData(action = action, apiName = apiName, resumeID = resumeId)
            viewModel.getOtherWorkEdit(otherData)

            // Branches test substrings from top to bottom, so only the first match sets the label;
            // an apiName containing none of them changes nothing here.
            when {
                apiName.contains("2-a") -> {
                    (findCachedView(R.id.workOtherLabel) as TextView).text = "您的公司規模與管理責任"
                }
                apiName.contains("2-c") -> {
                    (findCachedView(R.id.workOtherLabel) as TextView).text = "您的任職薪資"
                }
                apiName.contains("2-d") -> {
                    (findCachedView(R.id.workOtherLabel) as TextView).text = "您的工作內容"
                }
                // Only this section shows the add button; its result comes back through
                // onActivityResult, which reloads the list for "4-b".
                apiName.contains("4-b") -> {
                    (findCachedView(R.id.workOtherLabel) as TextView).text = "您的個人作品"
                    (findCachedView(R.id.addOtherWorkEditAdd) as TextView).visibility = View.VISIBLE
                    (findCachedView(R.id.addOtherWorkEditAdd) as TextView).setOnClickListener { onAddWorkClicked() }
                }
            }
        }

        (findCachedView(R.id.addOtherWorkEditBack) as ImageButton).setOnClickListener {
            // Uses the same unsaved-changes check as the hardware back key in onKeyDown.
            checkUnsavedChanges()
        }

        (findCachedView(R.id.managementLayout) as ConstraintLayout).setOnClickListener {
            onManagementClicked()
        }

        (findCachedView(R.id.companyPeopleLayout) as ConstraintLayout).setOnClickListener {
            onCompanyPeopleClicked()
        }

        (findCachedView(R.id.saveOtherBtn) as Button).setOnClickListener {
            onSaveClicked()
        }

        (findCachedView(R.id.useJobContentSample) as TextView).setOnClickListener {
            onSampleClicked()
        }

        // Each emission replaces the rows, refreshes the baseline and reattaches the adapter, so a
        // reload after a child activity also resets what counts as unsaved.
        viewModel.otherDataList.observe(this) { rows ->
            resumeItems.content = rows
            // If two rows share a fieldName, the later row's value becomes the baseline for both.
            rows.forEach { originalValues[it.fieldName] = it.value }
            (findCachedView(R.id.workOtherList) as RecyclerView).adapter = resumeItems
            resumeItems.notifyDataSetChanged()
        }
        // The emitted Int is used directly as a View visibility value for the label and its layout
        // together.
        viewModel.managementVisibility.observe(this) { setManagementVisibility(this, it) }
        // The management dialog reads this list when it opens, so it is empty until this LiveData
        // has emitted.
        viewModel.managementOptions.observe(this) { radioGroups.clear(); radioGroups.add(RadioGroupData("管理責任", it)) }
        viewModel.companyPeopleOptions.observe(this) { radioGroupsBackup.clear(); radioGroupsBackup.add(RadioGroupData("公司規模", it)) }
        // Empty text is ignored by parseMenuValue, keeping the previous label and value.
        viewModel.menuData.observe(this) { parseMenuValue(this, it) }
        viewModel.loadingState.observe(this) { }
        // On success, the caller receives 304 with isCheck set to true; on failure the screen
        // stays open and shows the server message or a fixed fallback.
        viewModel.saveResult.observe(this) { reply ->
            if (reply.success) {
                setResult(304, Intent().putExtra("isCheck", true))
                finish()
            } else {
                Toast.makeText(this, reply.message ?: "儲存失敗", Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.jobContentSample.observe(this) { }

        // Keeps the pay field from ever staying empty and forwards every value to the view model.
        val inputSumJobPay = findCachedView(R.id.inputSumJobPay) as EditText
        inputSumJobPay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let {
                    // For example, typing "35000" forwards "35000" as is.
                    if (it.toString() != "") {
                        viewModel.setWorkPayValue(it.toString())
                    } else {
                        (findCachedView(R.id.inputSumJobPay) as EditText).setText("0")
                        (findCachedView(R.id.inputSumJobPay) as EditText).setSelection(1)
                        // Clearing the field calls setText("0"), which runs this watcher again
                        // with "0" and forwards it; the cursor goes after the digit and "0" is
                        // forwarded once more here.
                        viewModel.setWorkPayValue("0")
                    }
                }
            }
        })

        // LiveData delivers only once the activity is started, after onCreate returns, so the
        // layout manager is in place before the first rows arrive.
        val recyclerView = findCachedView(R.id.workOtherList) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    // MARK: - Private Helpers

    /** 取得年份選單的起訖時間 */
    private fun getYearRange(options: ArrayList<String>): Pair<Long, Long> {
        // Returns the picker bounds in epoch milliseconds. For example, options "100" to "112"
        // give 1 January 2011 and 2 December 2023, at the current time of day. Calendar months are
        // zero-based, so 0 is January and 11 is December. An empty list or a non-numeric entry
        // throws, which is why the callers return when the list is empty.
        val calendar = java.util.Calendar.getInstance()

        calendar.set((options.first().toInt() + 1911), 0, 1)
        val minYear = calendar.time.time

        calendar.set((options.last().toInt() + 1911), 11, 2)
        val maxYear = calendar.time.time

        return Pair(minYear, maxYear)
    }

    private fun onAddWorkClicked() {
        // Uses request 300; because apiName contains "4-b", any result triggers a reload in
        // onActivityResult.
        startActivityForResult(Intent(this, MyWorks::class.java).putExtra("resumeID", resumeId).putExtra("title", "您的個人作品"), 300)
    }

    private fun onManagementClicked() {
        // The tag "managementDialog" is what onRadioSelected matches to store the choice.
        RadioGroupDialog(radioGroups, this).show(supportFragmentManager, "managementDialog")
    }

    private fun onCompanyPeopleClicked() {
        RadioGroupDialog(radioGroupsBackup, this).show(supportFragmentManager, "companyPeopleDialog")
    }

    // The form's save action and its item, as menuData gave them.
    private fun onSaveClicked() {
        // Sends the rows as they stand, including edits written into them in place by dialogs and
        // activity results.
        viewModel.save(menuLabel, menuValue, resumeId, resumeItems.content)
    }

    private fun onSampleClicked() {
    }

    // MARK: - Dialog Listeners

    override fun onRadioSelected(text: String, tag: String, value: String) {
        // Only the value is trimmed; the text is stored and shown as given.
        val trimmedValue = value.trim()
        when (tag) {
            "managementDialog" -> {
                ResumeConditionState.managementText = text
                ResumeConditionState.managementValue = trimmedValue
                (findCachedView(R.id.managementText) as TextView).text = text
            }
            "companyPeopleDialog" -> {
                ResumeConditionState.companyPeopleText = text
                ResumeConditionState.companyPeopleValue = trimmedValue
                (findCachedView(R.id.companyPeopleText) as TextView).text = text
            }
        }
    }

    // MARK: - Check Unsaved Changes

    /// 檢查是否有未儲存的變更，決定是否顯示返回確認對話框
    fun checkUnsavedChanges() {
        // Stops at the first row whose value differs from its baseline. A fieldName missing from
        // the baseline gives null, so that row counts as changed. For example, baseline "1"
        // against current "2" marks the form dirty.
        var dirty = false
        for (item in resumeItems.content) {
            if (originalValues[item.fieldName] != item.value) {
                dirty = true
                break
            }
        }
        if (dirty) {
            // Result 303 is set only if the user confirms; otherwise the dialog closes and the
            // screen stays open.
            val dialog = BackConfirmDialog(object : BackConfirmListener {
                override fun onConfirm() {
                    setResult(303)
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "BackDialog")
        } else {
            // Nothing changed, so the screen leaves at once with the same result 303.
            setResult(303)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only these two request codes are passed on, and only when a helper exists.
        if (requestCode == 81 || requestCode == 82) {
            resultHelper?.handleActivityResult(requestCode, resultCode, data)
        }

        // The reload is only requested here; the observer replaces the rows and the baseline when
        // the new list arrives.
        if (apiName.contains("4-b")) {
            viewModel.getOtherWorkEdit(otherData)
        }

        // Any result that carries extras is written into the row at itemPosition, whatever its
        // request code.
        data?.extras?.let { bundle ->
            val fieldName = bundle.getString("fieldName") ?: ""
            when (fieldName) {
                // 駕照(fieldName:driver_licenses)
                "driver_licenses" -> {
                    // The two menu fields come back under selectStr and selectValue, the keys
                    // finishAttachMenu sends out.
                    bundle.getString("selectStr")?.let { string ->
                        resumeItems.content[itemPosition].text = string
                    }
                    bundle.getString("selectValue")?.let { string ->
                        resumeItems.content[itemPosition].value = string
                    }
                }
                // 車輛(fieldName:own_vehicles)
                "own_vehicles" -> {
                    bundle.getString("selectStr")?.let { string ->
                        resumeItems.content[itemPosition].text = string
                    }
                    bundle.getString("selectValue")?.let { string ->
                        resumeItems.content[itemPosition].value = string
                    }
                }
                else -> {
                    // All other fields come back under str and value; if a key is absent, that
                    // part of the row stays unchanged.
                    bundle.getString("str")?.let { string ->
                        resumeItems.content[itemPosition].text = string
                    }
                    bundle.getString("value")?.let { string ->
                        resumeItems.content[itemPosition].value = string
                    }
                }
            }
            // Called once after both text and value have been written, so the row is refreshed
            // with the final pair.
            resumeItems.act(itemPosition)
        }
    }

    override fun onBackPressed() {
        // Resets each listed ResumeConditionState field to an empty string before the default back
        // handling runs.
        ResumeConditionState.educationLevelText = ""
        ResumeConditionState.schoolNameText = ""
        ResumeConditionState.schoolDepartText = ""
        ResumeConditionState.educationDateText = ""
        ResumeConditionState.arrangeTimeText = ""
        ResumeConditionState.arrangeTimeValue = ""
        ResumeConditionState.arrangeAddressText = ""
        ResumeConditionState.arrangeAddressValue = ""
        ResumeConditionState.careerTitleText = ""
        ResumeConditionState.careerTitleValue = ""
        ResumeConditionState.majorJobText = ""
        ResumeConditionState.majorJobValue = ""
        ResumeConditionState.searchKeysText = ""
        ResumeConditionState.searchKeysValue = ""
        ResumeConditionState.industryText = ""
        ResumeConditionState.industryValue = ""
        ResumeConditionState.companyWorkText = ""
        ResumeConditionState.companyWorkValue = ""
        ResumeConditionState.locationTypeText = ""
        ResumeConditionState.workExpTimeText = ""
        ResumeConditionState.workExpTimeValue = ""
        ResumeConditionState.workExpMarriageText = ""
        ResumeConditionState.workExpMarriageValue = ""
        ResumeConditionState.militaryText = ""
        ResumeConditionState.militaryValue = ""
        ResumeConditionState.marriageText = ""
        ResumeConditionState.marriageValue = ""
        ResumeConditionState.driverLicenseText = ""
        ResumeConditionState.driverLicenseValue = ""
        ResumeConditionState.ownVehiclesText = ""
        ResumeConditionState.ownVehiclesValue = ""
        ResumeConditionState.managementText = ""
        ResumeConditionState.managementValue = ""
        ResumeConditionState.companyPeopleText = ""
        ResumeConditionState.companyPeopleValue = ""
        ResumeConditionState.jobTypeText = ""
        ResumeConditionState.jobTypeValue = ""
        ResumeConditionState.salaryText = ""
        ResumeConditionState.salaryValue = ""
        ResumeConditionState.remarkText = ""
        ResumeConditionState.marriageAddText = ""
        super.onBackPressed()
    }

    companion object {
        /**
         * Takes the activity as a parameter because companion functions have no instance of their
         * own.
         */
        fun setManagementVisibility(inst: ProfileOtherEditActivity, state: Int) {
            (inst.findCachedView(R.id.managementLabel) as TextView).visibility = state
            (inst.findCachedView(R.id.managementLayout) as ConstraintLayout).visibility = state
        }

        // 解析 menuList : 取值
        fun parseMenuValue(self: ProfileOtherEditActivity, value: String) {
            // Splits on ":" and ",", keeping the first piece as the label and the last as the
            // value. For example, "a:b" gives "a" and "b", and "a:b,c" gives "a" and "c"; text
            // with no separator sets both to the whole string.
            if (value != "") {
                val menuArray = value.split(":", ",")
                self.menuLabel = menuArray.first()
                self.menuValue = menuArray.last()
            }
        }
    }

    // MARK: - Item callbacks
    override fun onItemEdit(item: WorkExpEditOtherDataResponse.ResumeData, id: Int, textView: TextView) {
        // Both must be set before showRadioDialog, whose listener writes to this row and this
        // TextView.
        itemPosition = id
        itemTextView = textView

        // Any fieldName not listed here does nothing.
        when (item.fieldName) {
            // 婚姻狀態(fieldName:marriage_add)
            "marriage_add" -> {
                // Stores the row's current text in the shared state before the dialog opens; the
                // listener overwrites it with the new choice.
                ResumeConditionState.marriageAddText = item.text
                showRadioDialog("marriageDialog", getString(R.string.marriageAddTitle), item)
            }
            // 教育程度(fieldName:education_level)
            "education_level" -> {
                ResumeConditionState.educationLevelText = item.text
                showRadioDialog("education_level", getString(R.string.educationType), item)
            }
            // 教育狀態(fieldName:education_status)
            "education_status" -> {
                ResumeConditionState.educationStatusText = item.text
                showRadioDialog("education_status", getString(R.string.educationStatus), item)
            }
            // 兵役狀態(fieldName:military_add)
            "military_add" -> {
                ResumeConditionState.militaryAddText = item.text
                // Uses the row's own title instead of a string resource, unlike the other three
                // cases.
                showRadioDialog("military_add", item.title, item)
            }
        }
    }

    /**
     * Both are set before any picker opens, because the picker callback writes through
     * itemPosition.
     */
    override fun onItemClicked(items: ArrayList<WorkExpEditOtherDataResponse.ResumeData>, id: Int, textView: TextView) {
        itemTextView = textView
        itemPosition = id

        when (items[id].fieldName) {
            // 年份選單：月曆選單:
            "during_start" -> {
                // For example, "2020-05" or "2020,05" gives year 2020 and month 5; a value with no
                // separator uses the same number for both. A non-numeric part throws.
                if (items[id].value != "") {
                    val valueArray = items[id].value.split("-", ",")
                    startYear = valueArray.first().toInt()
                    startMonth = valueArray.last().toInt()
                }

                // Reads the first JSON object in menuOption. Its key set is turned into text,
                // passed through ListTextFormatter.format and split on commas. Each trimmed key
                // then looks up a value, whose JSON text has its quotes removed before it is
                // appended as a year option.
                val firstOption = items[id].menuOption.firstOrNull()
                if (firstOption != null) {
                    val jsonOptions = ListTextFormatter.format(firstOption.asJsonObject.keySet().toString().trim())
                        .split(",", ",")
                        .toList()

                    for (json_str in jsonOptions) {
                        startYearOptions.add(
                            firstOption.asJsonObject.get(json_str.trim()).toString().replace("\"", "")
                        )
                    }
                }
                // With no options the picker does not open, which also keeps getYearRange from
                // reading an empty list.
                if (startYearOptions.isEmpty()) {
                    return
                }
                // For example, with no stored value and a first option "100", the picker opens at
                // year 2011, month 1.
                if (startYear <= 0) {
                    startYear = startYearOptions.first().toInt() + 1911
                }
                if (startMonth <= 0) {
                    startMonth = 1
                }
                val range = getYearRange(startYearOptions)

                // The month is passed as startMonth minus one, so month 5 is passed as 4.
                val dialog = YearMonthPickerDialog(
                    this,
                    { date ->
                        resumeItems.content[itemPosition].text = date.label
                        // Commas in the picked value become hyphens, the form the parser above
                        // reads back on the next click.
                        resumeItems.content[itemPosition].value = date.value.replace(",", "-")
                        resumeItems.act(itemPosition)
                    },
                    startYear,
                    (startMonth - 1),
                    1,
                    range.first,
                    range.second,
                    2,
                    true,
                    resumeItems.content[itemPosition].title
                )

                dialog.show()
                dialog.setupPickers()
                dialog.setupLayout()
            }
            // 年份選單：月曆選單:
            "during_end" -> {
                // Same steps as during_start, but it reads and writes the end year, end month and
                // endYearOptions.
                if (items[id].value != "") {
                    val valueArray = items[id].value.split("-", ",")
                    endYear = valueArray.first().toInt()
                    endMonth = valueArray.last().toInt()
                }

                val firstOption = items[id].menuOption.firstOrNull()
                if (firstOption != null) {
                    val jsonOptions = ListTextFormatter.format(firstOption.asJsonObject.keySet().toString().trim())
                        .split(",", ",")
                        .toList()

                    for (json_str in jsonOptions) {
                        endYearOptions.add(
                            firstOption.asJsonObject.get(json_str.trim()).toString().replace("\"", "")
                        )
                    }
                }
                if (endYearOptions.isEmpty()) {
                    return
                }
                if (endYear <= 0) {
                    endYear = endYearOptions.first().toInt() + 1911
                }
                if (endMonth <= 0) {
                    endMonth = 1
                }
                val range = getYearRange(endYearOptions)

                val dialog = YearMonthPickerDialog(
                    this,
                    { date ->
                        resumeItems.content[itemPosition].text = date.label
                        resumeItems.content[itemPosition].value = date.value.replace(",", "-")
                        resumeItems.act(itemPosition)
                    },
                    endYear,
                    (endMonth - 1),
                    1,
                    range.first,
                    range.second,
                    2,
                    true,
                    resumeItems.content[itemPosition].title
                )

                dialog.show()
                dialog.setupPickers()
                dialog.setupLayout()
            }
        }
    }

    /**
     * Every branch starts a child activity with request 300; onActivityResult writes its answer
     * into the row at itemPosition.
     */
    override fun onItemAction(item: WorkExpEditOtherDataResponse.ResumeData, id: Int, textView: TextView) {
        itemPosition = id

        when (item.fieldName) {
            // 附件與學歷證明
            "att_file_one", "att_file_two", "high_academic", "oversea_academic", "highest_academic" -> {
                // The two attachment fields open MyWorks with the row's delete and view APIs; the
                // academic fields open SearchIndustryActivity with the fieldName.
                if (item.fieldName == "att_file_one" || item.fieldName == "att_file_two") {
                    val intent = Intent(this, MyWorks::class.java)
                    intent.putExtra("title", getString(R.string.contactLocationTitle))
                    intent.putExtra("deleteApi", item.del_api)
                    intent.putExtra("resumeID", resumeId)
                    intent.putExtra("loadApi", item.view_api)
                    intent.putExtra("title", item.text)
                    startActivityForResult(intent, 300)
                } else {
                    val intent = Intent(this, SearchIndustryActivity::class.java)
                    intent.putExtra("title", getString(R.string.contactLocationTitle))
                    intent.putExtra("fieldName", item.fieldName)
                    intent.putExtra("jobTitleList", item.text)
                    intent.putExtra("jobTypeValue", item.value)
                    startActivityForResult(intent, 300)
                }
            }
            // 科系(fieldName:department):search
            "department" -> {
                // The request code is also passed as the string "300" under requestCode, alongside
                // the real request code.
                val intent = Intent(this, SearchIndustryActivity::class.java)
                intent.putExtra("title", getString(R.string.schoolDepartmentTitle))
                intent.putExtra("departmentTitleStr", item.text)
                intent.putExtra("departmentValueStr", item.value)
                intent.putExtra("requestCode", "300")
                startActivityForResult(intent, 300)
            }
            // 車輛(fieldName:own_vehicles):menu
            "own_vehicles" -> {
                // The fieldName extra decides which key set onActivityResult reads when this menu
                // returns.
                val intent = Intent(this, DriverMenu::class.java)
                intent.putExtra("title", getString(R.string.ownVehiclesTitle))
                intent.putExtra("fieldName", item.fieldName)
                intent.putExtra("ownVehiclesTitleStr", item.text)
                intent.putExtra("ownVehiclesValueStr", item.value)

                finishAttachMenu(intent, item)
            }
            // 駕照(fieldName:driver_licenses):menu
            "driver_licenses" -> {
                val intent = Intent(this, DriverMenu::class.java)
                intent.putExtra("title", getString(R.string.driverLicenseTitle))
                intent.putExtra("fieldName", item.fieldName)
                intent.putExtra("driverLicenseTitleStr", item.text)
                intent.putExtra("driverLicenseValueStr", item.value)

                finishAttachMenu(intent, item)
            }
        }
    }

    /**
     * Adds the current selection and the menu options as text, then starts the activity with
     * request 300; the result comes back under selectStr and selectValue.
     */
    private fun finishAttachMenu(intent: Intent, item: WorkExpEditOtherDataResponse.ResumeData) {
        intent.putExtra("selectStr", item.text)
        intent.putExtra("selectValue", item.value)
        intent.putExtra("menuList", item.menuOption.toString())
        startActivityForResult(intent, 300)
    }

    /**
     * itemTextView and itemPosition must already point at the row, as onItemEdit ensures before
     * calling this.
     */
    fun showRadioDialog(fieldName: String, title: String, item: WorkExpEditOtherDataResponse.ResumeData) {
        val radioData = arrayListOf<RadioGroupData>()
        // The dialog gets one group: the given title with the row's optList.
        radioData.add(RadioGroupData(title, item.optList))

        val dialog = RadioGroupDialog(radioData, object : RadioGroupListener {
            override fun onRadioSelected(text: String, tag: String, value: String) {
                val trimmedValue = value.trim()
                // These tags are the fieldName values that onItemEdit passes in, since the dialog
                // is shown under that name.
                when (tag) {
                    "marriageDialog" -> { ResumeConditionState.marriageAddText = text }
                    "education_level" -> { ResumeConditionState.educationLevelText = text }
                    "military_add" -> { ResumeConditionState.militaryAddText = text }
                    "education_status" -> { ResumeConditionState.educationStatusText = text }
                }
                resumeItems.content[itemPosition].text = text
                // Unlike the activity's own onRadioSelected, this stores the value untrimmed.
                resumeItems.content[itemPosition].value = value
                itemTextView.text = text
                // The TextView is updated directly and the whole list is redrawn from the changed
                // row.
                resumeItems.notifyDataSetChanged()
            }

            // The listener type requires these education callbacks; this dialog leaves them empty.
            override fun onEducationItemEdit(item: ResumeEducationDataResponse.ResumeData, id: Int, textView: TextView) {}

            override fun onEducationItemsClicked(items: ArrayList<ResumeEducationDataResponse.ResumeData>, id: Int, textView: TextView) {}

            override fun onEducationItemAction(item: ResumeEducationDataResponse.ResumeData, id: Int, textView: TextView) {}
        })
        dialog.show(supportFragmentManager, fieldName)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key here sends it through the unsaved-changes check instead of
        // leaving at once.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkUnsavedChanges()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only these two permission request codes are passed on, and only when a helper exists.
        if (requestCode == 181 || requestCode == 182) {
            resultHelper?.handlePermissionsResult(requestCode, grantResults)
        }
    }
}
