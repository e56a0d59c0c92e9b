package matchui

import android.view.View
import fr.HeaderInterface
import tw.com.ixralor.view.matchResult.MatchResultActivity

/**
 * Header slots (code 1 left, 0 right): 1 is the screen's header, whose left slot goes back; 0 is
 * the conditions popup's header, whose left slot closes the popup.
 */
class MatchResultHeaderListener(private val activity: MatchResultActivity, private val case: Int) : HeaderInterface {
    override fun changeFragment(id: Int) {
        if (id != 1) return
        if (case == 1) activity.onBackPressed() else activity.binding.popupLayout.visibility = View.GONE
    }
}
