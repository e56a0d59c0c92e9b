package ew

import android.app.Activity
import fr.HeaderInterface

/**
 * The header of the resume editing screens, told apart by a case number. Case 2 (the personality tag
 * picker): the left slot goes back without picking.
 */
class HeaderListener(val host: Any, val tag: Int) : HeaderInterface {
    override fun changeFragment(id: Int) {
        if (tag == 2 && id == 1) {
            (host as Activity).onBackPressed()
        }
    }
}
