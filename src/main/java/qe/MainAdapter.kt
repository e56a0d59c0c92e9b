package qe

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType

/**
 * The group list of the two-list menu: the selected group is marked, and each group shows how
 * many of its entries are picked (selectedItems, shared with the screen). A tap goes to itemClick.
 */
class MainAdapter : RecyclerView.Adapter<MainAdapter.Holder>() {
    private var data: ArrayList<ListDataType<Data>> = arrayListOf()
    private var selectedValue = ""
    private var selectedItems: HashMap<String, String> = HashMap()
    @JvmField var itemClick: ((ListDataType<Data>) -> Unit)? = null

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setData(data: ArrayList<ListDataType<Data>>) {
        this.data = data
    }

    fun setSelectedValue(value: String) {
        selectedValue = value
    }

    fun setSelectedItems(selectedItems: HashMap<String, String>) {
        this.selectedItems = selectedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_custom_selection, parent, false) as TextView)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = data[position]
        val picked = group.list.count { selectedItems.containsKey(it.value) }
        holder.textView.text = if (picked > 0) "${group.text} ($picked)" else group.text
        holder.textView.isSelected = group.value == selectedValue
        holder.textView.setBackgroundResource(if (group.value == selectedValue) R.color.dark_blue_30 else android.R.color.transparent)
        holder.textView.setOnClickListener { itemClick?.invoke(group) }
    }
}
