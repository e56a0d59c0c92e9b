/*
 * Binds inquiry rooms to rows for a host that is both a ChatOpenCallback and a ChatOpenListener,
 * so one object receives both open and long-press requests. items and pinned are plain properties
 * with no notify calls, so the host must redraw after replacing them.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import history.ChatOpenCallback
import inquiry.ChatOpenListener
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem

/** The inquiry rooms a keyword found: a tap opens the room, a long press offers pin and delete. */
class HistoryAdapter<T>(private val host: T) : RecyclerView.Adapter<HistoryAdapter.Holder>()
        where T : ChatOpenCallback, T : ChatOpenListener {
    var items: List<OnlineInquiryItem> = listOf()
    var pinned: Set<String> = setOf()

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.message_search_result_item, parent, false)
    ) {
        val jobName: TextView = itemView.findViewById(R.id.tvJobName)
        val companyName: TextView = itemView.findViewById(R.id.tvCompanyName)
        val lastMessage: TextView = itemView.findViewById(R.id.tvLastMessage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.jobName.text = item.jobName
        holder.companyName.text = item.companyName
        holder.lastMessage.text = item.lastTalkContent
        // Uses the item captured at bind time, so the ids belong to the row that was shown.
        holder.itemView.setOnClickListener { host.openChat(item.jobId, item.id) }
        holder.itemView.setOnLongClickListener {
            // Tells the host whether this room's id is in pinned, so the options know the room's
            // current pin state. Returning true consumes the long press, so no click follows it.
            host.showStickyOptions(item.jobId, item.id, pinned.contains(item.id))
            true
        }
    }

    override fun getItemCount(): Int = items.size
}
