/*
 * Runs the account recovery flow by putting one of two fragments into a frame, based on the page
 * held by the view model. onCreate first copies the ACCOUNT_ID extra into the view model's
 * recovery data. It then wires the header and the retry panel, subscribes to the view model's
 * loading, dialog, error, toast, page and update-result streams, and finally asks for the person
 * list. The back key depends on the current page. On the edit page, filled ID card fields bring up
 * a leave confirmation. On the success page, the account id goes back to the caller under result
 * code 61.
 */
package tw.com.ixralor.view.accountRecovery

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ba.DialogHelper
import lp.AccountRecoveryBinding
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import vs.AccountRecoveryPage
import vs.EditFragment
import vs.ResultFragment
import ws.AccountRecoveryViewModel

class AccountRecoveryActivity : CheckAPIActivity() {
    private lateinit var binding: AccountRecoveryBinding
    /**
     * The view model is scoped to this activity through ViewModelProvider(this). The NONE lazy
     * mode adds no locking, so it must only be read from the main thread.
     */
    val viewModel: AccountRecoveryViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[AccountRecoveryViewModel::class.java] }
    /**
     * The dialog is built on first show or dismiss, not at construction.
     */
    private val progressDialog by lazy { ProgressDialog(this) }

    companion object {
        /**
         * This value is passed to setResult as the result code, not used as a request code.
         */
        const val requestCodeEdit = 61
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountRecoveryBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        view(view = binding.root, backgroundColor = R.color.dark_blue_700_40)
        // When the extra is missing, the id becomes an empty string.
        viewModel.accountRecoveryData.idNumber = intent.extras?.getString("ACCOUNT_ID") ?: ""
        binding.viewHeader.setHeaderInterface(object : HeaderCallback {
            override fun onRightClick() {}

            override fun onLeftClick() {
                onBackPressed()
            }
        })
        // Draws whatever page the view model already holds, for example after the activity is
        // recreated. NONE adds no fragment.
        showPage(viewModel.page.value ?: AccountRecoveryPage.NONE)
        // Retrying resets the list visibility and repeats the same person-list request that
        // onCreate ends with.
        binding.epAccountRecovery.retry({
            viewModel.resetBasicListVisibility()
            viewModel.requestPersonList()
        }, this)
        // The error panel starts hidden and becomes visible only when the error observer gets a
        // non-empty message.
        binding.epAccountRecovery.visibility = View.GONE
        viewModel.loading.observe(this, Observer {
            binding.viewLoading.visibility = requestStatusVisibility(it.boolean, it.enum, binding.viewLoading.visibility)
        })
        viewModel.loadingProgressDialog.observe(this, Observer {
            if (it.boolean) progressDialog.show() else progressDialog.dismiss()
        })
        viewModel.error.observe(this, Observer {
            binding.epAccountRecovery.initViewByMessage(it)
            binding.epAccountRecovery.visibility = if (it.string.isEmpty()) { View.GONE } else { View.VISIBLE }
        })
        viewModel.updatePersonResultEvent.observe(this, Observer {
            // Any emission closes the screen, whatever its payload.
            finish()
        })
        viewModel.toastMessage.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        viewModel.page.observe(this, Observer {
            showPage(it)
        })
        // This is called after all observers are registered, so the loading and error updates from
        // this request reach the views.
        viewModel.requestPersonList()
    }

    /**
     * Returns before any transaction for NONE. All three result pages share ResultFragment.
     */
    fun showPage(accountRecoveryPage: AccountRecoveryPage) {
        val fragment = when(accountRecoveryPage) {
            AccountRecoveryPage.NONE -> null
            AccountRecoveryPage.EDIT -> EditFragment()
            AccountRecoveryPage.RESULT_SUCCESS, AccountRecoveryPage.RESULT_FAILURE_VERIFY_FAILURE, AccountRecoveryPage.MAINTAIN -> ResultFragment()
        } ?: return
        supportFragmentManager.beginTransaction().run {
            replace(
                R.id.frameLayoutAccountRecovery, fragment
            )
            // commitAllowingStateLoss lets the swap go through even after state is saved, but the
            // replacement may then be lost on restore.
            commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        when(viewModel.page.value) {
            // Ask before leaving the edit page when any ID card field has been filled in
            AccountRecoveryPage.EDIT -> if (viewModel.accountRecoveryData.idcarddate.isNotEmpty() || viewModel.accountRecoveryData.idCardLocation.isNotEmpty() || viewModel.accountRecoveryData.idCardType.isNotEmpty()) {
                DialogHelper.showLeaveConfirmDialog(this) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
            // This ends the screen without calling super. The caller gets the ACCOUNT_ID extra,
            // carrying the possibly empty id, with result code 61.
            AccountRecoveryPage.RESULT_SUCCESS -> {
                val result = Intent().apply {
                    putExtras(bundleOf("ACCOUNT_ID" to viewModel.accountRecoveryData.idNumber))
                }
                setResult(requestCodeEdit, result)
                finish()
            }
            // A null page, meaning none was ever set, takes the default back behavior.
            AccountRecoveryPage.NONE, AccountRecoveryPage.RESULT_FAILURE_VERIFY_FAILURE, AccountRecoveryPage.MAINTAIN, null -> super.onBackPressed()
        }
    }
}
