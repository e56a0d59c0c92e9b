/*
 * Keeps its own copy of the attachments. setData replaces the copy's contents and redraws every
 * row. Each bind sets the title and file name and attaches a new click listener that captures that
 * position's item, so a recycled row reports the item it currently shows.
 */
package attachmentlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import resumetype.ItemType
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetAttachmentEditIndexAttachmentsData

/** The resume's attachments: each row shows the title and the file name; a tap goes to [onItemClick]. */
class AttachmentAdapter(
    val itemType: ItemType,
    private val onItemClick: (GetAttachmentEditIndexAttachmentsData) -> Unit
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentHolder>() {
    /**
     * Later changes to the caller's list do not show until setData is called again.
     */
    private val items = arrayListOf<GetAttachmentEditIndexAttachmentsData>()

    fun setData(data: List<GetAttachmentEditIndexAttachmentsData>) {
        items.clear()
        items.addAll(data)
        // Redraws all rows, with no per-row change animation.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttachmentHolder(LayoutInflater.from(parent.context).inflate(R.layout.attachment_item, parent, false))

    override fun onBindViewHolder(holder: AttachmentHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.name.text = item.name
        // Replaced on every bind, so the listener always matches the holder's current item.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size

    class AttachmentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The attachment_item layout must contain both ids. A missing one leaves findViewById
         * null, which fails when assigned to the non-null field.
         */
        val title: TextView = itemView.findViewById(R.id.tvAttachmentTitle)
        val name: TextView = itemView.findViewById(R.id.tvAttachmentName)
    }
}
