package mrtmenu

import callback.OnSearchResultItemSelected
import tw.com.ixralor.view.mrtMenu.MRTMenuActivity

/** A station picked in one of the MRT menu's lists: the screen toggles it. */
class ItemListener(private val activity: MRTMenuActivity) : OnSearchResultItemSelected {
    override fun onItemSelected(value: String, text: String) = activity.onItemSelected(value, text)
}
