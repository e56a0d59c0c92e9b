/*
 * Shows a field that opens the base's selection dialog and displays chosen codes as labels. The
 * constructor initialises CustomViewBase, inflates the layout and copies the attributes, including
 * the menu kind, into the base's fields. It then binds the included row and wires both the text
 * and the icon to showDialogSelection. setCustomSafeClick can later swap that for a caller's
 * action. setValue turns comma-separated codes into labels from the app menu before passing the
 * value on.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import fr.CustomViewBase
import menu.MenuType
import lp.CustomTextMenuBinding
import qm.OnOkPressedListener
import tw.com.ixralor.R
import tw.com.ixralor.model.data.resumeCenter.TextValueData
import zp.AppConfigHolder
import app.util.setSafeOnClickListener

class CustomTextMenu : CustomViewBase {
    // region 變數
    protected lateinit var binding: CustomTextMenuBinding
    // endregion

    // region init
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        super.initView(context, attrs)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomTextMenuBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextMenu, 0, 0).apply {
            fieldName = getString(0).orEmpty()
            hasAll = getBoolean(2, false)
            // Falls back to 0 when the attribute is absent.
            maxSel = getInteger(7, defaultValue.toInt())
            menuType = getString(8).orEmpty()
            title = getString(11).orEmpty()
            subTitle = getString(10).orEmpty()
            hasRequired = getBoolean(3, false)
            hideLineAndErrorMessageWhenCustomViewMixUsed =
                getBoolean(5, false)
            hideLineAndErrorMessageButNotTitle =
                getBoolean(4, false)
            forciblyShowTitle =
                getBoolean(1, false)
            // The attribute is an index into MenuType's constants: when it is absent, the first
            // constant is used, and an index past the end throws.
            menuTypeEnum = MenuType.values()[getInt(9, 0)]
            hint = getString(6).orEmpty()
            binding.includeCustomTextMenu.run { bindInclude(this) }
            binding.includeCustomTextMenu.tvCustomTextIcon.setImageResource(R.drawable.ic_menu_arrow)
            binding.includeCustomTextMenu.tvCustomText.setOnClickListener { showDialogSelection() }
            binding.includeCustomTextMenu.tvCustomTextIcon.setOnClickListener { showDialogSelection() }
            recycle()
        }
    }
    // endregion

    fun setCustomSafeClick(onClick: OnOkPressedListener) {
        // Replaces the dialog-opening listeners on both the text and the icon with the caller's
        // action, and gives the text focus.
        binding.includeCustomTextMenu.tvCustomText.apply {
            requestFocus()
            setSafeOnClickListener {
                onClick.onOkPressed()
            }
        }
        binding.includeCustomTextMenu.tvCustomTextIcon.setSafeOnClickListener {
            onClick.onOkPressed()
        }
    }

    /**
     * The field shows the labels of its codes (",") in the app's menu of its type, joined by "、"
     * as the menu pairs them; codes the menu lacks leave the text as it was set.
     */
    override fun setValue(value: String?) {
        val menu = AppConfigHolder.appMenu
        // Any kind other than the four listed reads the locations list; a missing menu or list
        // gives no entries, and each group's inner list is flattened into one.
        val entries = when (menuTypeEnum) {
            MenuType.JOB_TYPE -> menu?.jobType
            MenuType.INDUSTRY -> menu?.industry
            MenuType.SUBJECT -> menu?.subject
            MenuType.EXPERTISE -> menu?.expertise
            else -> menu?.locations
        }.orEmpty().flatMap { it.list.orEmpty() }
        // Each code maps to the label of the first entry with that value, and codes with no entry
        // are dropped; e.g. "a,b" where only "a" is known shows just the label of "a".
        val labels = value.orEmpty().split(",").mapNotNull { code -> entries.firstOrNull { it.value == code }?.text }
        // The base always receives the value, whether or not any label was found.
        if (labels.isNotEmpty()) text = labels.joinToString("、")
        super.setValue(value)
    }

    fun setTextAndValue(data: TextValueData) {
        text = data.text
        value = data.value
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
