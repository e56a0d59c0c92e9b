/*
 * Reads the page from the activity-scoped view model once, when the view is created, and picks the
 * message and the button from it. A later change to page does not update this view.
 */
package vs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tw.com.ixralor.R
import ws.AccountRecoveryViewModel

/** The result of account recovery: verified (back to the login with the account), not verified, or under maintenance (close). */
class ResultFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.account_recovery_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity())[AccountRecoveryViewModel::class.java]
        val page = viewModel.page.value
        // Any page other than RESULT_SUCCESS or MAINTAIN, including null, shows the verification
        // failure text.
        view.findViewById<TextView>(R.id.tvAccountRecoveryResult).text = when (page) {
            AccountRecoveryPage.RESULT_SUCCESS -> "身分驗證成功，請重新登入"
            AccountRecoveryPage.MAINTAIN -> "系統維護中，請稍後再試"
            else -> "身分驗證失敗，請確認身分證資料"
        }
        val button = view.findViewById<Button>(R.id.btnAccountRecoveryResult)
        button.text = if (page == AccountRecoveryPage.RESULT_SUCCESS) "返回登入" else "關閉"
        button.setOnClickListener {
            // On success the button goes back through the activity's back press; on any other page
            // it sets updatePersonResultEvent to true.
            if (page == AccountRecoveryPage.RESULT_SUCCESS) requireActivity().onBackPressed()
            else viewModel.updatePersonResultEvent.value = true
        }
    }
}
