/*
 * Watches scrolling of the chat list owned by ChatActivity. Reaching the bottom hides the
 * new-message label, and reaching the top asks the activity's chatViewModel for older messages.
 * Before each request it stops the timer and disposes any pending request, so pendingDisposable
 * holds only the newest load.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.update.LastMessageErrorConsumer
import app.chat.update.LoadOldMessagesConsumer
import app.chat.update.RestartTimerAction
import app.ids.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity
import timber.log.Timber

class ChatScrollListener(
    private val activity: ChatActivity
) : RecyclerView.OnScrollListener() {
    /**
     * The recyclerView argument is not used: the list is looked up from the activity on every
     * call, and a list with no layout manager is skipped.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = activity.findViewById<RecyclerView>(ViewIds.chatList).layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {

            val visibleLastItemPosition = (activity.findViewById<RecyclerView>(ViewIds.chatList).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            // The bottom counts as reached when the last visible position is the final index, e.g.
            // 20 items with position 19 visible.
            if (visibleLastItemPosition == layoutManager.itemCount - 1) {
                activity.findViewById<TextView>(ViewIds.newMessageCommingLabel).visibility = View.GONE
            }

            val llm = activity.findViewById<RecyclerView>(ViewIds.chatList).layoutManager as LinearLayoutManager
            val firstItem = llm.findFirstVisibleItemPosition()

            // This runs on every scroll callback while position 0 is visible, so repeated
            // callbacks at the top dispose the previous load and start a new one.
            if (firstItem == 0) {
                Timber.d("first and itemCount : $firstItem  ${layoutManager.itemCount}")
                activity.chatViewModel.run {
                    // load older messages only when some are already shown
                    if (chatUpdateLiveData.value != null
                        && chatUpdateLiveData.value?.contents != null
                        && chatUpdateLiveData.value!!.contents.size >= 1
                    ) {
                        stopTimer()

                        pendingDisposable?.dispose()
                        Timber.d("load old message $chatData")

                        chatData.run {
                            // The id of the first loaded message anchors the request for messages
                            // older than it.
                            lastMessageID =
                                chatUpdateLiveData.value!!.contents.first().id
                            grounId = activity.groupId
                            jobId = activity.jobId
                        }

                        // The call runs on the io scheduler and delivers on the main thread.
                        // RestartTimerAction runs at subscription time, after stopTimer above, and
                        // results and errors go to the two consumers.
                        pendingDisposable =
                            chatRepository.loadOldChat(chatData).subscribeOn(
                                Schedulers.io()
                            ).observeOn(
                                AndroidSchedulers.mainThread()
                            )
                                .doOnSubscribe { RestartTimerAction(this).run() }
                                .subscribe(
                                    LoadOldMessagesConsumer<Any>(this),
                                    LastMessageErrorConsumer<Any>(this)
                                )
                    }
                }
            }
        }
    }
}
