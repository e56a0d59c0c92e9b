/*
 * Shows tags as plain text rows. The caller replaces tags and then calls a notify method, since
 * assigning the list alone does not redraw.
 */
package matchui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R

/** The match subscription's condition tags, one text each. */
class MatchAdapter : RecyclerView.Adapter<MatchAdapter.TagHolder>() {
    var tags: List<String> = emptyList()

    class TagHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagHolder(LayoutInflater.from(parent.context).inflate(R.layout.match_result_tag, parent, false))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.textTag).text = tags[position]
    }

    override fun getItemCount() = tags.size
}
