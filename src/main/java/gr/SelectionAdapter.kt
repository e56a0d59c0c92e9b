package gr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.AdapterClickListener
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data

/**
 * The option grid of a CustomSelection. A tap toggles the option in selected (value -> text, the
 * map the view shares): with maxSelection 1 a pick replaces the old one, else picks stop at
 * maxSelection (no limit when it is 0 or less). onItemClick is told after each change.
 */
class SelectionAdapter(private val maxSelection: Int) : RecyclerView.Adapter<SelectionAdapter.Holder>() {
    var items: ArrayList<Data> = arrayListOf()
    var selected: HashMap<String, String> = HashMap()
    var onItemClick: AdapterClickListener? = null

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_custom_selection, parent, false) as TextView)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = item.text
        val picked = selected.containsKey(item.value)
        holder.textView.isSelected = picked
        holder.textView.setBackgroundResource(if (picked) R.color.dark_blue_30 else android.R.color.transparent)
        holder.textView.setOnClickListener { toggle(item) }
    }

    private fun toggle(item: Data) {
        when {
            selected.containsKey(item.value) -> selected.remove(item.value)
            maxSelection == 1 -> {
                selected.clear()
                selected[item.value] = item.text
            }
            maxSelection <= 0 || selected.size < maxSelection -> selected[item.value] = item.text
            else -> return
        }
        notifyDataSetChanged()
        onItemClick?.onItemClick(item)
    }
}
