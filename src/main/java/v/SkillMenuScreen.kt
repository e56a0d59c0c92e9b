/*
 * Loads the skill catalogue once on entry and, in own-skill mode, the member's current skills as a
 * set of codes. The list then draws every category with its skills, marking either the owned
 * skills or the skill the caller passed in. In pick mode a tap returns that skill at once. In
 * own-skill mode taps toggle codes in the set, and the bottom button saves the set and closes.
 * Requests run on the io scheduler, report on the main thread and share one CompositeDisposable
 * cleared when the screen leaves composition.
 */
package v

import android.app.Activity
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.SkillListResponse.SkillListData
import tw.com.ixralor.view.skillMateChannel.SkillMenuActivity

/**
 * The skill list (module skillMate, getSkillList) by category, 40 dp headers and 48 dp rows. Picking the
 * skill to learn hands its name and code back (EXTRAS_SET_LEARN_TEXT / _VALUE) under the screen's return
 * code; in own-skill mode the member ticks the skills they have and saves them (saveOwnSkills).
 */
@Composable
fun SkillMenuScreen(activity: SkillMenuActivity) {
    val categories = remember { mutableStateOf<List<SkillListData>>(emptyList()) }
    // Codes of the member's skills, replaced by a new set on each change so that Compose sees the
    // update.
    val owned = remember { mutableStateOf(setOf<String>()) }
    // Turns true only once the member's skills have arrived; saving checks it.
    val ownLoaded = remember { mutableStateOf(false) }
    val disposables = remember { CompositeDisposable() }
    DisposableEffect(Unit) {
        accountForm("skillMate", "getSkillList", emptyMap()).flatMap { folderApi.getSkillList(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ categories.value = it.body()?.data.orEmpty() }, { toast(activity, "網路連線異常") })
            .addTo(disposables)
        // The member's skills are fetched only in own-skill mode; pick mode leaves the set empty
        // and ownLoaded false.
        if (activity.ownSkillMode) {
            accountForm("skillMate", "getOwnSkills", emptyMap()).flatMap { folderApi.getOwnSkills(it) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val body = response.body() ?: return@subscribe
                    owned.value = body.skills.orEmpty().map { it.code }.toSet()
                    ownLoaded.value = true
                }, { toast(activity, "網路連線異常") })
                .addTo(disposables)
        }
        onDispose { disposables.clear() }
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopBar(Modifier.fillMaxWidth(), if (activity.ownSkillMode) "我會的技能" else "想學的技能", true) { activity.finish() }
        ContentContainer {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                categories.value.forEach { category ->
                    BasicText(category.categoryName.orEmpty(), Modifier.fillMaxWidth().height(40.dp).background(Color(0xFFF2F2F2))
                        .padding(horizontal = 16.dp, vertical = 10.dp))
                    category.skills.orEmpty().forEach { skill ->
                        val code = skill.code.orEmpty()
                        // Own-skill mode marks every skill in the set; pick mode marks only the
                        // skill whose code matches the caller's learnValue.
                        val picked = if (activity.ownSkillMode) code in owned.value else code == activity.learnValue
                        Box(Modifier.fillMaxWidth().height(48.dp).clickable {
                            if (activity.ownSkillMode) {
                                // Toggles the code: tapping an owned skill removes it, and tapping
                                // any other skill adds it.
                                owned.value = if (code in owned.value) owned.value - code else owned.value + code
                            } else {
                                // Returns the name and code under the caller's return code and
                                // closes at once, with no request.
                                activity.setResult(activity.returnCode, Intent().putExtra("EXTRAS_SET_LEARN_TEXT", skill.name.orEmpty())
                                    .putExtra("EXTRAS_SET_LEARN_VALUE", code))
                                activity.finish()
                            }
                        }.padding(horizontal = 16.dp)) {
                            BasicText((if (picked) "✓ " else "") + skill.name.orEmpty(), Modifier.align(Alignment.CenterStart))
                        }
                    }
                }
            }
        }
        if (activity.ownSkillMode) {
            BottomContainer {
                Box(Modifier.fillMaxWidth().height(48.dp).background(Color(0xFFFF8A00)).clickable {
                    // Before the member's skills load, the set holds only the taps made so far,
                    // not the stored skills, so the button shows the network message instead of
                    // sending.
                    if (!ownLoaded.value) {
                        toast(activity, "網路連線異常")
                        return@clickable
                    }
                    // Sends the codes joined by commas, so codes a and b become "a,b"; an empty
                    // set sends an empty string.
                    accountForm("skillMate", "saveOwnSkills", mapOf("skills" to owned.value.joinToString(",")))
                        .flatMap { folderApi.saveOwnSkills(it) }
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            val body = response.body() ?: return@subscribe
                            // The server's message shows either way; only a successful save sets a
                            // result and closes.
                            toast(activity, body.message)
                            if (body.status) {
                                // Uses the caller's return code, or RESULT_OK when that code is 0.
                                activity.setResult(if (activity.returnCode != 0) activity.returnCode else Activity.RESULT_OK)
                                activity.finish()
                            }
                        }, { toast(activity, "網路連線異常") })
                        .addTo(disposables)
                }) {
                    BasicText("儲存", Modifier.align(Alignment.Center), TextStyle(color = Color.White, fontSize = 16.sp))
                }
            }
        }
    }
}
