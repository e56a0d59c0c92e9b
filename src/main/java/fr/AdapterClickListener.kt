package fr

import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.utils.customView.CustomSelection

/** A CustomSelection's option was toggled: show the clear button, report the picks, re-check required. */
class AdapterClickListener(private val host: CustomSelection) {
    fun onItemClick(item: Data) {
        host.updateVisibility()
        host.valueChangeListener?.onValueChanged(host.value, host.text)
        host.requiredListener?.getCheckRequired()
    }
}
