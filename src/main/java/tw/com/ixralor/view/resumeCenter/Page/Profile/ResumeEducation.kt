/*
 * Shows and edits the education fields of one resume, using the resume id, title, edit endpoint
 * and field name passed in the launching Intent. When both id and endpoint are present, onCreate
 * starts an Rx load through the view model, and LiveData observers push the list, title and
 * adapter back into the screen. Tapping a row records its position and TextView in itemPosition
 * and itemTextView. It then opens an option dialog, a date picker or the department search screen,
 * whose callbacks write the chosen text and value back into adapter.items at that position. The
 * back key goes through confirmExit, which compares row values against originalValues.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bi.BackConfirmDialog
import bi.BackConfirmListener

import datarepository.EducationRequestFunction

import injection.ActivityInjector

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import listadapter.ResumeEducationAdapter

import i6.ActivityNavigator

import optiondialog.ResumeOptionDialog

import resumepage.AdapterObserver
import resumepage.BackClickListener
import resumepage.DefaultObserver
import resumepage.EndDateSelectListener
import resumepage.ListObserver
import resumepage.ResumeBaseActivity
import resumepage.SaveClickListener
import resumepage.StartDateSelectListener
import resumepage.TitleObserver

import be.ResumeConditionState
import resumewidget.ResumeDatePickerDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import textformat.ListTextFormatter

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.ResumeEducationData
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import tw.com.ixralor.view.resumeCenter.Page.Condition.SearchIndustryActivity

import viewmodel.EducationErrorHandler
import viewmodel.EducationSubscribeHandler
import viewmodel.EducationSuccessHandler
import viewmodel.EducationTerminateHandler
import viewmodel.ResumeEducationViewModel

import factory.ViewModelFactory

class ResumeEducation : ResumeBaseActivity() {
    lateinit var itemTextView: TextView
    /**
     * Index of the row last tapped; every click handler sets it before opening a dialog or screen,
     * and onOptionSelected and onActivityResult write into that row.
     */
    var itemPosition = INITIAL_VALUE
    /**
     * Start and end year and month use 0 as unset; onDuringFieldClick fills them from the row's
     * stored value or falls back to the first option year and January, and they keep their last
     * values between clicks.
     */
    var startYear = INITIAL_VALUE
    var startMonth = INITIAL_VALUE
    var endYear = INITIAL_VALUE
    var endMonth = INITIAL_VALUE
    var progressDialog: Dialog? = null
    /**
     * Scoped to this activity through ViewModelProvider with the shared factory instance, and
     * created on the first read of viewModel.
     */
    val viewModelLazy: Lazy<ResumeEducationViewModel> =
        lazy {
            ViewModelProvider(
                this,
                ViewModelFactory.Holder.INSTANCE
            )[ResumeEducationViewModel::class.java]
        }
    val adapterLazy =
        lazy { ResumeEducationAdapter(this) }
    val adapter: ResumeEducationAdapter get() = adapterLazy.value
    var resumeId: String = ""
    var title: String = ""
    var editApi: String = ""
    var placeholder: String = ""
    var fieldName: String = ""
    /**
     * Baseline keyed by field_name; confirmExit treats a row as changed when its value differs
     * from the entry stored here.
     */
    var originalValues: HashMap<String, String> = hashMapOf()
    val viewModel: ResumeEducationViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_resume_center_education)
        ActivityInjector.inject(this)
        // Missing extras become empty strings, which the check below treats as not set.
        this.intent?.let {
            resumeId = it.getStringExtra("resumeId").orEmpty()
            title = it.getStringExtra("title").orEmpty()
            editApi = it.getStringExtra("editApi").orEmpty()
            fieldName = it.getStringExtra("fieldName").orEmpty()
        }
        findViewById<TextView>(R.id.educationTitleLabel).text = title
        progressDialog = ActivityNavigator.createLoadingDialog(this)

        // editApi must contain a colon, since both halves of the split are read; for example "a:b"
        // gives "a" and "b".
        if (resumeId != "" && editApi != "") {
            val educationViewModel = viewModel
            val resumeEducationData = ResumeEducationData(
                editApi.split(":")[0],
                editApi.split(":")[1],
                "",
                resumeId
            )
            val repository = educationViewModel.repository
            // Load the education settings on io and deliver the result on the main thread
            val single = repository.service.load()
                .flatMap(EducationRequestFunction(repository, resumeEducationData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(EducationSubscribeHandler(educationViewModel))
                .doFinally(EducationTerminateHandler(educationViewModel))
            // For a Single, subscribeBy takes the error handler first and the success handler
            // second.
            val disposable = single.subscribeBy(
                EducationErrorHandler(educationViewModel),
                EducationSuccessHandler(educationViewModel)
            )
            // Added to the view model's composite disposable, so the request's lifetime is managed
            // there rather than here.
            disposable.addTo(educationViewModel.compositeDisposable)
        }

        findViewById<RecyclerView>(R.id.resumeEducationList).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // LiveData hands an observer the latest value once the activity is active, so a load that
        // finishes quickly still reaches these observers.
        viewModel.data.observe(this, ListObserver(this))
        viewModel.title.observe(this, TitleObserver(this))
        viewModel.adapter.observe(this, AdapterObserver(this))
        viewModel.default.observe(this, DefaultObserver)

        findViewById<TextView>(R.id.educationSave).setOnClickListener(SaveClickListener(this))
        findViewById<ImageButton>(R.id.educationBack).setOnClickListener(BackClickListener(this))
    }

    /**
     * Opens a single-choice dialog only for the two education keys, storing the row's current text
     * in ResumeConditionState first; any other field_name only records the position and view.
     */
    override fun bindEducationField(item: ResumeData, position: Int, textView: TextView) {
        itemPosition = position
        itemTextView = textView
        when (item.field_name) {
            "education_status" -> {
                ResumeConditionState.condition = item.text
                showOptionDialog(
                    "education_status",
                    getString(R.string.educationStatus),
                    item
                )
            }

            "education_level" -> {
                ResumeConditionState.educationType = item.text
                showOptionDialog(
                    "education_level",
                    getString(R.string.educationType),
                    item
                )
            }
        }
    }

    /**
     * Option values parsed from a row's menu_option; the first and last entries bound the picker's
     * year range.
     */
    val startOptions = arrayListOf<String>()
    val endOptions = arrayListOf<String>()

    override fun onDuringFieldClick(
        menuItem: ArrayList<ResumeData>,
        position: Int,
        textView: TextView
    ) {
        itemTextView = textView
        itemPosition = position
        when (menuItem[position].field_name) {
            "during_start" -> {
                // A stored value such as "2015-09" splits into year 2015 and month 9; the picker
                // later receives month 8 because its months count from zero.
                if (menuItem[position].value != "") {
                    menuItem[position].value.split("-", ",").let {
                        startYear = it.first().toInt()
                        startMonth = it.last().toInt()
                    }
                }
                // Reads the first menu_option entry as a JSON object, lists its keys through
                // ListTextFormatter, and appends each key's value with the quotes removed, so
                // "\"100\"" becomes "100".
                menuItem[position].menu_option.firstOrNull()?.let {
                    (
                        ListTextFormatter.format(it.asJsonObject.keySet().toString().trim())
                            .split(",", ",")
                    ).forEach { option ->
                        startOptions.add(
                            it.asJsonObject.get(option.trim())
                                .toString().replace("\"", "")
                        )
                    }
                }
                startOptions.let {
                    // With no stored value, the year defaults to the first option plus 1911, so
                    // "100" gives 2011, and the month defaults to January.
                    if (startYear <= 0) startYear = it.first().toInt() + 1911
                    if (startMonth <= 0) startMonth = 1
                    val dateItemMs = getDateRangeMillis(startOptions)
                    val (startDateMs, endDateMs) = dateItemMs

                    // The day is fixed to 1 and the selectable dates come from getDateRangeMillis;
                    // the chosen date goes to StartDateSelectListener.
                    showDatePicker(
                        ResumeDatePickerDialog(
                            this,
                            StartDateSelectListener(this),
                            startYear,
                            startMonth - 1,
                            1,
                            startDateMs,
                            endDateMs,
                            2,
                            true,
                            adapter.items[itemPosition].title
                        )
                    )
                }
            }

            "during_end" -> {
                // Same steps as during_start, but for the end fields, the end list and
                // EndDateSelectListener.
                if (menuItem[position].value != "") {
                    menuItem[position].value.split("-", ",").let {
                        endYear = it.first().toInt()
                        endMonth = it.last().toInt()
                    }
                }
                menuItem[position].menu_option.firstOrNull()?.let {
                    (
                        ListTextFormatter.format(it.asJsonObject.keySet().toString().trim())
                            .split(",", ",")
                    ).forEach { option ->
                        endOptions.add(
                            it.asJsonObject.get(option.trim())
                                .toString().replace("\"", "")
                        )
                    }
                }
                endOptions.let {
                    if (endYear <= 0) endYear = it.first().toInt() + 1911
                    if (endMonth <= 0) endMonth = 1
                    val dateItemMs = getDateRangeMillis(endOptions)
                    val (startDateMs, endDateMs) = dateItemMs

                    showDatePicker(
                        ResumeDatePickerDialog(
                            this,
                            EndDateSelectListener(this),
                            endYear,
                            endMonth - 1,
                            1,
                            startDateMs,
                            endDateMs,
                            2,
                            true,
                            adapter.items[itemPosition].title
                        )
                    )
                }
            }
        }
    }

    /**
     * Request code 300 is sent both as an extra and to startActivityForResult; the reply is
     * applied in onActivityResult to the row at itemPosition.
     */
    override fun onDepartmentFieldClick(item: ResumeData, position: Int, textView: TextView) {
        val intent = Intent(this, SearchIndustryActivity::class.java)
        itemPosition = position
        intent.putExtra("title", this.getString(R.string.schoolDepartmentTitle))
        intent.putExtra("departmentTitleStr", item.text)
        intent.putExtra("departmentValueStr", item.value)
        intent.putExtra("requestCode", "300")
        startActivityForResult(intent, 300)
    }

    /**
     * Updates ResumeConditionState for the two education keys, then writes the text and value into
     * the stored row and its TextView. notifyDataSetChanged rebinds every row, not only the one
     * that changed.
     */
    override fun onOptionSelected(title: String, key: String, str: String) {
        val titleText = title

        when (key) {
            "education_status" -> {
                ResumeConditionState.condition = titleText
            }

            "education_level" -> {
                ResumeConditionState.educationType = titleText
            }
        }

        adapter.items[itemPosition].text = titleText
        adapter.items[itemPosition].value = str
        itemTextView.text = titleText
        adapter.notifyDataSetChanged()
    }

    /**
     * Adds 1911 to the first and last entries and returns January 1 of the first year and December
     * 2 of the last. For ["100","112"] that is 2011-01-01 to 2023-12-02, keeping the current time
     * of day from Calendar.getInstance(). An empty list or a non-numeric entry throws.
     */
    fun getDateRangeMillis(monthList: ArrayList<String>): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        // 獲取最小日期的 Date 對象
        calendar.set(monthList.first().toInt() + 1911, 0, 1) // 月份從 0 開始，0 代表 January
        val minDateMs = calendar.time.time

        // 獲取最大日期的 Date 對象
        calendar.set(monthList.last().toInt() + 1911, 11, 2) // 月份從 0 開始，11 代表 December
        val maxDateMs = calendar.time.time

        return Pair(minDateMs, maxDateMs)
    }


    /**
     * A row counts as changed when its field_name is in originalValues with a different value, or
     * when it is missing from originalValues and is not one of the two spacer fields. With an
     * empty baseline, any non-spacer row opens the dialog.
     */
    fun confirmExit() {
        // 檢查資料是否有變更
        val save = adapter.items.any { item ->
            if (originalValues.containsKey(item.field_name)) {
                originalValues[item.field_name] != item.value
            } else {
                val skipFields = listOf("space_100", "space_36")
                !skipFields.contains(item.field_name)
            }
        }

        if (save) {
            val dialog = BackConfirmDialog(object : BackConfirmListener {
                override fun onBackConfirmed() {
                    // Result code 303 is set only when the user confirms leaving with changes;
                    // leaving without changes sets no result.
                    this@ResumeEducation.setResult(303)
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "BackDialog")
        } else {
            finish()
        }
    }

    /**
     * Back is consumed and routed through confirmExit; every other key keeps the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                confirmExit()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returned extras are applied to the row at itemPosition whatever the request or result code.
     * "str" sets the text and "value" sets the value, and the row is refreshed even if neither is
     * present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.let {
            it.getString("str")?.let { str ->
                adapter.items[itemPosition].text = str
            }
            it.getString("value")?.let { value ->
                adapter.items[itemPosition].value = value
            }
            adapter.notifyItemChanged(itemPosition)
        }
    }

    /**
     * The positive button is looked up after show(), because an AlertDialog creates its buttons
     * when it is shown. Any exception from these steps is printed and swallowed.
     */
    fun showDatePicker(datePickerDialog: ResumeDatePickerDialog) {
        try {
            datePickerDialog.show()
            datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.pink_red_700))
            datePickerDialog.applyPickerSettings()
            datePickerDialog.applyPickerLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the row's optList in one RadioGroupData group and uses the key as the fragment tag;
     * onOptionSelected reacts to these same two keys.
     */
    fun showOptionDialog(key: String, optionTitle: String, item: ResumeData) {
        val data = arrayListOf<RadioGroupData>()
        data.add(RadioGroupData(optionTitle, item.optList))
        val dialog = ResumeOptionDialog(data, this)
        dialog.show(supportFragmentManager, key)
    }

    companion object {
        /**
         * Zero marks position, year and month fields as not yet set.
         */
        const val INITIAL_VALUE = 0
    }
}
