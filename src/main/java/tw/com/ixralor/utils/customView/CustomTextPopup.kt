/*
 * Builds a picker-style field from XML: it inflates its own layout into itself, reads the field
 * name, menu type, title, hint and the required and hide-title flags from the CustomTextDateTime
 * styleable, then hands the included picker layout to initPicker. The picker text and its arrow
 * both get an ActionListener built with this view and 19, and the list the picker shows is
 * supplied later through setShowingDialogData.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import fr.CustomViewBase
import ja.ActionListener
import lp.CustomTextPickerBinding
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data

class CustomTextPopup(context: Context, attrs: AttributeSet) :
    CustomViewBase(context, attrs) {
    lateinit var binding: CustomTextPickerBinding

    init {
        initAttrs(context, attrs)

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = CustomTextPickerBinding.inflate(layoutInflater, this, true)

        val popupA = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomTextDateTime, DEFAULT_INT, DEFAULT_INT
        )

        // Indices are positions in R.styleable.CustomTextDateTime. Missing strings become
        // "" and missing booleans become false, so later code never sees null.
        fieldName = popupA.getString(0) ?: ""
        menuType = popupA.getString(6) ?: ""
        title = popupA.getString(9) ?: ""
        hasRequired = popupA.getBoolean(1, false)
        hint = popupA.getString(5) ?: ""
        hideTitle = popupA.getBoolean(4, false)

        // 初始化頁面
        initPicker(binding.includeCustomTextPicker)

        // This one title is swapped for a different prompt text. The swap runs after initPicker,
        // so any use initPicker makes of title sees the string read from XML.
        if (title == "個人連結") {
            title = "選擇個人連結類型"
        }

        if (hideTitle) {
            binding.includeCustomTextPicker.tvTitle.visibility = View.GONE
        }

        binding.includeCustomTextPicker.ivArrow.setImageResource(R.drawable.arrow_more)

        binding.includeCustomTextPicker.tvPicker.setOnClickListener(
            ActionListener(
                this@CustomTextPopup, 19
            )
        )
        binding.includeCustomTextPicker.ivArrow.setOnClickListener(
            ActionListener(
                this@CustomTextPopup, 19
            )
        )

        // The TypedArray is released last, after every read from it.
        popupA.recycle()
    }

    /**
     * Forwards the given list unchanged to set_listData.
     */
    fun setShowingDialogData(data: ArrayList<Data>) {
        set_listData(data)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
