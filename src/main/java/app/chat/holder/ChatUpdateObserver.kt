/*
 * Reacts to each chat update by refreshing the ChatActivity's bottom area, message list, tip
 * banner and scroll position. Before replacing the adapter's contents it compares them with the
 * incoming list. A different size with a different last id means messages were appended, and a
 * different size with a different first id means an older page arrived at the top. A page load is
 * announced as an insert at the top; any other update refreshes the whole list and rebuilds the
 * tip banner, then either scrolls to the bottom or shows the new-message label.
 */
package app.chat.holder

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.ChatUpdate
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity

class ChatUpdateObserver<T>(val activity: ChatActivity) : Observer<T> {

    /**
     * The cast throws ClassCastException unless the observed value is a ChatUpdate.
     */
    override fun onChanged(update: T) {

        update as ChatUpdate
        activity.updateBottomStyle(
            update
        )

        activity.chatListAdapter.notifyDataSetChanged()
        var isSizeHasChanged = false
        var isLoadPage = false
        // Both lists must be non-empty because first() and last() are read; with either empty,
        // neither flag is set.
        if (activity.chatListAdapter.contents.size > 0 &&
            update.contents.size > 0
        ) {
            val contentss = update.contents
            val contents = activity.chatListAdapter.contents
            // With 20 items held and 21 incoming whose last id differs, this counts as appended
            // messages; equal sizes never set either flag, even if ids differ.
            if (contents.size != contentss.size && contents.last().id != contentss.last().id) {
                isSizeHasChanged = true
            }
            if (contents.size != contentss.size && contents.first().id != contentss.first().id) {
                isLoadPage = true
            }
        }
        // True only when messages were appended and the last visible position is above the adapter's last index minus 3,
        // for example above 16 with 20 items. It is false without a LinearLayoutManager.
        val recyclerLayoutManager = ((activity.findViewById<View>(ViewIds.chatList) as RecyclerView).layoutManager as? LinearLayoutManager)?.run {
            findLastVisibleItemPosition() > activity.chatListAdapter.contents.lastIndex - 3 && isSizeHasChanged
        } ?: run {
            false
        }

        if (isLoadPage) {
            // Read before setContents replaces the list: 30 incoming against 20 held inserts 10
            // items at position 0.
            val endSize = update.contents.size - activity.chatListAdapter.contents.size
            Timber.d(
                "contentSize : ${update.contents.size} adapter size ${activity.chatListAdapter.contents.size}"
            )
            activity.chatListAdapter.setContents(update.contents)
            activity.chatListAdapter.notifyItemRangeInserted(0, endSize)
        } else {
            activity.chatListAdapter.setContents(update.contents)
            activity.chatListAdapter.notifyDataSetChanged()

            activity.updateApplyButton(update.applyToast)
            if (update.tipMessage.isNotEmpty()) {
                (activity.findViewById<View>(ViewIds.jobTittleLayout) as ConstraintLayout).visibility =
                    View.VISIBLE
            } else {
                (activity.findViewById<View>(ViewIds.jobTittleLayout) as ConstraintLayout).visibility =
                    View.GONE
            }
            (activity.findViewById<View>(ViewIds.jobTittle) as TextView).text = update.tipMessage
            // Any other style value leaves the button text as it was.
            when (update.tipMessageStyle) {
                "1" -> (activity.findViewById<View>(ViewIds.JobClick) as TextView).text =
                    activity.getString(R.string.resumeCenterResumeToFill)
                "3" -> (activity.findViewById<View>(ViewIds.JobClick) as TextView).text = "回覆"
                "4" -> (activity.findViewById<View>(ViewIds.JobClick) as TextView).text = "檢視"
            }
            (activity.findViewById<View>(ViewIds.jobTittleLayout) as ConstraintLayout)
                .setOnClickListener(ChatUpdateClickListener(this, update))
        }
        // stateFlag forces one scroll to the bottom and is then cleared, so it acts at most once
        // per setting.
        if (activity.stateFlag || recyclerLayoutManager) {
            (activity.findViewById<View>(ViewIds.chatList) as RecyclerView)
                .scrollToPosition(activity.chatListAdapter.itemCount - 1)
            if (activity.stateFlag) {
                activity.stateFlag = !activity.stateFlag
            }
            (activity.findViewById<View>(ViewIds.enterText) as EditText).setText("")
        } else {
            // When the user is not near the bottom, appended messages set reloadAll and show the
            // label instead of moving the list.
            if (isSizeHasChanged) {
                activity.reloadAll = true
                (activity.findViewById<View>(ViewIds.newMessageCommingLabel) as TextView).visibility =
                    View.VISIBLE
            }
        }


    }
}
