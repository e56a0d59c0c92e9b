/*
 * Keeps the latest update-resume mission state in shared LiveData. Each refresh builds a form
 * through addApiParams, posts it to active/checkUpdateResumeMission and sets status on the main
 * thread.
 */
package mission

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lx.folderApi
import network.addApiParams
import okhttp3.MultipartBody
import tw.com.ixralor.model.data.responseData.CheckUpdateResumeMissionResponseData

/** The update-resume mission's state (active/checkUpdateResumeMission), asked again on each refresh. */
object MissionStatusUpdater {
    val status = MutableLiveData<CheckUpdateResumeMissionResponseData>()

    fun refresh() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "active", "checkUpdateResumeMission", "2")
        // Errors and signed-out replies leave status at its last value. The subscription isn't
        // kept, so it can't be cancelled.
        folderApi.checkUpdateResumeMission(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> response.body()?.takeIf { it.isLogin }?.let { status.value = it.data } }, {})
    }
}
