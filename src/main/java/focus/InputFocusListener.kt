package focus

import android.view.View
import databinding.DialogSubscribeBinding

/** Case 2: the subscribe dialog's email field hides its error line while it has the focus. */
class InputFocusListener(private val binding: DialogSubscribeBinding, private val case: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (case == 2 && hasFocus) binding.txtEmailError.visibility = View.GONE
    }
}
