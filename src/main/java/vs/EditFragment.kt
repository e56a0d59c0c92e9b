/*
 * Binds the three ID card fields to accountRecoveryData in the activity-scoped
 * AccountRecoveryViewModel. Each field starts from the stored value, and each edit writes the
 * trimmed text back. The send button calls updatePerson only when all three stored values are
 * non-empty.
 */
package vs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tw.com.ixralor.R
import ws.AccountRecoveryViewModel

/** The ID card form of account recovery: issue date, place and kind; sending checks them on the server. */
class EditFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.account_recovery_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to the activity, so this form shares data and page state with
        // the activity and ResultFragment.
        val viewModel = ViewModelProvider(requireActivity())[AccountRecoveryViewModel::class.java]
        val data = viewModel.accountRecoveryData
        val date = view.findViewById<EditText>(R.id.etIdCardDate)
        val location = view.findViewById<EditText>(R.id.etIdCardLocation)
        val type = view.findViewById<EditText>(R.id.etIdCardType)
        // The text is filled in before the listeners are attached, so these setText calls do not
        // write back into data.
        date.setText(data.idcarddate)
        location.setText(data.idCardLocation)
        type.setText(data.idCardType)
        date.doAfterTextChanged { data.idcarddate = it.toString().trim() }
        location.doAfterTextChanged { data.idCardLocation = it.toString().trim() }
        type.doAfterTextChanged { data.idCardType = it.toString().trim() }
        view.findViewById<View>(R.id.btnAccountRecoverySend).setOnClickListener {
            // This checks the stored, trimmed values, so a field holding only spaces counts as
            // empty.
            if (data.idcarddate.isEmpty() || data.idCardLocation.isEmpty() || data.idCardType.isEmpty()) {
                Toast.makeText(requireContext(), "請填寫身分證的發證日期、地點及類別", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.updatePerson()
            }
        }
    }
}
