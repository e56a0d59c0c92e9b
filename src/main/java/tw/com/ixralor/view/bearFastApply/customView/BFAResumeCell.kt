/*
 * A form row that reads its title, alert, hint and style from the ResumeCell XML attributes and,
 * depending on the style, shows either an editable field or a read-only value with an icon. The
 * layout is configured once, in the constructor. Callers then register a CustomViewInterface
 * through setInterface before calling setTextAndValue, which stores a text/value pair, writes one
 * of them into the visible widget and notifies the interface. showMessage shows validation text
 * and can recolour the underline.
 */
package tw.com.ixralor.view.bearFastApply.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import gt.CustomViewInterface
import androidx.core.content.ContextCompat
import databinding.ResumeCellBinding
import model.MessageColor
import tw.com.ixralor.R
import fr.PhoneTextWatcher

class BFAResumeCell(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
    /**
     * Fixed at construction from attribute index 2. Only "input", "menu", "dialog" and "view"
     * change the layout; any other value leaves the inflated defaults untouched.
     */
    var style = ""
        private set
    /**
     * Kept apart from text: in "input" style the value is what the edit field shows, while in the
     * other styles text is displayed and value is only stored.
     */
    var value = ""
        set
    var text = ""
        private set
    private lateinit var binding: ResumeCellBinding
    private lateinit var _attrs: AttributeSet
    lateinit var _customViewInterface: CustomViewInterface

    init{
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ResumeCellBinding.inflate(layoutInflater, this, true)
        this._attrs = attrs

        // Attribute indexes: 1 hint, 2 style, 3 alert, 4 title
        this.style = readAttribute(attrs, 2)

        when(style) {
            "input" ->{
                binding.valueText.setVisibility(View.GONE)
                binding.inputEdit.setVisibility(View.VISIBLE)
                binding.underline.setVisibility(View.GONE)
                binding.inputEdit.setHint(readAttribute(_attrs, 1))
                binding.iconImage.setVisibility(View.GONE)
            }
            "menu", "dialog", "view" -> {
                binding.valueText.setVisibility(View.VISIBLE)
                binding.inputEdit.setVisibility(View.GONE)
                binding.underline.setVisibility(View.VISIBLE)
                binding.valueText.setHint(readAttribute(_attrs, 1))
                binding.iconImage.setVisibility(View.VISIBLE)

                // "dialog" gets its own icon resource, and "menu" and "view" share the other one.
                if (style == "dialog") binding.iconImage.setImageResource(2131231207)
                else binding.iconImage.setImageResource(2131231210)
            }
        }

        binding.titleText.setText(readAttribute(attrs, 4))
        binding.alertText.setText(readAttribute(attrs, 3))

        // The watcher is attached in every style, even when the edit field has just been hidden.
        binding.inputEdit.addTextChangedListener(PhoneTextWatcher(this, 7))
    }

    // Returns the string attribute at the given index, or "" when it is not set
    fun readAttribute(attributeSet: AttributeSet, index: Int): String {
        val stylable = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.ResumeCell,
            0,
            0
        )
        // The string is taken before recycle runs inside also, so the typed array is released only
        // after it has been read.
        return stylable.getString(index).orEmpty().also { stylable.recycle() }
    }

    fun setTextAndValue(text: String, value: String) {
        this.value = value
        this.text = text

        if (style == "input") {
            binding.inputEdit.setText(value)
        } else {
            binding.valueText.setText(text)
        }

        // setInterface must have run first, or the lateinit access throws
        // UninitializedPropertyAccessException.
        _customViewInterface.onTextChanged()
    }

    fun showMessage(message: String, color: MessageColor) {
        when(color) {
            MessageColor.RED -> {
                context?.let { context ->
                    binding.messageText.setTextColor(ContextCompat.getColor(context, R.color.pink_red_700))
                    // Only RED touches the underline: a non-empty message turns it red and ""
                    // resets it, so showMessage("", RED) clears the error highlight. Other colours
                    // keep the earlier text colour.
                    if (message != "") binding.underline.setBackgroundResource(R.color.pink_red_700)
                    else binding.underline.setBackgroundResource(R.color.dark_blue_30)
                }
            }
            else -> {}
        }
        binding.messageText.setText(message)
        // The message line is made visible even for an empty message.
        binding.messageText.visibility = View.VISIBLE
    }

    fun setInterface(customViewInterface: CustomViewInterface) {
        this._customViewInterface = customViewInterface
    }
}
