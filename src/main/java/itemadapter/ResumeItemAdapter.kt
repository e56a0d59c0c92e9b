package itemadapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse.ResumeData
import workexp.WorkExpBaseActivity

/**
 * The work experience page's rows: each its title and value. An input row (edit_type "input") is
 * typed in; an option, period, picker, part ("edit") or delete row asks its page.
 */
class ResumeItemAdapter(private val activity: WorkExpBaseActivity) : RecyclerView.Adapter<ResumeItemAdapter.Holder>() {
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
                    when (item.fieldName) {
                        "company_name" -> activity.setCompanyName(item.value)
                        "job_name" -> activity.setJobName(item.value)
                    }
                }
            }
            holder.input.addTextChangedListener(holder.watcher)
            return
        }
        holder.text.text = item.text.ifEmpty { if (item.editType == "delete") "" else "請選擇" }
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            when (item.editType) {
                "date" -> activity.showPeriodPicker(items, at, holder.text)
                "search" -> activity.openIndustryPicker(item, at, item.fieldName)
                "edit" -> activity.openItemEditor(item.viewApi, at)
                "delete" -> activity.deleteWorkExp()
                else -> activity.showOptionDialog(items, at, holder.text)
            }
        }
        if (item.editType == "delete") holder.title.setOnClickListener { activity.deleteWorkExp() }
    }

    override fun getItemCount() = items.size
}
