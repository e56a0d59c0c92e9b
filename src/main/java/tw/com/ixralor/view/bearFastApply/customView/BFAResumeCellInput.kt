/*
 * An always-editable version of the form row. It reads the same ResumeCell attributes but always
 * shows the edit field, switches to an email keyboard when the style attribute is "inputMail", and
 * masks the input behind an icon when the title contains the password word. setInterface must run
 * before setTextAndValue, which fills the edit field and notifies the interface. showMessage sets
 * the validation text and, for RED, toggles a warning icon instead of recolouring an underline.
 */
package tw.com.ixralor.view.bearFastApply.customView

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import gt.CustomViewInterface
import androidx.core.content.ContextCompat
import databinding.ResumeCellBinding
import ja.ActionListener
import model.MessageColor
import tw.com.ixralor.R
import fr.PhoneTextWatcher

class BFAResumeCellInput(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    var style = ""
        private set
    /**
     * Read from attribute index 2, the same slot as style, so the two start out equal; for
     * example, style="inputMail" selects the email keyboard below.
     */
    var inputType = ""
    var value = ""
        set
    @JvmField var enabled = true
    var text = ""
        private set
    lateinit var binding: ResumeCellBinding
    private lateinit var _attrs: AttributeSet
    lateinit var _customViewInterface: CustomViewInterface

    init{
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ResumeCellBinding.inflate(layoutInflater, this, true)
        this._attrs = attrs

        // Attribute indexes: 1 hint, 2 style, 3 alert, 4 title
        this.style = readAttribute(attrs, 2)

        // Unlike BFAResumeCell, this layout does not depend on style: the value text and underline
        // are always hidden.
        binding.valueText.setVisibility(View.GONE)
        binding.inputEdit.setVisibility(View.VISIBLE)
        binding.underline.setVisibility(View.GONE)
        binding.inputEdit.setHint(readAttribute(_attrs, 1))
        binding.iconImage.setVisibility(View.GONE)

        binding.titleText.setText(readAttribute(attrs, 4))
        binding.alertText.setText(readAttribute(attrs, 3))

        inputType = readAttribute(attrs, 2)

        if(inputType == "inputMail") {
            // The bitwise OR combines the text class with the email variation. Any other attribute
            // value keeps the layout's default input type.
            binding.inputEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        // Titles mentioning a password get masked input and a toggle icon
        if (binding.titleText.text.contains("密碼")) {
            // This relies on titleText having been filled from attribute 4 above; if the block ran
            // earlier, it would always see an empty title.
            val transform = PasswordTransformationMethod()
            binding.inputEdit.transformationMethod = transform
            binding.iconImage.setVisibility(View.VISIBLE)
            binding.iconImage.setImageResource(2131231239)

            // A click handler is installed only on password rows, the only case where the icon is
            // visible.
            binding.iconImage.setOnClickListener(ActionListener(this, 28))
        }

        // The watcher is attached after any transformation or input type change, regardless of
        // style.
        binding.inputEdit.addTextChangedListener(PhoneTextWatcher(this, 8))
    }

    // Returns the string attribute at the given index, or "" when it is not set
    fun readAttribute(attributeSet: AttributeSet, index: Int): String {
        val stylable = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.ResumeCell,
            0,
            0
        )
        return stylable.getString(index).orEmpty().also { stylable.recycle() }
    }

    fun setTextAndValue(text: String, value: String) {
        this.value = value
        this.text = text
        // There is no style branch here: the value always goes into the edit field, and text is
        // only stored.
        binding.inputEdit.setText(value)

        _customViewInterface.onTextChanged()
    }

    fun showMessage(message: String, color: MessageColor) {
        when(color) {
            MessageColor.RED -> {
                context?.let { context ->
                    binding.messageText.setTextColor(ContextCompat.getColor(context, R.color.pink_red_700))
                    // For RED, a non-empty message shows the icon and "" hides it. Other colours
                    // leave both the icon and the text colour as they were.
                    if (message != "") binding.messageIcon.setVisibility(View.VISIBLE)
                    else binding.messageIcon.setVisibility(View.GONE)
                }
            }
            else -> {}
        }
        binding.messageText.setText(message)
        binding.messageText.visibility = View.VISIBLE
    }

    fun setInterface(customViewInterface: CustomViewInterface) {
        this._customViewInterface = customViewInterface
    }
}
