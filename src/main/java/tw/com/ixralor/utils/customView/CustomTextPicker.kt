/*
 * A custom text field that, when tapped, opens a date, year-month or list picker dialog and writes
 * the picked value back through the inherited set_value before notifying onOkPressedListener. The
 * init block reads styled attributes, inflates the binding and attaches one ActionListener to both
 * the text field and the calendar icon. ActionListener chooses the dialog from pickerType, seeds
 * it from the current value and the field names, and applies the date bounds from getMinMaxDate.
 * Setters such as setHasStillWork and setOutSideFieldName take effect on the next tap, because the
 * listener reads the fields only when it fires.
 */
package tw.com.ixralor.utils.customView

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import ba.DialogHelper
import da.DefaultDateValidationCallback
import dm.DateRange
import fr.CustomViewBase
import fr.PickerType
import hr.EducationStartInterface
import lp.CustomTextPickerBinding
import lp.DatePickerDialogBinding
import lp.YearMonthPickerDialogBinding
import qm.OnOkPressedListener
import tw.com.ixralor.R
import y9.NumberPickerUtils
import zq.DatePickerButtonListener
import zq.DatePickerDialog
import zq.DateValidationRequest
import zq.NumberPickerValueListener
import zq.PickerMode
import zq.PickerState
import zq.PickerTimeLists
import zq.YearMonthDialogButtonListener
import zq.YearMonthPickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The base CustomViewBase supplies get_value, set_value, getFieldName, title and the hint and
 * visibility helpers used here; this class adds only the picker behaviour.
 */
class CustomTextPicker(context: Context, attrs: AttributeSet) : CustomViewBase(context, attrs) {
    lateinit var binding: CustomTextPickerBinding
    /**
     * Passed into PickerState for year-month dialogs; together with the title it decides whether
     * the 仍在職 entry is appended to the year list.
     */
    private var hasStillWork: Boolean = false
    /**
     * Holds the enum ordinal from attribute index 7; any type without a branch in ActionListener
     * makes a tap do nothing.
     */
    private var pickerType: PickerType = PickerType.NONE
    private var customViewEducationStartInterface: EducationStartInterface? = null
    /**
     * Kept separate from getFieldName and read only by the PICKER_YYMM branch, which uses it for
     * the default month and as the PickerState field name.
     */
    private var outSideFieldName: String = ""
    /**
     * Defaults to a no-op lambda, so the dialog callbacks can call onOkPressed without a null
     * check before a listener is set.
     */
    private var onOkPressedListener: OnOkPressedListener = OnOkPressedListener{}

    /**
     * Base init runs first, then the layout is inflated. The typed-array indices below follow the
     * order of R.styleable.CustomTextDateTime.
     */
    init {
        // Base setup runs before inflation, so the base state exists when the attribute setters
        // below are called.
        initView(context, attrs)
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view (attachToParent true), so the binding's root becomes
        // a child of this view.
        binding = CustomTextPickerBinding.inflate(inflater, this, true)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomTextDateTime, 0,0
        )

        setMenuType(typedArray.getString(6) ?: "")

        setHasRequired(typedArray.getBoolean(1, false))

        setHideTitle(typedArray.getBoolean(4, false))

        setFieldName(typedArray.getString(0) ?: "")

        setTitle(typedArray.getString(9) ?: "")

        setHint(typedArray.getString(5) ?: "")

        // An attribute value of 0 selects the first declared constant; a value at or beyond the
        // enum's size throws while the view is inflating.
        pickerType = PickerType.values()[typedArray.getInt(7, 0)]

        hasStillWork = typedArray.getBoolean(2, false)

        // Set before bindIncludeView and the visibility check below, because the check reads this
        // value back.
        setHideLineAndErrorMessageWhenCustomViewMixUsed(typedArray.getBoolean(3, false))

        hasStillWork = typedArray.getBoolean(2, false)

        bindIncludeView(binding.includeCustomTextPicker)

        // When the mixed-use flag is set, the whole text field and alert block is removed from
        // layout.
        if(getHideLineAndErrorMessageWhenCustomViewMixUsed()) {
            binding.includeCustomTextPicker.textfieldAndAlertBlock.visibility = GONE
        }

        binding.includeCustomTextPicker.actionNextFeature.setImageResource(R.drawable.carrier_menu_btn_calendar)

        // The text field and the icon each get their own listener instance, but both only delegate
        // to this view, so a tap on either behaves the same.
        binding.includeCustomTextPicker.editText.setOnClickListener(ActionListener(this))

        binding.includeCustomTextPicker.actionNextFeature.setOnClickListener(ActionListener(this))
        // Recycled only after every attribute read, since reading from a recycled TypedArray is
        // not allowed.
        typedArray.recycle()
    }

    /**
     * A nested class rather than an inner one, so it keeps an explicit reference to the view and
     * reads its private fields through that reference.
     */
    class ActionListener(self: CustomTextPicker): View.OnClickListener {
        val self: CustomTextPicker = self
        override fun onClick(v: View?) {
            when(self.pickerType) {
                PickerType.PICKER_TAIWAN_YEAR -> {
                    // The stored value is split on "-". A missing or non-numeric part becomes 0,
                    // so "1990-05" gives year 1990, month 5 and day 0.
                    val birthDateTime = self.get_value().split("-")

                    val dateValidationRequest = DateValidationRequest(
                        self.binding.includeCustomTextPicker.titleText.text.toString(),
                        self.getFieldName(),
                        birthDateTime.getOrElse(0, { "0" }).toIntOrNull() ?: 0,
                        birthDateTime.getOrElse(1, { "0" }).toIntOrNull() ?: 0,
                        birthDateTime.getOrElse(2, { "0" }).toIntOrNull() ?: 0
                    )

                    // Shows the picker with the default validation callback; on a result it stores
                    // the value first and only then notifies the listener.
                    DialogHelper.showPicker(self.context, dateValidationRequest, DefaultDateValidationCallback(), { value ->
                        self.set_value(value)
                        self.onOkPressedListener.onOkPressed()
                    })
                }
                PickerType.PICKER_YYMMDD -> {
                    // 指定某些欄位
                    // 工作開始日未填時預設為明天
                    if (self.get_value() == "" && self.getFieldName() == "workStart") {
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DATE, 1)
                        val dtf = SimpleDateFormat("yyyy-MM-dd")
                        val nextDay = dtf.format(calendar.time)
                        // The default is stored first, so the parsing block below reads it as if
                        // the user had entered it.
                        self.set_value(nextDay)
                    }

                    var year = 0
                    var month = 0
                    var day = 0

                    // 生日 擷取今年 決定預設日期
                    if (self.get_value() == "" && self.getFieldName() == "profileInfoBirthDay") {
                        year = Calendar.getInstance().get(Calendar.YEAR) - 16
                        month = 1
                        day = 1
                    }

                    // A stored value always wins over the defaults above. Other fields that are
                    // empty keep year, month and day at 0.
                    if (self.get_value() != "") {
                        val birthDateTime = self.get_value().split("-")
                        year = birthDateTime.getOrElse(0, { "0" }).toIntOrNull() ?: 0
                        month = birthDateTime.getOrElse(1, { "0" }).toIntOrNull() ?: 0
                        day = birthDateTime.getOrElse(2, { "0" }).toIntOrNull() ?: 0
                    }

                    // API levels up to and including 26 use DialogHelper with no validation
                    // callback; newer devices get a DatePickerDialog assembled here.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                        val dateValidationRequest = DateValidationRequest(
                            self.binding.includeCustomTextPicker.titleText.text.toString(),
                            self.getFieldName(),
                            year,
                            month,
                            day
                        )
                        DialogHelper.showPicker(self.context, dateValidationRequest, null, { value ->
                            self.set_value(value)
                            self.onOkPressedListener.onOkPressed()
                        })
                    } else {
                        // getMinMaxDate is called once for each bound, and each call builds its
                        // own Calendar from the current time.
                        val datePicker = DatePickerDialog(
                            self.context,
                            self.binding.includeCustomTextPicker.titleText.text.toString(),
                            year,
                            month,
                            day,
                            self.getMinMaxDate().first,
                            self.getMinMaxDate().second,
                            { value -> self.set_value(value); self.onOkPressedListener.onOkPressed() }
                        )

                        // The dialog must be assigned before the binding, because the binding is
                        // inflated from the dialog's layoutInflater and then set as its content.
                        datePicker.dialog = Dialog(datePicker.context, R.style.BigBannerFragmentStyle)
                        datePicker.binding = DatePickerDialogBinding.inflate(datePicker.dialog.layoutInflater)
                        datePicker.dialog.setContentView(datePicker.binding.root)
                        datePicker.dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        datePicker.dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                        datePicker.dialog.setCancelable(true)
                        datePicker.dialog.setCanceledOnTouchOutside(true)

                        // The loop looks up mSelectionDivider with getDeclaredField, which
                        // searches only the picker's runtime class. If the lookup fails, the inner
                        // catch yields null and the safe calls skip the assignment, but invalidate
                        // still runs.
                        val mainPicker = datePicker.binding.dpDatePickerMain
                        // 以反射設定分隔線顏色
                        for (i in 0 until mainPicker.childCount) {
                            try {
                                val selectionDivider = try {
                                    mainPicker.javaClass.getDeclaredField("mSelectionDivider")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                selectionDivider?.isAccessible = true
                                val drawable = ColorDrawable(mainPicker.resources.getColor(R.color.colorAccent))
                                selectionDivider?.set(mainPicker, drawable)
                                mainPicker.invalidate()
                            } catch (e: NoSuchFieldException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } catch (e: Error) {
                                e.printStackTrace()
                            }
                        }
                        // Stops descendant views of the picker from taking focus, so tapping its
                        // fields does not start text input.
                        mainPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

                        // Cancel and confirm use the same listener class and differ only in the
                        // integer code passed with the dialog.
                        datePicker.binding.tvDatePickerCancel.setOnClickListener(DatePickerButtonListener(datePicker, 0))
                        datePicker.binding.tvDatePickerConfirm.setOnClickListener(DatePickerButtonListener(datePicker, 1))
                        // The DatePickerDialog object itself receives the date-change callbacks,
                        // so it can track the current selection.
                        datePicker.binding.dpDatePickerMain.setOnDateChangedListener(datePicker)
                        // For field names other than workStart and profileInfoBirthDay,
                        // getMinMaxDate returns 0 for both bounds, and the picker keeps its own range.
                        if (datePicker.maxDate != 0L) {
                            // The minimum is applied before the maximum, and both are applied only
                            // when the range is non-zero.
                            datePicker.binding.dpDatePickerMain.minDate = datePicker.minDate
                            datePicker.binding.dpDatePickerMain.maxDate = datePicker.maxDate
                        }
                        // The stored month is 1-based but DatePicker months are 0-based, so a
                        // stored month of 3 becomes index 2.
                        datePicker.binding.dpDatePickerMain.updateDate(datePicker.year, datePicker.month - 1, datePicker.day)
                        datePicker.binding.tvDatePickerTitle.text = datePicker.title
                        datePicker.dialog.show()
                    }

                }
                PickerType.PICKER_YYMM -> {
                    var fromTime = Pair(0, 0)
                    // Values other than empty and the literal 仍在職 are parsed into a year and
                    // month, so "2019-07" gives (2019, 7). An empty educationDuringStart field
                    // gets (0, 9); anything else gets (0, 0).
                    if (self.get_value() != "" && self.get_value() != "仍在職") {
                        val birthDateTime = self.get_value().split("-")
                        fromTime = Pair(
                            birthDateTime.getOrElse(0, { "0" }).toIntOrNull() ?: 0,
                            birthDateTime.getOrElse(1, { "0" }).toIntOrNull() ?: 0
                        )
                    } else if (self.outSideFieldName == "educationDuringStart") {
                        fromTime = Pair(0, 9)
                    } else {
                        fromTime = Pair(0, 0)
                    }

                    // title comes from the base view, while the field name comes from
                    // outSideFieldName rather than getFieldName.
                    val pickerState = PickerState(
                        self.title, self.outSideFieldName, fromTime.first, fromTime.second, self.hasStillWork
                    )
                    val context = self.context
                    val yyyyMMDialog = YearMonthPickerDialog(
                        context,
                        pickerState,
                        null,
                        {value -> self.set_value(value); self.onOkPressedListener.onOkPressed()}
                    )
                    // Built in the same order as the date dialog: the dialog, then the binding
                    // inflated from it, then the content view and window settings.
                    yyyyMMDialog.dialog = Dialog(context, R.style.BigBannerFragmentStyle)
                    yyyyMMDialog.binding = YearMonthPickerDialogBinding.inflate(yyyyMMDialog.dialog.layoutInflater)
                    yyyyMMDialog.dialog.setContentView(yyyyMMDialog.binding.root)
                    yyyyMMDialog.dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    yyyyMMDialog.dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    yyyyMMDialog.dialog.setCancelable(true)
                    yyyyMMDialog.dialog.setCanceledOnTouchOutside(true)
                    yyyyMMDialog.binding.tvYearMonthPickerCancel.setOnClickListener(YearMonthDialogButtonListener(yyyyMMDialog, 0))
                    yyyyMMDialog.binding.tvYearMonthPickerConfirm.setOnClickListener(YearMonthDialogButtonListener(yyyyMMDialog, 1))
                    yyyyMMDialog.binding.tvYearMonthPickerTitle.text = pickerState.title

                    // The mode comes from PickerState and is not set in this branch; a mode
                    // without a case leaves the pickers as inflated.
                    when (pickerState.mode) {
                        PickerMode.YEAR_MONTH -> {
                            // Applies only when the title is the literal 結束時間 and hasStillWork is
                            // true.
                            if (pickerState.title == "結束時間" && pickerState.hasStillWork) {
                                // A firstValue of 0 means no year was parsed. The month picker is
                                // then hidden with INVISIBLE, so it still takes up its layout
                                // space.
                                if (pickerState.firstValue == 0) {
                                    yyyyMMDialog.binding.npYearMonthPickerMonth.visibility = View.INVISIBLE
                                }
                                val yearPicker = yyyyMMDialog.binding.npYearMonthPickerYear
                                val yearList = yyyyMMDialog.buildYearList(90, 0).toMutableList()
                                // 最後一個選項為「仍在職」
                                yearList.add(yearList.size, "仍在職")
                                if (NumberPickerUtils.validIndexOrNull(yyyyMMDialog.yearIndex) == null) {
                                    yyyyMMDialog.yearIndex = yearList.size - 1
                                }
                                NumberPickerUtils.setupPicker(yearPicker, yearList, yyyyMMDialog.yearIndex, false)
                                yearPicker.setOnValueChangedListener(NumberPickerValueListener(yearList, yyyyMMDialog))
                                // selectedYear is seeded from the list, so confirming without
                                // scrolling still yields a year.
                                yyyyMMDialog.selectedYear = yearList[yyyyMMDialog.yearIndex]
                            } else {
                                val yearPicker = yyyyMMDialog.binding.npYearMonthPickerYear
                                val fieldName = pickerState.fieldName
                                // educationDuringEnd is tested first because it also matches the
                                // educationDuring prefix; the prefix check is case-sensitive.
                                val yearList = if (fieldName == "educationDuringEnd") {
                                    yyyyMMDialog.buildYearList(65, 10)
                                } else if (fieldName.startsWith("educationDuring", false)) {
                                    yyyyMMDialog.buildYearList(65, 0)
                                } else {
                                    yyyyMMDialog.buildYearList(90, 0)
                                }
                                // When validIndexOrNull rejects the stored index, the last year in
                                // the list is preselected.
                                if (NumberPickerUtils.validIndexOrNull(yyyyMMDialog.yearIndex) == null) {
                                    yyyyMMDialog.yearIndex = yearList.size - 1
                                }
                                NumberPickerUtils.setupPicker(yearPicker, yearList, yyyyMMDialog.yearIndex, false)
                                yearPicker.setOnValueChangedListener(NumberPickerValueListener(yyyyMMDialog, yearList, 3))
                                yyyyMMDialog.selectedYear = yearList[yyyyMMDialog.yearIndex]
                            }
                            val monthPicker = yyyyMMDialog.binding.npYearMonthPickerMonth
                            val monthList = (1..12).toList()
                            // Calendar.MONTH is 0-based, so 1 is added to compare against
                            // monthList.
                            val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                            // A secondValue of 9 gives index 8. indexOf returns -1 for an absent
                            // value such as 0, and the chain then falls back to the current month
                            // and finally to index 0.
                            yyyyMMDialog.monthIndex = NumberPickerUtils.validIndexOrNull(monthList.indexOf(pickerState.secondValue))
                                ?: NumberPickerUtils.validIndexOrNull(monthList.indexOf(currentMonth))
                                ?: 0
                            val zeroPaddedMonth = pickerState.zeroPaddedMonth
                            // The labels are either two-digit strings or the month number followed
                            // by 月. Both lists have twelve entries, so monthIndex is valid for
                            // either.
                            val monthLabels = if (zeroPaddedMonth) {
                                listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
                            } else {
                                monthList.map { month ->
                                    if (yyyyMMDialog.context != null) "${month}月" else month.toString()
                                }
                            }
                            NumberPickerUtils.setupPicker(monthPicker, monthLabels, yyyyMMDialog.monthIndex, false)
                            monthPicker.setOnValueChangedListener(NumberPickerValueListener(yyyyMMDialog, monthLabels, 0))
                            // The zero-padded case stores the unpadded number, so index 8 gives
                            // "9"; otherwise the label itself, such as "9月", is stored.
                            yyyyMMDialog.selectedMonth = if (zeroPaddedMonth) {
                                (yyyyMMDialog.monthIndex + 1).toString()
                            } else {
                                monthLabels[yyyyMMDialog.monthIndex]
                            }
                        }
                        PickerMode.HOUR_MINUTE -> {
                            val hours = (0..23).map { it.toString() }
                            val minutes = (0..59).map { it.toString() }
                            pickerState.timeLists = PickerTimeLists(hours, minutes)
                            // firstValue is turned from an hour into a list index. Because the
                            // list runs from 0 to 23, the index equals the hour, so 14 stays 14,
                            // while an out-of-range 30 falls back to the current hour.
                            pickerState.firstValue = NumberPickerUtils.validIndexOrNull(hours.indexOf(pickerState.firstValue.toString()))
                                ?: NumberPickerUtils.validIndexOrNull(hours.indexOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY).toString()))
                                ?: 0
                            pickerState.secondValue = NumberPickerUtils.validIndexOrNull(minutes.indexOf(pickerState.secondValue.toString()))
                                ?: NumberPickerUtils.validIndexOrNull(minutes.indexOf(Calendar.getInstance().get(Calendar.MINUTE).toString()))
                                ?: 0
                            // HOUR_MINUTE always passes true, while CUSTOM passes the
                            // showSecondList flag of its lists, or false when no lists are set.
                            yyyyMMDialog.setupListPicker(true)
                        }
                        PickerMode.CUSTOM -> {
                            yyyyMMDialog.setupListPicker(pickerState.timeLists?.showSecondList ?: false)
                        }
                        else -> {}
                    }
                    // Shown only after every picker, listener and initial selection has been set
                    // up.
                    yyyyMMDialog.dialog.show()
                }
                else -> {}
            }
        }
    }
    /**
     * The interface is only stored and returned here; this view never calls it.
     */
    fun getCustomViewEducationStartInterface(): EducationStartInterface? {
        return customViewEducationStartInterface
    }
    /**
     * Updates both the base hint state and the visible text field, which can differ otherwise.
     */
    fun setCustomHint(hintStr: String) {
        setHint(hintStr)
        binding.includeCustomTextPicker.editText.hint = hintStr
    }

    fun setCustomViewEducationStartInterface(customViewEducationStartInterface: EducationStartInterface?) {
        this.customViewEducationStartInterface = customViewEducationStartInterface
    }

    fun setHasStillWork(hasStillWork: Boolean) {
        this.hasStillWork = hasStillWork
    }

    /**
     * Writes the same field as setCustomViewEducationStartInterface but does not accept null.
     */
    fun setInterfaceForEducationStart(_customViewEducationStartInterface: EducationStartInterface) {
        this.customViewEducationStartInterface = _customViewEducationStartInterface
    }

    /**
     * Replaces the no-op default; only the most recently set listener is called.
     */
    fun setOnOkPressedClick(onClick: OnOkPressedListener) {
        this.onOkPressedListener = onClick
    }

    fun setOutSideFieldName(fieldName: String) {
        this.outSideFieldName = fieldName
    }

    /**
     * Reads today's year by formatting and splitting the date. workStart is bounded from January 1
     * of this year to December 31 of next year, and profileInfoBirthDay from January 1 of the year
     * 90 years back to December 31 of the year 16 years back. Other fields return 0 for both
     * bounds. Calendar.set keeps the current time of day, so each bound carries the current clock
     * time.
     */
    private fun getMinMaxDate(): DateRange {

        val calendar = Calendar.getInstance()
        var startDate = 0L
        var endDate = 0L
        val dtf = SimpleDateFormat("yyyy-MM-dd")
        val itNowDate = dtf.format(calendar.time)
        when(getFieldName()) {
            "workStart" -> {
                calendar.set(itNowDate.split("-").toTypedArray()[0].toInt(), 0, 1)
                startDate = calendar.time.time
                calendar.set(itNowDate.split("-").toTypedArray()[0].toInt() + 1, 11, 31)
                endDate = calendar.time.time
            }
            "profileInfoBirthDay" -> {
                calendar.set(itNowDate.split("-").toTypedArray()[0].toInt() - 90, 0, 1)
                startDate = calendar.time.time
                calendar.set(itNowDate.split("-").toTypedArray()[0].toInt() - 16, 11, 31)
                endDate = calendar.time.time
            }
        }
        return DateRange(startDate, endDate)
    }
}
