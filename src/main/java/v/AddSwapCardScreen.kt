/*
 * Runs the swap-card form as one composable over the SwapCardState held in activity.swapCardState.
 * A load on entry replaces that state with the server's copy, and two activity launchers refill
 * its skill lists from the skill list screen. The text fields write straight into the state, and
 * the bottom button sends it and closes on success. Every request goes through accountForm and
 * folderApi, runs on the io scheduler, reports on the main thread and is kept in one
 * CompositeDisposable cleared when the screen leaves composition. Any network failure puts one
 * message under the form.
 */
package v

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import ex.SwapCardState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.requestParameter.SavePostRequestKt
import tw.com.ixralor.model.data.responseData.SkillPostDetailResponse.SkillInfoCardDetailData.SkillStateData
import tw.com.ixralor.view.skillMateChannel.AddSwapCardActivity
import tw.com.ixralor.view.skillMateChannel.SkillMenuActivity

/**
 * Making or editing a swap card (module skillMate: getSkillPostEdit fills the form, savePost sends it): under the
 * 57 dp top bar and 16 dp margin, the 48 dp rows of the skills offered (the member's own skills, changed on the
 * skill list in own-skill mode) and wanted (picked on the skill list), then how, where and the card's text.
 * The bottom button posts it open; the server's message for a field shows under it.
 */
@Composable
fun AddSwapCardScreen(activity: AddSwapCardActivity) {
    // Starts from the state the activity already holds, so the form can show something before the
    // load returns; while it is null only the error line and the button render.
    val card = remember { mutableStateOf(activity.swapCardState) }
    val error = remember { mutableStateOf("") }
    val disposables = remember { CompositeDisposable() }
    val scroll = rememberScrollState()
    // Takes any result that carries an intent, whatever its result code, and replaces the wanted
    // skills with the single skill whose code and name came back.
    val pickLearn = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@rememberLauncherForActivityResult
        card.value?.learnSkills?.apply {
            clear()
            add(SkillStateData(data.getStringExtra("EXTRAS_SET_LEARN_VALUE"), data.getStringExtra("EXTRAS_SET_LEARN_TEXT")))
        }
    }
    // The skill list screen saves the own skills itself, so on RESULT_OK this re-reads them from
    // the server and replaces the card's list; any other result leaves the list as it is.
    val pickOwn = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        accountForm("skillMate", "getOwnSkills", emptyMap()).flatMap { folderApi.getOwnSkills(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                card.value?.ownSkills?.apply { clear(); addAll(response.body()?.skills.orEmpty().map { SkillStateData(it.code, it.name) }) }
            }, { error.value = "網路連線異常" })
            .addTo(disposables)
    }
    // Keyed on the post id, so the edit data is fetched again if the id changes; a body without
    // data leaves the current card untouched. Clearing rather than disposing keeps the composite
    // usable, so later picks and saves can still add their subscriptions.
    DisposableEffect(activity.postId) {
        accountForm("skillMate", "getSkillPostEdit", mapOf("post_id" to activity.postId))
            .flatMap { folderApi.getSkillPostEdit(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                activity.swapCardState = SwapCardState(response.body()?.data ?: return@subscribe)
                card.value = activity.swapCardState
            }, { error.value = "網路連線異常" })
            .addTo(disposables)
        onDispose { disposables.clear() }
    }
    // Runs again each time a new card is set, so once the load lands the view jumps to the bottom
    // when the activity asks for it.
    LaunchedEffect(card.value) { if (activity.scrollToBottom) scroll.scrollTo(scroll.maxValue) }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopBar(Modifier.fillMaxWidth(), if (activity.addMode) "新增交換卡" else "編輯交換卡", true) { activity.finish() }
        ContentContainer {
            val state = card.value
            Column(Modifier.fillMaxSize().verticalScroll(scroll).padding(16.dp)) {
                if (state != null) {
                    // Each field's server message comes from the card's messages, which a save
                    // reply replaces.
                    val messages = state.messages.value
                    SkillRow("我會的技能", state.ownSkills, messages.ownSkills) {
                        pickOwn.launch(Intent(activity, SkillMenuActivity::class.java).putExtra("EXTRAS_OWN_SKILL_MODE", true))
                    }
                    SkillRow("想學的技能", state.learnSkills, messages.learnSkills) {
                        val learn = state.learnSkills.firstOrNull()
                        // Hands the current wanted skill, or empty strings, to the list so it can
                        // mark that skill, and asks the list to return its pick under RESULT_OK.
                        pickLearn.launch(Intent(activity, SkillMenuActivity::class.java).putExtra("EXTRAS_SET_LEARN_TEXT", learn?.name.orEmpty())
                            .putExtra("EXTRAS_SET_LEARN_VALUE", learn?.code.orEmpty()).putExtra("EXTRAS_RETURN_CDOE", Activity.RESULT_OK))
                    }
                    FormField("交換方式", state.method.text, messages.method)
                    FormField("地點", state.location.text, messages.location)
                    FormField("內容", state.detail, messages.detail)
                }
                if (error.value.isNotEmpty()) BasicText(error.value, Modifier.padding(top = 8.dp), TextStyle(color = Color.Red))
            }
        }
        BottomContainer {
            Box(Modifier.fillMaxWidth().height(48.dp).background(Color(0xFFFF8A00)).clickable {
                // Nothing is sent while no card has loaded, and the post is always saved with the
                // open state.
                val state = card.value ?: return@clickable
                val request = state.toRequest(activity.postId, SavePostRequestKt.SAVE_POST_STATE_OPEN)
                accountForm("skillMate", "savePost", mapOf("post_id" to request.postId, "own_skills" to request.ownSkills,
                    "learn_skills" to request.learnSkills, "method" to request.method, "location" to request.location,
                    "detail" to request.detail, "start_date" to request.startDate, "end_date" to request.endDate,
                    "skill_images" to request.skillImages, "state" to request.state))
                    .flatMap { folderApi.savePost(it) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val body = response.body() ?: return@subscribe
                        // Keeps the previous messages when the reply carries none. A reply with
                        // status false stays on the form with its messages under the fields.
                        state.messages.value = body.messages ?: state.messages.value
                        if (body.status) {
                            toast(activity, body.messageData?.content.orEmpty())
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }, { error.value = "網路連線異常" })
                    .addTo(disposables)
            }) {
                BasicText("刊登", Modifier.align(Alignment.Center), TextStyle(color = Color.White, fontSize = 16.sp))
            }
        }
    }
}

/**
 * Puts the picked names, joined with 、, after the title: skills A and B give "title：A、B". When the
 * joined names are empty, the row reads 請選擇.
 */
@Composable
private fun SkillRow(title: String, skills: List<SkillStateData>, message: String?, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().height(48.dp).clickable(onClick = onClick)) {
        BasicText(title + "：" + skills.joinToString("、") { it.name.orEmpty() }.ifEmpty { "請選擇" }, Modifier.align(Alignment.CenterStart))
    }
    if (!message.isNullOrEmpty()) BasicText(message, style = TextStyle(color = Color.Red))
}

/**
 * Edits the card's own MutableState, so what is typed is what toRequest reads when saving. The
 * server's message for that field, if any, shows in red below it.
 */
@Composable
private fun FormField(title: String, value: MutableState<String>, message: String?) {
    BasicText(title, Modifier.padding(top = 16.dp))
    BasicTextField(value.value, { value.value = it }, Modifier.fillMaxWidth().height(40.dp)
        .background(Color(0xFFF2F2F2)).padding(10.dp), textStyle = TextStyle(fontSize = 16.sp))
    if (!message.isNullOrEmpty()) BasicText(message, style = TextStyle(color = Color.Red))
}
