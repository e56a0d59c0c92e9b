package vu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data

/** The tag lists of the personality tag picker: one adapter per kind. */
object TagAdapters {
    fun personality() = SelectTagAdapter()
    fun attitude() = SelectTagAdapter()
}

/** Tags to pick from: each shows its text, selected while its value is a key of [selected]; a tap goes to [listener]. */
class SelectTagAdapter : RecyclerView.Adapter<SelectTagAdapter.TagHolder>() {
    var tags: ArrayList<Data> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selected: HashMap<String, String> = hashMapOf()
    var listener: ((Data) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagHolder(LayoutInflater.from(parent.context).inflate(R.layout.personality_tag_item, parent, false))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = tags[position]
        holder.tag.text = tag.text
        holder.tag.isSelected = selected.containsKey(tag.value)
        holder.tag.setOnClickListener { listener?.invoke(tag) }
    }

    override fun getItemCount() = tags.size

    class TagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tag: TextView = itemView.findViewById(R.id.tvTag)
    }
}
