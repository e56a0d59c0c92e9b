package listadapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the older resume pages' forms (education, basic data, work experience, an item form): its
 * title, its value (tapped to pick one) and its field (typed in, for an input row).
 */
class ResumeRowHolder(val row: LinearLayout, val title: TextView, val text: TextView, val input: EditText) : RecyclerView.ViewHolder(row) {
    private var watcher: TextWatcher? = null

    /**
     * Shows the row's title, and its field or its value: an input row shows its field with the value,
     * hands each typed text to typed and answers true.
     */
    fun bindInput(title: CharSequence?, isInput: Boolean, value: CharSequence?, typed: (String) -> Unit): Boolean {
        this.title.text = title
        input.removeTextChangedListener(watcher)
        input.visibility = if (isInput) View.VISIBLE else View.GONE
        text.visibility = if (isInput) View.GONE else View.VISIBLE
        if (!isInput) return false
        input.setText(value)
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = typed(s.toString())
        }
        input.addTextChangedListener(watcher)
        return true
    }

    companion object {
        fun create(parent: ViewGroup): ResumeRowHolder {
            val row = LinearLayout(parent.context).apply {
                gravity = android.view.Gravity.CENTER_VERTICAL
                setPadding(32, 16, 32, 16)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val title = TextView(parent.context)
            val text = TextView(parent.context).apply { textSize = 16f }
            val input = EditText(parent.context)
            row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
            row.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
            return ResumeRowHolder(row, title, text, input)
        }
    }
}
