package tw.com.ixralor.view.resumeBear.resumeEducationEdit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.ixralor.R

/** A required field of the education form reports its text. */
interface RequiredInterface {
    fun sendRequired(isRequired: Boolean, inputText: String)
}

/** A period field reports its picked period. */
interface ChangeInterface {
    fun sendChange(input: String)
}

/** The tag field reports its text. */
fun interface ValueGetterInterface {
    fun getValue(tagList: String)
}

/** The description editor reports its text. */
fun interface CustomEditorInterface {
    fun sendContent(content: String)
}

/** A recommended tag was picked. */
fun interface RecommendTaglistener {
    fun onTagPicked()
}

/**
 * One field of the education edit page: its title (the layout's app:cvTitle, as on the shared
 * custom fields), the text input, a caption under it (the content) and its error. Typing tells the
 * listeners the page set, but for the period change: it has no period picker.
 */
class EducationField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val input = EditText(context)
    private val caption = TextView(context)
    private val error = TextView(context)
    private var requiredListener: RequiredInterface? = null
    private var changeListener: ChangeInterface? = null
    private var valueListener: ValueGetterInterface? = null
    private var editorListener: CustomEditorInterface? = null
    private var tagListener: RecommendTaglistener? = null
    private var levelField: EducationField? = null
    var postValue = ""
        private set
    var listType = ""
        private set

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.cvTitle))
        addView(TextView(context).apply { text = a.getString(0) ?: "" })
        a.recycle()
        addView(input)
        addView(caption)
        addView(error.apply { setTextColor(0xFFD32F2F.toInt()) })
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                valueListener?.getValue(text)
                editorListener?.sendContent(text)
                requiredListener?.sendRequired(text.isNotBlank(), text)
            }
        })
    }

    fun getTextInput(): EditText = input

    fun setInterfaceForRequired(listener: RequiredInterface) { requiredListener = listener }

    fun setInterfaceForChange(listener: ChangeInterface) { changeListener = listener }

    fun setInterfaceValueGet(listener: ValueGetterInterface) { valueListener = listener }

    fun setCustomEditorInterface(listener: CustomEditorInterface) { editorListener = listener }

    fun setRecommendTagInterface(listener: RecommendTaglistener) { tagListener = listener }

    /** A tap on the caption runs the action. */
    fun setOnClickAction(action: () -> Unit) = caption.setOnClickListener { action() }

    fun setContent(content: String?) { caption.text = content ?: "" }

    fun getContent(): String = caption.text.toString()

    fun setPostValue(value: String?) { postValue = value ?: "" }

    fun setListType(type: String?) { listType = type ?: "" }

    fun setErrorMessage(message: String?) { error.text = message ?: "" }

    /** A picked field holds one line. */
    fun setupSelection() { input.isSingleLine = true }

    /** Leaves the input (the form is being re-read). */
    fun reset() = input.clearFocus()

    fun setEditorHTML(html: String, editable: Boolean) {
        input.setText(html)
        input.isEnabled = editable
    }

    /** The level field's pick goes with the field it belongs to. */
    fun setEducationLevel(field: EducationField) { levelField = field }

    fun setEducationMainTitle(title: String?) {
        if (input.text.toString() != (title ?: "")) input.setText(title ?: "")
    }
}
