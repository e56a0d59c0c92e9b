/*
 * Shows a fixed list of name strings in hide_company_item rows and, optionally, reports taps by
 * row position.
 */
package hidecompanylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R

/** Rows of company names; a tap (when onPick is given) tells which row was picked. */
class CompanyNameAdapter(private val names: List<String>, private val onPick: ((Int) -> Unit)?) :
    RecyclerView.Adapter<CompanyNameAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textHideCompanyName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.hide_company_item, parent, false))

    /**
     * The count is the size of the list given at construction, and nothing in the adapter changes
     * that list.
     */
    override fun getItemCount() = names.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = names[position]
        // The listener is attached only when onPick is non-null, so a null onPick gives rows with
        // no click handling. bindingAdapterPosition is read at tap time, so the reported index is
        // the row's current place; it can be RecyclerView.NO_POSITION while the row is being
        // removed.
        if (onPick != null) holder.itemView.setOnClickListener { onPick.invoke(holder.bindingAdapterPosition) }
    }
}
