/*
 * Shows a text field built on CustomViewBase in which the text and its icon both run one
 * replaceable click action. The base is initialised first and the layout inflated. The attributes
 * then fill the base's field name, title, required flag and hint before bindInclude hands the
 * included row to the base.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import tw.com.ixralor.R
import fr.CustomViewBase
import lp.CustomTextCardViewBinding
import qm.OnOkPressedListener
import vp.NoOpOnClickListener

class CustomTextCardView : CustomViewBase {
    // region 變數
    protected lateinit var binding: CustomTextCardViewBinding
    /**
     * Read when a tap happens, so setOnClickAction also takes effect for the listeners already set
     * in the constructor.
     */
    private var onClickAction: OnOkPressedListener = NoOpOnClickListener.INSTANCE
    // endregion

    // region init
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        super.initView(context, attrs)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomTextCardViewBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextCardView, 0, 0).apply {
            fieldName = getString(0).orEmpty()
            title = getString(6).orEmpty()
            hasRequired = getBoolean(1, false)
            hint = getString(3).orEmpty()
            binding.includeCustomTextCardView.run { bindInclude(this) }
            // The icon is hidden, so taps normally arrive through the text.
            binding.includeCustomTextCardView.tvCustomTextIcon.visibility = GONE
            binding.includeCustomTextCardView.tvCustomText.setOnClickListener { onClickAction.onOkPressed() }
            binding.includeCustomTextCardView.tvCustomTextIcon.setOnClickListener { onClickAction.onOkPressed() }
            recycle()
        }
    }
    // endregion

    fun setOnClickAction(action: OnOkPressedListener) {
        onClickAction = action
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
