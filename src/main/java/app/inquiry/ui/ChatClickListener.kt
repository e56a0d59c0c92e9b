/*
 * Opens the chat room for one inquiry row. It logs an analytics event, then starts ChatActivity
 * for a result, passing the row's group and job ids. It clears the row's unread count both in the
 * item and on screen, and finally calls avoidDoubleClick on the row. Request code 301 is the one
 * the fragment's onActivityResult checks before it may reload the list.
 */
package app.inquiry.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui.permission.avoidDoubleClick
import com.google.firebase.analytics.FirebaseAnalytics
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity
import app.util.Utils

class ChatClickListener(private val holder: JobItemHolder, private val analytics: FirebaseAnalytics, private val item: OnlineInquiryItem, private val fragment: OnlineInquiryFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = holder.itemView.context
        Utils.trackUserEvent(analytics, "message", "screen", "message_list")
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("groupId", item.id)
        intent.putExtra("jobId", item.jobId)
        item.unReadNum = 0

        fragment.startActivityForResult(intent, 301)
        (context as Activity).overridePendingTransition(R.anim.right_in, R.anim.no_change)

        holder.itemView.findViewById<TextView>(R.id.countText).visibility = View.GONE

        holder.itemView.avoidDoubleClick()

    }
}
