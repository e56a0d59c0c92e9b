package work

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import listener.OtherWorkItemListener

/** An other-item list's row: its title, its edit action ("action:item"), and whether it is filled in. */
class OtherWorkItem(val title: String, val editApi: String, var isCheck: Boolean)

/** The other items a resume can add: each row shows its title, checked once filled in, and opens its edit page. */
class OtherWorkAdapter(private val listener: OtherWorkItemListener) : RecyclerView.Adapter<OtherWorkAdapter.Holder>() {
    @JvmField
    var items = ArrayList<OtherWorkItem>()

    class Holder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = CheckedTextView(parent.context).apply {
            setPadding(32, 32, 32, 32)
            textSize = 16f
            setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.row.text = item.title
        holder.row.isChecked = item.isCheck
        holder.row.setCheckMarkDrawable(if (item.isCheck) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
        holder.row.setOnClickListener { listener.onEditRequested(item.editApi, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
