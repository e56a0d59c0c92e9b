/*
 * Holds the profile form in three remembered strings. A load on entry fills the nickname and
 * gender from the server, and taps and typing then change them. The save button sends both and
 * either closes with RESULT_OK or gathers the server's error texts into one red block. Requests
 * run on the io scheduler and report on the main thread, sharing one CompositeDisposable that is
 * cleared when the screen leaves composition. The file also holds the package's toast helper,
 * which the other skill-swap screens call.
 */
package v

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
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
import tw.com.ixralor.view.skillMateChannel.SkillMateEditUserActivity

/**
 * Gender codes sent to the server, each paired with its shown label; the row draws one cell per
 * pair in this order.
 */
private val GENDERS = listOf("1" to "男", "2" to "女", "3" to "不公開")

/**
 * The member's skill-swap profile (module skillMate: getSkillProfileEdit, saveSkillProfile): the
 * nickname field (40 dp) and the gender choices (a 48 dp row under the 57 dp top bar and 16 dp margin,
 * a third of the width each). Saving shows the server's field errors, or closes with RESULT_OK (in
 * the add-base-info process the caller goes on to the next step).
 */
@Composable
fun SkillMateEditUserScreen(activity: SkillMateEditUserActivity) {
    val nickname = remember { mutableStateOf("") }
    val gender = remember { mutableStateOf("") }
    val errors = remember { mutableStateOf("") }
    val disposables = remember { CompositeDisposable() }
    // Keyed on Unit, so the profile is fetched once per entry into composition; a reply without
    // data keeps the fields empty.
    DisposableEffect(Unit) {
        accountForm("skillMate", "getSkillProfileEdit", emptyMap()).flatMap { folderApi.getSkillProfileEdit(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.body()?.data ?: return@subscribe
                nickname.value = data.userNickName
                // The stored gender code marks the matching cell; a code not found in GENDERS
                // leaves every cell unmarked.
                gender.value = data.userGender.value
            }, { errors.value = "網路連線異常" })
            .addTo(disposables)
        onDispose { disposables.clear() }
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopBar(Modifier.fillMaxWidth(), if (activity.isAddBaseInfoProcess) "建立個人資料" else "編輯個人資料", true) { activity.finish() }
        ContentContainer {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Row(Modifier.fillMaxWidth().height(48.dp)) {
                    GENDERS.forEach { (value, text) ->
                        Box(Modifier.weight(1f).height(48.dp).clickable { gender.value = value }) {
                            BasicText((if (gender.value == value) "● " else "○ ") + text, Modifier.align(Alignment.Center))
                        }
                    }
                }
                BasicText("暱稱", Modifier.padding(top = 16.dp))
                BasicTextField(nickname.value, { nickname.value = it }, Modifier.fillMaxWidth().height(40.dp)
                    .background(Color(0xFFF2F2F2)).padding(10.dp), textStyle = TextStyle(fontSize = 16.sp))
                // This one line shows both load failures and save errors.
                if (errors.value.isNotEmpty()) BasicText(errors.value, Modifier.padding(top = 8.dp), TextStyle(color = Color.Red))
            }
        }
        BottomContainer {
            Box(Modifier.fillMaxWidth().height(48.dp).background(Color(0xFFFF8A00)).clickable {
                // Sends the current nickname and gender code exactly as they stand when the button
                // is tapped.
                accountForm("skillMate", "saveSkillProfile", mapOf("nickname" to nickname.value, "gender" to gender.value))
                    .flatMap { folderApi.saveSkillProfile(it) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val body = response.body() ?: return@subscribe
                        if (body.status) {
                            toast(activity, body.message)
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        } else {
                            // Joins the nickname error, the gender error and the general message
                            // with line breaks, skipping empty ones: a gender error plus a message
                            // give two lines. A reply with no body changes nothing.
                            errors.value = listOf(body.messages.nickname, body.messages.gender, body.message).filter { it.isNotEmpty() }.joinToString("\n")
                        }
                    }, { errors.value = "網路連線異常" })
                    .addTo(disposables)
            }) {
                BasicText("儲存", Modifier.align(Alignment.Center), TextStyle(color = Color.White, fontSize = 16.sp))
            }
        }
    }
}

/**
 * Shows a short toast only for a non-empty message, so callers can pass a server message that may
 * be blank.
 */
internal fun toast(activity: Activity, message: String) {
    if (message.isNotEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
