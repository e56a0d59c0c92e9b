package resumeadapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseResumeActivity
import tw.com.ixralor.model.data.requestParameter.ResumeData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * The basic data page's rows: each its title and value. An input row (edit_type "input") is typed
 * in; a select row opens its options, a date row the date picker, an education row the education
 * page, any other row its picker.
 */
class ResumeDataAdapter(private val activity: BaseResumeActivity) : RecyclerView.Adapter<ResumeDataAdapter.Holder>() {
    var dataList = ArrayList<ResumeData>()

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
        val item = dataList[position]
        holder.title.text = item.title
        holder.input.removeTextChangedListener(holder.watcher)
        val typed = item.edit_type == "input"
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
            when (item.edit_type) {
                "select" -> activity.onDropDownClick(options(item), at, item.fieldName)
                "date" -> activity.onDatePickerClick(item.menuOption, at, holder.text)
                "education" -> activity.onEducationClick(item, at, holder.text)
                else -> activity.onMenuClick(item, at, holder.text)
            }
        }
    }

    /** A select row's options (menu_option's key → title), the row's value selected. */
    private fun options(item: ResumeData): ArrayList<MenuOptionData> {
        val options = ArrayList<MenuOptionData>()
        item.menuOption.firstOrNull()?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, option) ->
            val title = option.asJsonObject.get("title")?.asString.orEmpty()
            options.add(MenuOptionData(sort = options.size + 1, title = title, isSelect = key == item.value, key = key, text = title))
        }
        return options
    }

    override fun getItemCount() = dataList.size
}
