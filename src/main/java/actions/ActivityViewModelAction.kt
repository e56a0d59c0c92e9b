/*
 * Acts as a value observer: only when built with case 19 does it cast the incoming value to the
 * edit home's sections and redraw the activity's whole list.
 */
package actions

import edithome.EditHomeSection
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity
import viewmodel.ResumeEditHomeViewModel

/** Case 19: the edit home's rows arrived; its list shows them. */
class ActivityViewModelAction(
    private val case: Int,
    private val activity: ResumeEditHomeActivity,
    private val viewModel: ResumeEditHomeViewModel,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (case != 19) return
        // With no adapter set on the activity yet, the value is dropped quietly.
        val adapter = activity.adapter ?: return
        adapter.sections = value as List<EditHomeSection>
        adapter.notifyDataSetChanged()
    }
}
