package tw.com.ixralor.view.resumeBear.resumeCenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import tw.com.ixralor.R

/** The resume-name row of the rename screen: one text field, read and preset through value. */
class ResumeNameRow(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /** The row's views. */
    class Binding(val etFilename: EditText)

    val binding: Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.resume_name_row, this, true)
        binding = Binding(findViewById(R.id.etFilename))
    }

    fun setValue(value: String) {
        binding.etFilename.setText(value)
        binding.etFilename.setSelection(value.length)
    }

    fun getValue(): String = binding.etFilename.text.toString()
}
