package listener

import callback.OnSearchResultItemSelected
import tw.com.ixralor.view.mrtMenu.MRTMenuActivity

/** Picks in a menu's list, told apart by a case number. Case 1: a station of the MRT menu's line list. */
class ValueChangeListener(private val host: Any, private val listenerCase: Int) : OnSearchResultItemSelected {
    override fun onItemSelected(value: String, text: String) {
        if (listenerCase == 1) (host as MRTMenuActivity).onItemSelected(value, text)
    }
}
