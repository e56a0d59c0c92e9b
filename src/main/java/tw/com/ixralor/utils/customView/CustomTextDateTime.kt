/*
 * Shows a date-time picker field built on CustomViewBase. The base is initialised and the layout
 * inflated. The styleable's attributes are copied into the base's fields before bindInclude hands
 * over the included row. Taps on the text or on its date-time icon both open the base's
 * showDatePicker.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import fr.CustomViewBase
import lp.CustomTextPickerBinding
import tw.com.ixralor.R

class CustomTextDateTime : CustomViewBase {
    // region 變數
    protected lateinit var binding: CustomTextPickerBinding

    // endregion

    // region init
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        super.initView(context, attrs)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomTextPickerBinding.inflate(inflater, this, true)

        // Attributes are read by position in the CustomTextDateTime styleable and must reach the
        // base's fields before bindInclude uses them.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextDateTime, 0, 0).apply {
            menuType = getString(6).orEmpty()
            hasRequired = getBoolean(1, false)
            hideTitle = getBoolean(4, false)
            fieldName = getString(0).orEmpty()
            title = getString(9).orEmpty()
            hint = getString(5).orEmpty()
            hideLineAndErrorMessageWhenCustomViewMixUsed =
                getBoolean(3, false)
            binding.includeCustomTextPicker.run { bindInclude(this) }

            // Here the flag hides only the row's divider line.
            if (hideLineAndErrorMessageWhenCustomViewMixUsed) binding.includeCustomTextPicker.viewLine.visibility = GONE
            binding.includeCustomTextPicker.tvCustomTextIcon.setImageResource(R.drawable.ic_date_time)
            binding.includeCustomTextPicker.tvCustomText.setOnClickListener { showDatePicker() }
            binding.includeCustomTextPicker.tvCustomTextIcon.setOnClickListener { showDatePicker() }
            recycle()
        }
    }
    // endregion

    companion object {
        const val defaultValue: Int = 0
    }
}
