package adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.SearchIndustryCallback
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType

/** The search picker's groups: each with its count of picks; the shown one is bold. A tap shows its entries. */
class TitleAdapter(private val callback: SearchIndustryCallback, private val title: String) :
    RecyclerView.Adapter<TitleAdapter.Holder>() {
    // Its own list of the groups: the address picker clears the activity's list on a pick while the rows are shown.
    var data = ArrayList<ListDataType<Data>>()
        set(value) { field = ArrayList(value) }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = data[position]
        holder.text.text = if (group.count > 0) "${group.text} (${group.count})" else group.text
        holder.text.setTypeface(null, if (group.isSelected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener { callback.onTitleChanged(holder.bindingAdapterPosition, data) }
    }

    override fun getItemCount() = data.size
}

/**
 * The shown group's entries: a tap picks or unpicks one (and counts it on its group); a pick past
 * the screen's limit is refused.
 */
class ContentAdapter(private val callback: SearchIndustryCallback, private val title: String) :
    RecyclerView.Adapter<ContentAdapter.Holder>() {
    // Its own list of the groups: the address picker clears the activity's list on a pick while the rows are shown.
    var data = ArrayList<ListDataType<Data>>()
        set(value) { field = ArrayList(value) }
    var selectedPosition = 0

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckedTextView(parent.context).apply {
            setPadding(32, 32, 32, 32)
            val mark = context.obtainStyledAttributes(intArrayOf(android.R.attr.listChoiceIndicatorMultiple))
            checkMarkDrawable = mark.getDrawable(0)
            mark.recycle()
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[selectedPosition].list[position]
        holder.text.text = item.text
        holder.text.isChecked = item.isSelected
        holder.text.setOnClickListener { toggle(holder.bindingAdapterPosition) }
    }

    private fun toggle(position: Int) {
        val group = data[selectedPosition]
        val item = group.list[position]
        if (!item.isSelected && callback.checkSelectionLimit()) return
        item.isSelected = !item.isSelected
        group.count += if (item.isSelected) 1 else -1
        notifyItemChanged(position)
        callback.onItemClicked(data, position, selectedPosition)
    }

    override fun getItemCount() = if (selectedPosition < data.size) data[selectedPosition].list.size else 0
}
