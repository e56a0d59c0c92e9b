/*
 * Inflates its layout into itself, then reads the CustomTextPage XML attributes to set field name,
 * title, required flag, hint and timeout. The included view's button and icon share one
 * ActionListener.
 */
package tw.com.ixralor.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import fr.CustomViewBase
import ja.ActionListener
import lp.CustomTextPageBinding
import tw.com.ixralor.R

class CustomTextPage(context: Context, attrs: AttributeSet) :
    CustomViewBase(context, attrs) {

    companion object {

        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: CustomTextPageBinding
    var resumeId: String = ""
        private set
    /**
     * Defaults to 5000 ms, then is replaced in init by attribute index 4 when that attribute is
     * set.
     */
    var timeoutMillis: Int = 5 * 1000

    init {
        super.initView(context, attrs)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout to this view.
        binding = CustomTextPageBinding.inflate(inflater, this, true)
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextPage,
            DEFAULT_FLAG,
            DEFAULT_FLAG
        )
        // Indices are positions in the CustomTextPage styleable array, and a missing string
        // becomes an empty one.
        val fieldName = a.getString(0)
        setFieldName(fieldName ?: "")

        val bodyWord = a.getString(6)
        setTitle(bodyWord ?: "")

        val isRequired = a.getBoolean(1, false)
        setHasRequired(isRequired)

        val hint = a.getString(3)
        setHint(hint ?: "")

        timeoutMillis = a.getInt(4, 5 * 1000)

        bindIncludeView(binding.includeCustomTextPage)

        with(binding.includeCustomTextPage) {
            icon.setImageResource(R.drawable.pencil)
            // The button and icon get listeners built with the same arguments, so both taps act
            // alike.
            button.setOnClickListener(ActionListener(this@CustomTextPage, 17))
            icon.setOnClickListener(ActionListener(this@CustomTextPage, 17))
        }

        // Runs only after every attribute read, since the TypedArray must not be used once
        // recycled.
        a.recycle()
    }

    /**
     * Callers change resumeId only through this method, because its property setter is private.
     */
    fun setResumeId(_resumeId: String) {
        resumeId = _resumeId
    }

    /** Shows the given field's text (its value's label) in this page's field. */
    fun setCustomText(field: CustomViewBase) {
        setText(field.text)
    }
}
