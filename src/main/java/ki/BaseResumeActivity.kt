package ki

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * The base of the older resume centre's condition pages: what their option dialogs hand back (one
 * choice with its code, or the ticked options of a list) and the page's message. A page answers
 * those it has; the others do nothing.
 */
abstract class BaseResumeActivity : base.BaseResumeActivity() {
    open fun showToast(message: String) {
    }

    /** One option chosen in the dialog shown under [type]: its text and its code. */
    open fun onDialogResult(value: String, type: String, id: String) {
    }

    /** The options of the dialog shown under [title], each with its tick. */
    open fun onOptionsSelected(title: String, group: ArrayList<MenuOptionData>) {
    }
}
