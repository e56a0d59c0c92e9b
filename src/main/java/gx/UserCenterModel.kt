/*
 * Loads the skill-swap user centre with two independent requests, each built by accountForm for
 * module skillMate, run on the io scheduler, with results applied on the main thread. The results
 * go into Compose state holders that the UI reads. The profile request fills either profile or
 * message, and the posts request fills the open and closed lists. Both subscriptions are added to
 * disposables. Each call to load starts fresh requests into the same container.
 */
package gx

import androidx.compose.runtime.mutableStateOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.MySkillPostsResponse.MySkillPostsDataState
import tw.com.ixralor.model.data.responseData.SkillProfileResponse.SkillProfileData

/** The skill-swap user centre's state: the member's skill profile and swap cards (open and closed), from module skillMate. */
class UserCenterModel {
    val profile = mutableStateOf<SkillProfileData?>(null)
    val openPosts = mutableStateOf<List<MySkillPostsDataState>>(emptyList())
    val closedPosts = mutableStateOf<List<MySkillPostsDataState>>(emptyList())
    val message = mutableStateOf("")
    val disposables = CompositeDisposable()

    fun load() {
        accountForm("skillMate", "getSkillProfile", emptyMap()).flatMap { folderApi.getSkillProfile(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                // The branches are checked in order: a missing body or a member who is not logged
                // in sets the first message, and a member without basic skill data sets the
                // second. Only then is profile set, so in the message cases profile keeps its
                // earlier value.
                when {
                    body == null || !body.isLogin -> message.value = "請先登入會員"
                    !body.isHaveUserBasic -> message.value = "尚未建立技能交換的個人資料"
                    else -> profile.value = body.data
                }
            }, { message.value = "網路連線異常" })
            .addTo(disposables)
        // Runs apart from the profile request. A failure of either request writes the same network
        // message, so the message that shows is whichever was written last.
        accountForm("skillMate", "getMySkillPosts", emptyMap()).flatMap { folderApi.getMySkillPosts(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                openPosts.value = body.dataOpen
                closedPosts.value = body.dataClose
            }, { message.value = "網路連線異常" })
            .addTo(disposables)
    }
}
