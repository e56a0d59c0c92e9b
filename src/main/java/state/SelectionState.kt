package state

import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType

/** The search picker's shared state: the group shown, and the last list whose picks were marked. */
object SelectionState {
    @JvmField
    var selectedPosition = 0

    @JvmField
    var list = ArrayList<ListDataType<Data>>()

    @JvmStatic
    fun updateList(data: ArrayList<ListDataType<Data>>) {
        list = data
    }
}
