/*
 * Wraps a password input with a title, an underline and an error line, set up from styled
 * attributes and then driven by callers. Init reads the attributes first, then inflates the
 * binding and attaches a focus listener and a show-password checkbox listener. The listeners are
 * built before the binding exists but attached only after it. Focus changes and the error methods
 * both change the underline: showError paints it pink, and setLineColorAndHeight repaints it from
 * the focus state, so a later focus change replaces the error color.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fe.PasswordCheckedListener
import fr.PhoneTextWatcher
import android.util.TypedValue
import lp.CustomPasswordEditorBinding
import tw.com.ixralor.R
import ue.PasswordFocusListener
import v9.EditTextUtils

class CustomPasswordEditor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * These are the defaults when attrs is null or an attribute is missing; with null attrs the
     * padding stays 26, used directly as pixels with no dp conversion.
     */
    private var text: String = ""
    private var hint: String = ""
    private var passwordVisible: Boolean = true
    private var maxLength: Int = 20
    lateinit var binding: CustomPasswordEditorBinding
    private var horizontalPadding: Int = 26

    init {
        val focusListener = PasswordFocusListener(this, 3)
        val checkedChange = PasswordCheckedListener(this, 1)
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                R.styleable.CustomPasswordEditor,
                DEFAULT_FLAGS,
                DEFAULT_FLAGS
            )
            // Each read falls back to the current field value, so a missing attribute keeps the
            // default above.
            text =
                a.getString(3) ?: text
            hint =
                a.getString(1) ?: hint
            passwordVisible =
                a.getBoolean(
                    2,
                    passwordVisible
                )
            maxLength =
                a.getInt(4,
                    maxLength)
            // An attribute value is already in pixels. Without one, the default of 26 goes through
            // TypedValue.applyDimension.
            horizontalPadding = a.getDimensionPixelSize(
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding.toFloat(), resources.displayMetrics).toInt()
            )
            a.recycle()
        }
        binding =
            CustomPasswordEditorBinding.inflate(LayoutInflater.from(context), this, true)
        binding.layoutPasswordEditor.setPadding(
            horizontalPadding,
            0, horizontalPadding, 0)
        binding.tvTitle.text = text
        binding.etPasswordEditor.hint = hint
        // Limits input to maxLength characters, which is 20 unless the attribute sets another
        // value.
        EditTextUtils.setMaxLengthFilter(binding.etPasswordEditor, maxLength)
        binding.etPasswordEditor.onFocusChangeListener = focusListener
        binding.cbShowPassword.setOnCheckedChangeListener(checkedChange)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * Public entry that forwards a focus change to the private underline update.
         */
        fun onFocusChanged(customPasswordEditor: CustomPasswordEditor, hasFocus: Boolean) {
            customPasswordEditor.setLineColorAndHeight(hasFocus)
        }
    }

    /**
     * With focus the underline gets dark_blue_900 and the focus height; without focus it gets
     * dark_blue_30 and the unfocused height.
     */
    private fun setLineColorAndHeight(hasFocus: Boolean) {
        val shrinkLinearLayout = binding.viewUnderline.layoutParams
        if (hasFocus) {
            binding.viewUnderline.setBackgroundResource(R.color.dark_blue_900)
            val heightInPixels =
                resources.getDimensionPixelSize(R.dimen.editText_underline_focus_height)
            shrinkLinearLayout.height = heightInPixels
        } else {
            binding.viewUnderline.setBackgroundResource(R.color.dark_blue_30)
            val heightInPixels =
                resources.getDimensionPixelSize(R.dimen.editText_underline_not_focus_height)
            shrinkLinearLayout.height = heightInPixels
        }
        // Assigning layoutParams back makes the view request a new layout, so the height change
        // takes effect.
        binding.viewUnderline.layoutParams = shrinkLinearLayout
    }

    fun getPassword(): String {
        return binding.etPasswordEditor.text.toString()
    }
    fun clearPassword() {
        binding.etPasswordEditor.text.clear()
    }

    fun showError(msg: String) {
        binding.tvError.isVisible = true
        binding.tvError.text = msg
        binding.viewUnderline.setBackgroundResource(R.color.pink_red_700)
    }

    /**
     * INVISIBLE keeps the error line's space, so the layout does not shift, and the underline goes
     * back to its focus-based color and height.
     */
    fun hideError() {
        binding.tvError.isInvisible = true
        setLineColorAndHeight(binding.etPasswordEditor.hasFocus())
    }

    fun isEditorFocused(): Boolean {
        return binding.etPasswordEditor.hasFocus()
    }

    fun addTextWatcher(watcher: PhoneTextWatcher) {
        binding.etPasswordEditor.addTextChangedListener(watcher)
    }

    fun clearInputFocus() {
        binding.etPasswordEditor.clearFocus()
    }
}
