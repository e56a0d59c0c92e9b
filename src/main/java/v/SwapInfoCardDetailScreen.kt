/*
 * Shows one swap card fetched by its post id and a bottom button that either closes the screen or
 * opens a skill chat with the poster. A DisposableEffect builds the request with accountForm,
 * sends it through folderApi.getSkillPostDetail on the io scheduler and delivers the reply on the
 * main thread into two state holders. The body and the button read those holders: a message shows
 * until a card arrives, and then the card's fields show. The button's colour follows the loaded
 * card, while the activity's fromSkillChat flag decides what a tap does.
 */
package v

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appbar.TopBar
import common.BottomContainer
import container.ContentContainer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.SkillPostDetailResponse.SkillInfoCardDetailData
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.SkillChatActivity
import tw.com.ixralor.view.skillMateChannel.SwapInfoCardDetailActivity

/** The skills of a card, those that match the viewer starred. */
private fun skillLine(skills: List<SkillInfoCardDetailData.SkillStateData>?): String =
    skills.orEmpty().joinToString("、") { (if (it.isMatch == true) "★" else "") + it.name.orEmpty() }

/**
 * A swap card's detail (module skillMate, getSkillPostDetail): who posts it, the skills offered and
 * wanted (matches with the viewer starred), how, where and what. The bottom button opens the skill
 * chat with the poster, or goes back to the chat the card was opened from.
 */
@Composable
fun SwapInfoCardDetailScreen(activity: SwapInfoCardDetailActivity) {
    // Stays null until a reply carries data; the body, the button colour and the tap all branch on
    // it.
    val detail = remember { mutableStateOf<SkillInfoCardDetailData?>(null) }
    // Starts empty, so a blank line shows while the request runs; it is set only on a null reply
    // or a failed call.
    val message = remember { mutableStateOf("") }
    // Keyed on postId: recompositions with the same id do not refetch, and a new id disposes the
    // old subscription before a new one starts.
    DisposableEffect(activity.postId) {
        // A null postId is sent as an empty string.
        val request = accountForm("skillMate", "getSkillPostDetail", mapOf("post_id" to activity.postId.orEmpty()))
            .flatMap { folderApi.getSkillPostDetail(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.body()?.data
                // A missing body or missing data sets the message and leaves detail untouched, so
                // a first load that fails keeps detail null.
                if (data == null) message.value = "找不到這張交換卡" else detail.value = data
            }, { message.value = "網路連線異常" })
        // Disposing when the screen leaves or the key changes stops a late reply from writing into
        // this screen's state.
        onDispose { request.dispose() }
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopBar(Modifier.fillMaxWidth(), "交換卡", true) { activity.finish() }
        ContentContainer {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                // Reading detail.value inside this block makes the block recompose when the reply
                // arrives.
                val data = detail.value
                if (data == null) {
                    BasicText(message.value)
                } else {
                    // Null fields become empty strings, so a nickname with a null gender shows the
                    // name followed by empty brackets.
                    BasicText(data.userNickName.orEmpty() + "（" + data.userGender.orEmpty() + "）", style = TextStyle(fontSize = 18.sp))
                    BasicText("會的技能：" + skillLine(data.ownSkills), Modifier.padding(top = 12.dp))
                    BasicText("想學的技能：" + skillLine(data.learnSkills), Modifier.padding(top = 4.dp))
                    BasicText("交換方式：" + data.method.orEmpty(), Modifier.padding(top = 12.dp))
                    BasicText("地點：" + data.location.orEmpty(), Modifier.padding(top = 4.dp))
                    BasicText(data.detail.orEmpty(), Modifier.padding(top = 12.dp))
                    // A null likes count shows as 0.
                    BasicText("刊登於 " + data.postAt.orEmpty() + "　♥ " + (data.likes ?: 0), Modifier.padding(top = 12.dp),
                        TextStyle(color = Color.Gray))
                }
            }
        }
        BottomContainer {
            val data = detail.value
            // The button is grey while detail is null and orange once it is loaded, but it stays
            // clickable in both states.
            Box(Modifier.fillMaxWidth().height(48.dp).background(if (data == null) Color.LightGray else Color(0xFFFF8A00))
                .clickable {
                    // the card as loaded when tapped (nothing happens before it is)
                    val card = detail.value
                    // fromSkillChat is checked before the card, so this branch finishes the
                    // activity even when no card has loaded.
                    if (activity.fromSkillChat) {
                        activity.finish()
                    } else if (card != null) {
                        // The extras carry the post id and the poster's id, nickname and photo,
                        // each null as empty, plus ExtrasFromSkillDetail set to true.
                        activity.startActivity(Intent(activity, SkillChatActivity::class.java)
                            .putExtra("ExtrasPostID", activity.postId.orEmpty())
                            .putExtra("ExtrasReceiverID", card.userId.orEmpty())
                            .putExtra("OtherSideName", card.userNickName.orEmpty())
                            .putExtra("OtherSidePhotoUrl", card.userPhoto.orEmpty())
                            .putExtra("ExtrasFromSkillDetail", true))
                    }
                }) {
                // The label uses the same fromSkillChat test as the tap, so the text always
                // matches the action.
                BasicText(if (activity.fromSkillChat) "回到聊天" else "和 TA 聊聊", Modifier.align(Alignment.Center),
                    TextStyle(color = Color.White, fontSize = 16.sp))
            }
        }
    }
}
