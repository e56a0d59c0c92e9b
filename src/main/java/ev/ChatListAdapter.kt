package ev

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.model.data.responseData.SkillMessagesResponse.SkillMessagesData
import user.UserManager

/**
 * The skill chat's messages, newest first: what the server returned, plus the member's own messages
 * added as they are sent. The member's own (sent by the signed-in member's id) show on the right.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class Row(val text: String, val time: String, val mine: Boolean)

    private val rows = ArrayList<Row>()

    fun submitList(messages: List<SkillMessagesData>) {
        rows.clear()
        messages.forEach { rows.add(Row(it.message, it.sentTime, it.senderId == UserManager.getUserInfo().mId)) }
        notifyDataSetChanged()
    }

    fun sendTextMessage(message: String) {
        rows.add(0, Row(message, "", true))
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(tw.com.ixralor.R.layout.skill_chat_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        (holder.itemView as LinearLayout).gravity = if (row.mine) Gravity.END else Gravity.START
        holder.itemView.findViewById<TextView>(tw.com.ixralor.R.id.tvSkillChatMessage).text = row.text
        holder.itemView.findViewById<TextView>(tw.com.ixralor.R.id.tvSkillChatTime).text = row.time
    }
}
