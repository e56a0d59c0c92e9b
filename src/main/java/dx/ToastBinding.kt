/*
 * Supplies the user centre's Compose content as a plain function of composer and change flags;
 * invoke wraps UserCenterScreen in a composable lambda and calls it with the given composer.
 * UserCenterScreen works from the activity's userCenterModel. It loads when that model enters
 * composition and clears the model's disposables when it leaves. It then shows a top bar, a
 * fixed-height profile block and two post sections. Section draws a header and one tappable row
 * per post, and each row opens the detail screen with that post's id.
 */
package dx

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appbar.TopBar
import tw.com.ixralor.model.data.responseData.MySkillPostsResponse.MySkillPostsDataState
import tw.com.ixralor.view.skillMateChannel.SwapInfoCardDetailActivity
import tw.com.ixralor.view.skillMateChannel.UserCenterActivity

/**
 * The Compose content of the skill-swap user centre (case 0), handed to setContent in a
 * ComposableLambdaImpl: the profile (nickname, gender, own skills, 96 dp), then the member's open and
 * closed swap cards (64 dp rows); a card opens its detail.
 */
class ToastBinding(private val activity: UserCenterActivity, private val case: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { UserCenterScreen(activity) }
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Composable
private fun UserCenterScreen(activity: UserCenterActivity) {
    val model = activity.userCenterModel
    // Keyed on the model: recompositions with the same model do not load again, while a different
    // model disposes the old effect and loads anew.
    DisposableEffect(model) {
        model.load()
        onDispose { model.disposables.clear() }
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopBar(Modifier.fillMaxWidth(), "技能交換個人中心", true) { activity.finish() }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column(Modifier.fillMaxWidth().height(96.dp).padding(16.dp)) {
                val profile = model.profile.value
                // Until a profile arrives, the block shows the model's message text in its place.
                if (profile == null) {
                    BasicText(model.message.value)
                } else {
                    BasicText(profile.userNickName + "（" + profile.userGender.text + "）", style = TextStyle(fontSize = 18.sp))
                    BasicText("我會的技能：" + profile.ownSkill.joinToString("、") { it.text }, Modifier.padding(top = 8.dp))
                }
            }
            Section("刊登中的交換卡", model.openPosts.value, activity)
            Section("已下架的交換卡", model.closedPosts.value, activity)
        }
    }
}

@Composable
private fun Section(title: String, posts: List<MySkillPostsDataState>, activity: UserCenterActivity) {
    BasicText(title, Modifier.fillMaxWidth().height(40.dp).background(Color(0xFFF2F2F2)).padding(horizontal = 16.dp, vertical = 10.dp))
    // An empty list shows a gray placeholder, and the loop below then draws nothing.
    if (posts.isEmpty()) BasicText("沒有交換卡", Modifier.padding(16.dp), TextStyle(color = Color.Gray))
    posts.forEach { post ->
        Column(Modifier.fillMaxWidth().height(64.dp).clickable {
            activity.startActivity(Intent(activity, SwapInfoCardDetailActivity::class.java).putExtra("PostId", post.id))
        }.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // For example, ownSkill "吉他" and learnSkill "日文" give "會 吉他 ⇄ 想學 日文".
            BasicText("會 " + post.ownSkill + " ⇄ 想學 " + post.learnSkill)
            BasicText(post.postAt + " ~ " + post.expireAt, style = TextStyle(color = Color.Gray, fontSize = 12.sp))
        }
    }
}
