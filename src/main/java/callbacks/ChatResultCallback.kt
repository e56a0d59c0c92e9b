package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity

/** Back from a room opened from the search results (case 16): the search runs again, so the rows show the room's last message. */
class ChatResultCallback(private val activity: MessageSearchKeywordActivity, private val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (activity.keyword.isNotEmpty()) activity.performSearch(true)
    }
}
