/*
 * Wraps an inflated checkbox layout whose title, subtitle, content text, required mark and extra
 * text come from XML attributes read once in init. The checked state lives only in the inner
 * checkBox's isSelected flag: a tap on clickArea flips it, setValue sets it directly, and nothing
 * here reads it back. Taps do nothing until setupClickListener is called. A listener set with
 * setInterfaceForChange gets the extra text, not the new state.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.ixralor.R
import hr.CustomViewValueChangeInterface
import lp.CustomCheckboxBinding

class CustomCheckbox(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var extraText = ""
    private lateinit var viewBinding: CustomCheckboxBinding
    private var valueChangeListener: CustomViewValueChangeInterface? = null


    /**
     * The listener is notified before the flag is flipped and gets only extraText.
     */
    fun setupClickListener() {
        viewBinding.clickArea.setOnClickListener(
            View.OnClickListener {
                valueChangeListener?.valueDidChange(extraText)
                viewBinding.checkBox.isSelected = !(viewBinding.checkBox.isSelected)
            }
        )
    }

    fun setInterfaceForChange(_customViewValueChangeInterface: CustomViewValueChangeInterface) {
        valueChangeListener = _customViewValueChangeInterface
    }

    /**
     * Changes the state without telling the listener.
     */
    fun setValue(boolean: Boolean) {
        viewBinding.checkBox.isSelected = boolean
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {

        val inflater = context.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) as LayoutInflater
        // Attaching to this view makes the inflated layout its child.
        viewBinding = CustomCheckboxBinding.inflate(
            inflater, this, true
        )

        // With no attrs, the texts keep their layout defaults and extraText stays empty.
        if (null != attrs) {
            val styledAttributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.CustomCheckbox, DEFAULT_INDEX, DEFAULT_INDEX
            )
            val title = styledAttributes.getString(
                4
            ) ?: ""
            val subtitle = styledAttributes.getString(
                3
            ) ?: ""

            val contentText = styledAttributes.getString(
                0
            ) ?: ""

            extraText = styledAttributes.getString(
                1
            )?: ""

            // The mark is only ever shown here. Without the flag it keeps its layout visibility.
            if (styledAttributes.getBoolean(2, false)) {
                viewBinding.requiredMark.visibility = View.VISIBLE
            }
            viewBinding.title.text = title
            // GONE rather than INVISIBLE, so an empty subtitle takes up no space.
            viewBinding.tvCustomCheckBoxSubTitle.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.tvCustomCheckBoxSubTitle.text = subtitle
            viewBinding.contentText.text = contentText
            styledAttributes.recycle()
        }
    }
}
