package pe

import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity

/**
 * An entry of the two-list menu tapped: a picked entry is dropped; else with maxSelection 1 it
 * replaces the pick, and otherwise it is added while fewer than maxSelection are picked (a toast
 * tells the limit). The OK counter and both lists follow.
 */
class SubItemListener(private val activity: UtilsMenuTwoActivity) : (Data) -> Unit {
    override fun invoke(item: Data) {
        val picks = activity.selectedItems
        when {
            picks.containsKey(item.value) -> picks.remove(item.value)
            activity.maxSelection == 1 -> {
                picks.clear()
                picks[item.value] = item.text
            }
            picks.size < activity.maxSelection -> picks[item.value] = item.text
            else -> {
                activity.showToast(activity.getString(R.string.utilsMenuMaxSelection, activity.maxSelection))
                return
            }
        }
        activity.updateOkButtonText()
        activity.mainAdapter.notifyDataSetChanged()
        activity.subAdapter.notifyDataSetChanged()
    }
}
