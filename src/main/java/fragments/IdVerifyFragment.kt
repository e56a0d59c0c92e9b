/*
 * Collects the identity number for both ID pages. The page property picks the note above the
 * field; typing keeps idNumber in step and clears the field's error. getIdNumber() returns the
 * trimmed input and showError() puts a red message under the field.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import fastapply.PAGES
import gt.CustomViewInterface
import model.MessageColor
import tw.com.ixralor.R
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeCellInput

/**
 * The identity page (step 2), for both ID pages: a new mobile signs up with its identity number (ID), a
 * known mobile on a new device gives its account's identity number (ID_EXISTS_NEW_DEVICES).
 */
class IdVerifyFragment : Fragment(), CustomViewInterface {
    /**
     * May be set before the view exists: showNote does nothing while note is null, and
     * onViewCreated shows it again.
     */
    var page = PAGES.ID
        set(value) {
            field = value
            showNote()
        }
    private var idNumber = ""
    private var idCell: BFAResumeCellInput? = null
    private var note: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bfa_id_verify, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        note = view.findViewById(R.id.tvBfaIdNote)
        idCell = view.findViewById<BFAResumeCellInput>(R.id.cellBfaIdNumber).also { it.setInterface(this) }
        showNote()
    }

    private fun showNote() {
        // Only ID_EXISTS_NEW_DEVICES gets the new-device note; every other page, ID included, gets
        // the new-member note.
        note?.setText(if (page == PAGES.ID_EXISTS_NEW_DEVICES) R.string.bfaIdNoteNewDevice else R.string.bfaIdNoteNew)
    }

    fun getIdNumber(): String = idNumber.trim()

    fun showError(message: String) {
        idCell?.showMessage(message, MessageColor.RED)
    }

    override fun onTextChanged() {
        idNumber = idCell?.value ?: ""
        idCell?.showMessage("", MessageColor.RED)
    }
}
