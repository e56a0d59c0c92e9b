package ui

import android.view.View

/** A view's deferred action, told apart by a case number: 18 scrolls it back to its top. */
class ViewAction(private val view: View, private val case: Int) : Runnable {
    override fun run() {
        if (case == 18) view.scrollTo(0, 0)
    }
}
