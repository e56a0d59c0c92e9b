package tw.com.ixralor.utils.customView

import android.widget.EditText

/** The host's say on a CustomEditor's input when it gets the focus (where the cursor goes). */
interface CustomEditorInterface {
    fun setCursor(messageEditText: EditText)
}
