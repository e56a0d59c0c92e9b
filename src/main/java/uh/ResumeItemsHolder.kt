package uh

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ti.BaseResumeActivity
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData

/**
 * An item form's rows: each its title and value. An input row (edit_type "input") is typed in; a
 * period row asks its page for a month, an option row (edit_type "select") for an option, any
 * other row for its picker.
 */
class ResumeItemsHolder(private val activity: BaseResumeActivity) : RecyclerView.Adapter<ResumeItemsHolder.Holder>() {
    var content = ArrayList<ResumeData>()

    class Holder(val row: LinearLayout, val title: TextView, val text: TextView, val input: EditText) : RecyclerView.ViewHolder(row) {
        var watcher: TextWatcher? = null
    }

    /** The row at position shows its new value. */
    fun act(position: Int) = notifyItemChanged(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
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
        return Holder(row, title, text, input)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = content[position]
        holder.title.text = item.title
        holder.input.removeTextChangedListener(holder.watcher)
        val typed = item.editType == "input"
        holder.input.visibility = if (typed) View.VISIBLE else View.GONE
        holder.text.visibility = if (typed) View.GONE else View.VISIBLE
        if (typed) {
            holder.input.setText(item.value)
            holder.watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item.value = s.toString()
                    item.text = s.toString()
                }
            }
            holder.input.addTextChangedListener(holder.watcher)
            return
        }
        holder.text.text = item.text.ifEmpty { "請選擇" }
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            when {
                item.fieldName.startsWith("during_") -> activity.onItemClicked(content, at, holder.text)
                item.editType == "select" -> activity.onItemEdit(item, at, holder.text)
                else -> activity.onItemAction(item, at, holder.text)
            }
        }
    }

    override fun getItemCount() = content.size
}
