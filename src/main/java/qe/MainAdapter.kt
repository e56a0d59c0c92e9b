package qe

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.OptionHolder
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType

/**
 * The group list of the two-list menu: the selected group is marked, and each group shows how
 * many of its entries are picked (selectedItems, shared with the screen). A tap goes to itemClick.
 */
class MainAdapter : RecyclerView.Adapter<OptionHolder>() {
    private var data: ArrayList<ListDataType<Data>> = arrayListOf()
    private var selectedValue = ""
    private var selectedItems: HashMap<String, String> = HashMap()
    @JvmField var itemClick: ((ListDataType<Data>) -> Unit)? = null

    fun setData(data: ArrayList<ListDataType<Data>>) {
        this.data = data
    }

    fun setSelectedValue(value: String) {
        selectedValue = value
    }

    fun setSelectedItems(selectedItems: HashMap<String, String>) {
        this.selectedItems = selectedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder = OptionHolder.create(parent)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val group = data[position]
        val picked = group.list.count { selectedItems.containsKey(it.value) }
        holder.bind(if (picked > 0) "${group.text} ($picked)" else group.text, group.value == selectedValue) { itemClick?.invoke(group) }
    }
}
