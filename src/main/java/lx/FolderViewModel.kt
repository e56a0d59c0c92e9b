/*
 * Builds folder-module forms for the stored account with folderRequest, sends them through
 * folderApi, and publishes the replies as LiveData on the main thread. getFolderList fills
 * folderList. addFolder raises isLoading around its call and reports the reply's message and
 * success. Network failures, and replies without a body, reach apiError as throwables.
 */
package lx

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.model.data.responseData.GetCollectFoldersMenuData

/** The member's folders of one type: listing them and adding one. */
class FolderViewModel : ViewModel() {
    val folderList = MutableLiveData<ArrayList<GetCollectFoldersMenuData>>()
    val toastMessage = MutableLiveData<String>()
    val apiError = MutableLiveData<Throwable>()
    val isLoading = MutableLiveData<Boolean>()
    val addFolderResult = MutableLiveData<Boolean>()
    val deleteFolderResult = MutableLiveData<Boolean>()
    val renameFolderResult = MutableLiveData<Boolean>()
    val sortFolderResult = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    fun getFolderList(type: String) {
        disposables.add(folderRequest("getFolderList", mapOf("type" to type))
            .flatMap { folderApi.getCollectFoldersMenu(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                // A body replaces folderList whole, even when its data is empty. A reply without a
                // body keeps the old list and sets apiError; for example, a 500 reads "HTTP 500".
                if (body != null) folderList.value = body.data else apiError.value = IllegalStateException("HTTP ${response.code()}")
            }, { apiError.value = it }))
    }

    /** Adds a folder named name; a reply with a message shows it, a successful one reports addFolderResult. */
    fun addFolder(type: String, name: String) {
        disposables.add(folderRequest("addFolder", mapOf("type" to type, "folder_name" to name))
            .flatMap { folderApi.createFolder(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body == null) {
                    apiError.value = IllegalStateException("HTTP ${response.code()}")
                    return@subscribe
                }
                // The message is shown whatever the success flag says. A failed reply without a
                // message sets nothing at all.
                if (body.messageData.content.isNotEmpty()) toastMessage.value = body.messageData.content
                if (body.success) addFolderResult.value = true
            }, { apiError.value = it }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
