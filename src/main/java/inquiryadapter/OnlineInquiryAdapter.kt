/*
 * Shows the loaded chat groups as checkable rows and keeps their selection in a list shared with
 * OnlineInquiryViewModel. The screen fills items, and each tap changes the selection and then
 * calls onSelectionChanged.
 */
package inquiryadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import inquiryviewmodel.OnlineInquiryViewModel
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem

/** The inquiry edit list: one row per chat group with a check box; a tap toggles the group's id in selectedIds. */
class OnlineInquiryAdapter(private val viewModel: OnlineInquiryViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<OnlineInquiryItem> = ArrayList()
    /**
     * This is the view model's own list object, not a copy, so toggles here are what the view
     * model sends, and its clear() in loadInquiries empties the selection here too.
     */
    var selectedIds: ArrayList<String> = viewModel.selectedIds
    var onSelectionChanged: (() -> Unit)? = null

    /** Redraws the rows (the selection may have changed while the screen was away). */
    fun refresh() {
        // A full redraw, because every check box state is read again from selectedIds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.online_inquiry_edit_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvInquiryEditJobName).text = item.jobName
        view.findViewById<TextView>(R.id.tvInquiryEditCompanyName).text = item.companyName
        view.findViewById<TextView>(R.id.tvInquiryEditLastTalk).text = item.lastTalkContent
        val check = view.findViewById<CheckBox>(R.id.cbInquiryEditSelected)
        // The check state always comes from selectedIds, so a reused row cannot keep the last
        // group's tick.
        check.isChecked = selectedIds.contains(item.id)
        view.setOnClickListener { toggle(item.id, holder.bindingAdapterPosition) }
        // Both the row and the box route to toggle, which redraws the row, so the box's own click
        // toggle is overwritten by the list state.
        check.setOnClickListener { toggle(item.id, holder.bindingAdapterPosition) }
    }

    private fun toggle(id: String, position: Int) {
        // remove returns false when the id was absent, so one line flips it: with ["a"], toggling
        // "a" gives [], toggling "b" gives ["a","b"].
        if (!selectedIds.remove(id)) selectedIds.add(id)
        // A holder being removed reports NO_POSITION; the selection still changes, but no row is
        // redrawn.
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
        onSelectionChanged?.invoke()
    }
}
