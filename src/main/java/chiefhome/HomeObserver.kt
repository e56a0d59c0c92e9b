/*
 * Forwards each value, cast to what its case carries: a Boolean goes to the loading dialog, and an
 * entry list goes to the adapter.
 */
package chiefhome

import androidx.lifecycle.Observer
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseChiefData
import tw.com.ixralor.view.resumeBear.resumeStudentChiefHome.ResumeStudentChiefHomeActivity

/** The chief list's observers: case 0 loading (the dialog), case 1 the entries (the list). */
class HomeObserver(val activity: ResumeStudentChiefHomeActivity, val case: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (case) {
            // Only true shows the dialog; false or null dismisses it.
            0 -> if (value == true) activity.loadingDialog.show() else activity.loadingDialog.dismiss()
            1 -> activity.adapter.setData(value as List<GetResumeEditIndexResponseChiefData>)
        }
    }
}
