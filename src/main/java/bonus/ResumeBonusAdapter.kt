/*
 * Shows one of the bonus page's lists as single TextView rows. ObserverCallback replaces rows and
 * calls notifyDataSetChanged. A tap on a row whose introType is not NONE goes to the
 * ClickCallback.
 */
package bonus

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import intro.IntroType
import tw.com.ixralor.R

/** One list of the bonus page: its rows' texts; an intro row opens its input. */
class ResumeBonusAdapter(private val callback: ClickCallback) : RecyclerView.Adapter<ResumeBonusAdapter.Holder>() {
    var rows: List<BonusRow> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A layout manager set elsewhere is kept; only a list without one gets a vertical
        // LinearLayoutManager.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.hide_company_item, parent, false) as TextView)

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.text.text = row.title
        // The listener is set on every bind, so a recycled holder never keeps the previous row's
        // intro. A tap on a NONE row does nothing.
        holder.text.setOnClickListener { if (row.introType != IntroType.NONE) callback.onIntroInputClicked(row.introType) }
    }
}
