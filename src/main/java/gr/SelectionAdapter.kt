package gr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.AdapterClickListener
import tw.com.ixralor.model.data.responseData.Data

/**
 * The option grid of a CustomSelection. A tap toggles the option in selected (value -> text, the
 * map the view shares): with maxSelection 1 a pick replaces the old one, else picks stop at
 * maxSelection (no limit when it is 0 or less). onItemClick is told after each change.
 */
class SelectionAdapter(private val maxSelection: Int) : RecyclerView.Adapter<OptionHolder>() {
    var items: ArrayList<Data> = arrayListOf()
    var selected: HashMap<String, String> = HashMap()
    var onItemClick: AdapterClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder = OptionHolder.create(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val item = items[position]
        holder.bind(item.text, selected.containsKey(item.value)) { toggle(item) }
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
