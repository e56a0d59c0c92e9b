package profile

import android.widget.Toast
import androidx.lifecycle.Observer
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse
import tw.com.ixralor.view.resumeCenter.Page.Profile.ProfileOtherAddActivity
import work.OtherWorkItem

/** The other items' reply: its rows become the list (each checked when its value is "1"), a refused read is told. */
class OtherAddObserver<T : WorkExpEditOtherDataResponse>(private val activity: ProfileOtherAddActivity) : Observer<T> {
    override fun onChanged(value: T) {
        if (value.result != "true" && value.result != "1") {
            Toast.makeText(activity, value.msg.ifEmpty { "讀取失敗" }, Toast.LENGTH_SHORT).show()
            return
        }
        val items = ArrayList<OtherWorkItem>()
        value.reData.resumeContent.forEach { content -> content.resumeData.forEach { items.add(OtherWorkItem(it.title, it.view_api, it.value == "1")) } }
        activity.adapter.items = items
        activity.adapter.notifyDataSetChanged()
    }
}
