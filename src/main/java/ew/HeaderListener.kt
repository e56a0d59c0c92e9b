package ew

import android.app.Activity
import fr.HeaderInterface

/**
 * The header of the resume editing screens, told apart by a case number. Case 2 (the personality tag
 * picker), case 3 (the student leadership edit page), 4 (the club edit page), 5 (the competition edit page) and 6 (the past work page): the left
 * slot goes back (the edit pages ask first when they have unsaved changes).
 */
class HeaderListener(val host: Any, val tag: Int) : HeaderInterface {
    override fun changeFragment(id: Int) {
        if (tag in 2..6 && id == 1) {
            (host as Activity).onBackPressed()
        }
    }
}
