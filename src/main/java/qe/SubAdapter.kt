package qe

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.OptionHolder
import tw.com.ixralor.model.data.responseData.Data

/**
 * The entry list of the two-list menu: entries picked in selectedItems (shared with the screen)
 * are marked. A tap goes to itemClick.
 */
class SubAdapter : RecyclerView.Adapter<OptionHolder>() {
    private var data: ArrayList<Data> = arrayListOf()
    private var selectedItems: HashMap<String, String> = HashMap()
    @JvmField var hasAll = true
    @JvmField var itemClick: ((Data) -> Unit)? = null

    fun setData(data: ArrayList<Data>) {
        this.data = data
    }

    fun setSelectedItems(selectedItems: HashMap<String, String>) {
        this.selectedItems = selectedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder = OptionHolder.create(parent)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val item = data[position]
        holder.bind(item.text, selectedItems.containsKey(item.value)) { itemClick?.invoke(item) }
    }
}
