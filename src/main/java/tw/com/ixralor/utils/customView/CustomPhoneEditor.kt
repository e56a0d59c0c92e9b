/*
 * Shows a phone input split into an area field and a number field, with a title, an optional
 * required mark and an error line. Init reads styled attributes into the title and the required
 * mark, and attaches a PhoneTextWatcher built with this editor to the number field only. The
 * getters and setters pass text straight to and from the two fields.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import fr.PhoneTextWatcher
import hr.CustomViewsRequired
import lp.CustomPhoneEditorBinding
import tw.com.ixralor.R

class CustomPhoneEditor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    var customViewsRequired: CustomViewsRequired? = null
    lateinit var binding: CustomPhoneEditorBinding

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomPhoneEditorBinding.inflate(inflater, this, true)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomPhoneEditor,
            0,
            0
        )

        // The string at index 5 becomes the title, and the boolean at index 1 can only turn the
        // required mark on, never off.
        val hint = a.getString(5)
        binding.tvTitle.text = hint

        val errorMessage = a.getBoolean(1, false)
        if (errorMessage) {
            binding.tvRequired.visibility = VISIBLE
        }

        binding.etPhoneNumber.addTextChangedListener(PhoneTextWatcher(this, 0))

        a.recycle()
    }

    fun getValuePhoneArea(): String {
        val txtPhoneArea = binding.etPhoneArea
        return txtPhoneArea.text.toString()
    }

    fun setValuePhoneArea(area: String) {
        binding.etPhoneArea.setText(area)
    }

    fun setValuePhoneNumber(number: String) {
        binding.etPhoneNumber.setText(number)
    }

    fun getValuePhoneNumber(): String {
        val txtphoneNumber = binding.etPhoneNumber
        return txtphoneNumber.text.toString()
    }

    fun setErrorMessage(errorMessage: String) {
        // An empty message clears the error: INVISIBLE keeps the error line's space, and the
        // underline goes back to dark_blue_30.
        if (errorMessage != "") {
            binding.tvErrorMessage.text = errorMessage
            binding.tvErrorMessage.visibility = VISIBLE
            binding.viewUnderline.setBackgroundResource(
                R.color.pink_red_700
            )
        } else {
            binding.tvErrorMessage.visibility = INVISIBLE
            binding.viewUnderline.setBackgroundResource(R.color.dark_blue_30)
        }
    }

    fun setInterface(customViewsRequired: CustomViewsRequired) {
        this.customViewsRequired = customViewsRequired
    }
}
