package pe

import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity

/** A group of the two-list menu tapped: it becomes the selected one and its entries fill the sub list. */
class MainItemListener(private val activity: UtilsMenuTwoActivity) : (ListDataType<Data>) -> Unit {
    override fun invoke(group: ListDataType<Data>) {
        activity.mainAdapter.setSelectedValue(group.value)
        activity.selectedText = group.text
        activity.subAdapter.setData(if (activity.hasAll) group.list else activity.removeAllOption(group.list))
        activity.mainAdapter.notifyDataSetChanged()
        activity.subAdapter.notifyDataSetChanged()
    }
}
