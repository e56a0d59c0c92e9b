/*
 * Shows a grid of selectable options inside a constraint layout and keeps the picked ones in a map
 * from option value to label. The options come from getList, according to the menuType attribute:
 * a fixed vaccine pair, a list in the app menu held by AppConfigHolder, or a list passed to
 * setRemoteList. setupRecycler, which setRemoteList also runs, puts those options into the lazily
 * built SelectionAdapter and hands it the same map. Grid picks, writes through value, and the
 * value and text readers all share that one map. Changes go out through valueChangeListener and
 * requiredListener.
 */
package tw.com.ixralor.utils.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import tw.com.ixralor.R
import fr.AdapterClickListener
import fr.SelectionType
import gr.SelectionAdapter
import hr.ApiSubscriber
import hr.CustomViewsRequired
import lp.CustomSelectionBinding
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.model.data.responseData.Data
import zp.AppConfigHolder

@SuppressLint("NotifyDataSetChanged")
class CustomSelection : ConstraintLayout {

    // region 變數
    private lateinit var binding: CustomSelectionBinding
    var hasRequired = false
    private var hint = ""
    /**
     * Selected options keyed by option value, with each option's label as the entry; the adapter
     * shares this map, and the clear button shows only while it is not empty.
     */
    private val selectedMap = HashMap<String, String>()
    private var menuType = ""
    /**
     * Only a field default: the constructor overwrites it with the attribute at index 6, which
     * falls back to 0.
     */
    private var maxSelection = 10 // 最大可選個數
    private var menu: CheckAppMenu? = null

    private var minSelection = 1 // 最小選個數
    private var spanCount = 3 // 分行顯示個數
    private var textSize = 14
    /**
     * Built on first use with whatever maxSelection holds at that moment; the constructor sets
     * maxSelection before any member that touches the adapter can run.
     */
    private val customSelectionAdapter: SelectionAdapter by lazy { SelectionAdapter(maxSelection) }

    /**
     * Filled by setRemoteList and returned as-is by getList for the REMOTE_LIST type.
     */
    private val remoteList = arrayListOf<Data>()
    /**
     * When set, getList drops the last entry with value "7" from the IDENTITY list.
     */
    private var hideSeven = false
    // endregion

    //region custom property
    var valueChangeListener: ApiSubscriber? = null

    var requiredListener: CustomViewsRequired? = null

    fun setInterfaceForChange(_customViewValueChangeInterface: ApiSubscriber) {
        valueChangeListener = _customViewValueChangeInterface
    }

    fun setInterfaceForRequired(_customViewsRequired: CustomViewsRequired) {
        requiredListener = _customViewsRequired
    }

    /**
     * Reading skips empty keys and strips the trailing comma; keys come out in HashMap order, not
     * pick order, e.g. keys "1", "" and "3" fold to "1,3," and read "1,3".
     */
    var value = ""
        // 以逗號串接所有已選的值
        get() = selectedMap.keys.fold("") { result, keyItem ->
            if (keyItem != "") "$result$keyItem," else result
        }.let { if (it.endsWith(",")) it.dropLast(1) else it }
        set(value) {
            field = value
            // An empty string clears every pick; a non-empty one adds its values to the map.
            if (value.isEmpty()) {
                selectedMap.clear()
            } else {
                val selValues = value.split(",")
                // Labels come from the adapter's options, or from getList when setupRecycler has
                // not filled them yet; a value that matches no option is stored with an empty
                // label.
                var options = customSelectionAdapter.items
                if (options.isEmpty()) {
                    options = this.getList()
                }
                for (item in selValues) {
                    val text = options.firstOrNull { it.value == item }?.text.orEmpty()
                    selectedMap[item] = text
                }
            }
            // The map is handed over again and redrawn, then the clear button and the required
            // check follow the new selection.
            customSelectionAdapter.selected = selectedMap
            customSelectionAdapter.notifyDataSetChanged()
            updateVisibility()
            requiredListener?.getCheckRequired()
        }

    /**
     * Copies the list, so later changes to the caller's list do not reach this view, then reloads
     * the grid; the list is shown only when menuType is REMOTE_LIST.
     */
    fun setRemoteList(remoteList: ArrayList<Data>) {
        this.remoteList.clear()
        this.remoteList.addAll(remoteList)
        setupRecycler()
    }
    //endregion

    //region init
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomSelectionBinding.inflate(inflater, this, true)

        // Attributes are read by their position in the CustomSelection styleable, so the numbers
        // follow that declaration's order.
        val customViewAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomSelection, 0, 0)

        customViewAttributes.run {
            if (getString(11) != "") binding.tvTitle.text =
                getString(11)
            if (getString(9) != "") binding.tvHint.text =
                getString(9)
            if (getString(10) != "") binding.tvFieldName.text =
                getString(10)
            if (getBoolean(3, false)) binding.viewMustFill.visibility = VISIBLE
            if (getBoolean(2, false)) binding.viewCanSkip.visibility = VISIBLE
            // The layout editor gets no app menu, so menu-backed types then show an empty list.
            if (!isInEditMode) menu = AppConfigHolder.appMenu
            textSize = getInteger(12, textSize)
            menuType = getString(7).orEmpty()
            hint = getString(0).orEmpty()
            // A layout without this attribute gets 0 here, not the field's 10.
            maxSelection = getInteger(6, 0)
            spanCount = getInteger(8, spanCount)
            minSelection = getInteger(5, minSelection)
            hideSeven = getBoolean(1, false)
        }
        customViewAttributes.recycle()
    }
    //endregion

    // region 方法
    private fun getList(): ArrayList<Data> {
        // The vaccine pair is fixed and checked before the menu, so it works even when no app menu
        // is loaded.
        if (menuType == SelectionType.VACCINE.value) return arrayListOf(
            Data("0", "未接種"),
            Data("1", "已接種")
        )
        // Without a menu, every other type yields an empty list, which setupRecycler does not
        // install.
        val menu = menu ?: return arrayListOf()
        return when (menuType) {
            SelectionType.VEHICLE_LICENSE.value -> menu.vehicleLicense
            SelectionType.VEHICLE.value -> menu.vehicle
            SelectionType.COMPANY_SCALE.value -> menu.companyScale
            SelectionType.MANAGE_NUM.value -> menu.manageNum
            SelectionType.JOB_VACATION.value -> menu.resumeVacation
            SelectionType.JOB_WORK_START.value -> menu.resumeWorkStart
            SelectionType.JOB_PERIOD.value -> menu.resumeWorkPeriod
            SelectionType.JOB_GRADE.value -> menu.grade
            SelectionType.RESUME_GRADE.value -> menu.resumeGrade
            SelectionType.RESUME_PAST_WORK.value -> menu.experience
            SelectionType.RESUME_EDUCATION.value -> menu.resumeEducation
            SelectionType.EDUCATION_STATUS.value -> menu.educationStatus
            SelectionType.EDUCATION.value -> menu.education
            SelectionType.SALARY_TYPE.value -> menu.salary
            SelectionType.VACATION.value -> menu.vacation
            SelectionType.WORK_EXP.value -> menu.workExp ?: arrayListOf()
            SelectionType.JOB_UPDATE.value -> menu.jobUpdate
            SelectionType.JOB_FEATURE.value -> menu.jobFeature
            SelectionType.COMPANY_FEATURE.value -> menu.companyFeature
            SelectionType.WORK_PERIOD.value -> menu.workPeriod
            SelectionType.TRAFFIC_TIME.value -> menu.trafficTime
            SelectionType.SALARY_PAYMENT_METHOD.value -> menu.salaryPaymentMethod
            SelectionType.WORK_SCHEDULING_METHOD.value -> menu.workSchedulingMethod
            SelectionType.WORK_PERIOD_INTERVAL.value -> menu.workPeriodInterval
            SelectionType.ACCOUNT_ID_ISSUE_CATEGORY.value -> menu.idCardType
            // Removes the last "7" entry from a copy of the menu list, leaving the menu's own list
            // as it is.
            SelectionType.IDENTITY.value -> ArrayList(menu.identity).apply {
                if (hideSeven) {
                    indexOfLast { it.value == "7" }
                        .takeIf { it != -1 }
                        ?.let { this.removeAt(it) }
                }
            }
            SelectionType.REMOTE_LIST.value -> remoteList
            else -> arrayListOf()
        }
    }

    // 以「、」串接所有已選項目的文字
    val text: String
        get() {
            // Each non-empty key adds the label of every adapter option with that value, joined by
            // "、"; e.g. picks {"2"} over options ("1","A") and ("2","B") give "B".
            val items = customSelectionAdapter.items
            var result = ""
            for (key in selectedMap.keys) {
                if (key != "") {
                    for (item in items) {
                        if (item.value == key) result = "$result${item.text}、"
                    }
                }
            }
            return if (result.endsWith("、")) result.dropLast(1) else result
        }

    fun updateVisibility() {
        binding.btnClear.isVisible = selectedMap.isNotEmpty()
    }

    fun setupRecycler() {
        val items = getList()

        // An empty lookup keeps whatever options the adapter already holds.
        if (items.isNotEmpty()) customSelectionAdapter.items = items

        // Title size is in scale-independent pixels, taken from the attribute at index 12 and
        // defaulting to 14.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        val spanLayout = GridLayoutManager(context, spanCount)
        with(binding.rvSelection) {
            layoutManager = spanLayout
            adapter = customSelectionAdapter
        }

        // Clearing empties the shared map, sends two empty strings to valueChangeListener and
        // hides the field name; requiredListener is not called on this path.
        binding.btnClear.setOnClickListener {
            selectedMap.clear()
            customSelectionAdapter.notifyDataSetChanged()
            valueChangeListener?.onValueChanged("", "")
            updateVisibility()
            binding.tvFieldName.visibility = GONE
        }
        // The adapter toggles picks in the view's own map, which value and text read.
        customSelectionAdapter.selected = selectedMap
        // Item clicks go to an AdapterClickListener built on this view.
        customSelectionAdapter.onItemClick = AdapterClickListener(this)
        customSelectionAdapter.notifyDataSetChanged()
    }
    // endregion

    /** Marks the field as needing a look (the must-fill mark). */
    fun setWarningVisibility(visible: Boolean) {
        binding.viewMustFill.isVisible = visible
    }

    fun setErrorMessage(message: String) {
        if (message != "") {
            binding.tvErrorMessage.text = message
            binding.tvErrorMessage.visibility = VISIBLE
        } else {
            // INVISIBLE keeps the message's space in the layout, so the view below does not shift.
            binding.tvErrorMessage.visibility = INVISIBLE
        }
    }
}
