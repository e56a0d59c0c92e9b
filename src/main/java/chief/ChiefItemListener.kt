package chief

import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseChiefData
import tw.com.ixralor.view.resumeBear.resumeStudentChiefHome.ResumeStudentChiefHomeActivity

/**
 * The chief screens' item listener, told apart by a case number. Case 2 (the list): a tapped
 * entry opens its edit page. Case 1 (the edit page's form) hands nothing on.
 */
class ChiefItemListener(val host: Any, val case: Int) {
    fun onItemClick(item: GetResumeEditIndexResponseChiefData) {
        if (case == 2) {
            val activity = host as ResumeStudentChiefHomeActivity
            activity.viewModel.callback?.get()?.openEditPage(activity.viewModel.resumeId, item.id.toString())
        }
    }
}
