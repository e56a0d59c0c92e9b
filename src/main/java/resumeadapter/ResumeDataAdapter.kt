package resumeadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listadapter.ResumeRowHolder
import base.BaseResumeActivity
import tw.com.ixralor.model.data.requestParameter.ResumeData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * The basic data page's rows: each its title and value. An input row (edit_type "input") is typed
 * in; a select row opens its options, a date row the date picker, an education row the education
 * page, any other row its picker.
 */
class ResumeDataAdapter(private val activity: BaseResumeActivity) : RecyclerView.Adapter<ResumeRowHolder>() {
    var dataList = ArrayList<ResumeData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResumeRowHolder.create(parent)

    override fun onBindViewHolder(holder: ResumeRowHolder, position: Int) {
        val item = dataList[position]
        if (holder.bindInput(item.title, item.edit_type == "input", item.value) {
            item.value = it
            item.text = it
        }) return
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
