package headers

import android.app.Activity
import fr.HeaderInterface

/** Case 28: the edit home's header; its left slot (1) goes back. */
class HeaderActionHandler(private val activity: Activity, private val case: Int) : HeaderInterface {
    override fun changeFragment(id: Int) {
        if (id == 1) activity.onBackPressed()
    }
}
