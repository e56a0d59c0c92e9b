/*
 * Forwards a tapped club entry, in case 3 only, to the list view model's callback, along with the
 * resume id.
 */
package cw

import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseCommunityData
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityHome.ResumeStudentCommunityHomeActivity

/** Case 3: a tapped club entry opens its edit page. */
class ItemListener(private val activity: ResumeStudentCommunityHomeActivity, private val case: Int) {
    fun onItemClick(item: GetResumeEditIndexResponseCommunityData) {
        // If the weakly held callback has been collected, the tap does nothing. The entry's id is
        // passed as a string.
        if (case == 3) activity.viewModel.activity?.get()?.add(activity.viewModel.resumeId, item.id.toString())
    }
}
