package listadapter

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import resumepage.ResumeBaseActivity
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse.ResumeData

/**
 * The education page's rows: each its title and value. An input row (edit_type "input") is typed
 * in; a period, department or option row asks its page to pick the value.
 */
class ResumeEducationAdapter(private val activity: ResumeBaseActivity) : RecyclerView.Adapter<ResumeEducationAdapter.Holder>() {
    var items = ArrayList<ResumeData>()

    class Holder(val row: LinearLayout, val title: TextView, val text: TextView, val input: EditText) : RecyclerView.ViewHolder(row) {
        var watcher: TextWatcher? = null
    }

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
        val item = items[position]
        holder.title.text = item.title
        holder.input.removeTextChangedListener(holder.watcher)
        val typed = item.edit_type == "input"
        holder.input.visibility = if (typed) android.view.View.VISIBLE else android.view.View.GONE
        holder.text.visibility = if (typed) android.view.View.GONE else android.view.View.VISIBLE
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
            when (item.field_name) {
                "during_start", "during_end" -> activity.onDuringFieldClick(items, at, holder.text)
                "department" -> activity.onDepartmentFieldClick(item, at, holder.text)
                else -> activity.bindEducationField(item, at, holder.text)
            }
        }
    }

    override fun getItemCount() = items.size
}
