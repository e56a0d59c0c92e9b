package qe

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data

/**
 * The entry list of the two-list menu: entries picked in selectedItems (shared with the screen)
 * are marked. A tap goes to itemClick.
 */
class SubAdapter : RecyclerView.Adapter<SubAdapter.Holder>() {
    private var data: ArrayList<Data> = arrayListOf()
    private var selectedItems: HashMap<String, String> = HashMap()
    @JvmField var hasAll = true
    @JvmField var itemClick: ((Data) -> Unit)? = null

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setData(data: ArrayList<Data>) {
        this.data = data
    }

    fun setSelectedItems(selectedItems: HashMap<String, String>) {
        this.selectedItems = selectedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_custom_selection, parent, false) as TextView)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        val picked = selectedItems.containsKey(item.value)
        holder.textView.text = item.text
        holder.textView.isSelected = picked
        holder.textView.setBackgroundResource(if (picked) R.color.dark_blue_30 else android.R.color.transparent)
        holder.textView.setOnClickListener { itemClick?.invoke(item) }
    }
}
