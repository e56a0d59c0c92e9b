package header

import android.view.View
import fr.HeaderInterface

/** A CustomHeader listener told the tapped side by name: the header's code 0 is the right slot, 1 the left. */
interface HeaderListener : HeaderInterface {
    fun headerLeftClick(view: View?)
    fun headerRightClick(view: View?)

    override fun changeFragment(id: Int) {
        if (id == 0) headerRightClick(null) else headerLeftClick(null)
    }
}
