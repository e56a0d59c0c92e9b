/*
 * Shows the companies hidden from the resume and lets the user add more through a separate search
 * screen. Clicks on the title bar, search bar, search button and add button all go to
 * HideCompanyButtonListener, distinguished by index. The lazily built view model loads on start,
 * and its success, error and loading LiveData feed HideCompanyObserver. openSearch starts
 * AddHideCompanySearchActivity for a result, and its return triggers a reload.
 */
package tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import databinding.ActivityAddHideCompanyBinding
import databinding.ToastLayoutBinding
import hidecompanylistener.HideCompanyViewModels
import hidecompanylist.HideCompanyPresenter
import hidecompanylistener.HideCompanyButtonListener
import hidecompanylistener.HideCompanyObserver
import hidecompanylistener.HideCompanyView
import i6.ActivityNavigator
import ew.LiveDataObserver2
import presenter.HideCompanyPresenterFactory
import toast.ToastHolder
import tw.com.ixralor.view.CheckAPIActivity
import util.StringBuilderFactory
import viewmodel.HideCompanyViewModel

class AddHideCompanyActivity : CheckAPIActivity(), HideCompanyView {
    private lateinit var binding: ActivityAddHideCompanyBinding
    var loadingDialog: Dialog? = null
    /**
     * Both values are passed unchanged as extras to the search screen.
     */
    private val searchApiName: String = ""; private val searchApiAction: String = ""
    /**
     * openSearch sends this request code, and onActivityResult checks it to recognise the return
     * from the search screen.
     */
    private val searchRequestCode = 300

    /**
     * The presenter is built on first access, which is where onCreate assigns this activity as its
     * view.
     */
    val presenter: HideCompanyPresenter by lazy(HideCompanyPresenterFactory.hideCompany)
    private val viewModel: HideCompanyViewModel by lazy(HideCompanyViewModels(this, 10))
    /**
     * This instance is used for button clicks, while setup receives a separate instance with the
     * same index.
     */
    private val buttonListener = HideCompanyButtonListener(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddHideCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRootView(binding.root)

        binding.titleBar.setup(HideCompanyButtonListener(this, 3), this)
        binding.titleBar.setOnBtnClickListener(buttonListener)

        presenter.view = this
        // The loading dialog is only created here, not shown.
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // 初始化 ViewModel 並載入資料
        viewModel.loadData()

        // 設定 UI 監聽
        binding.searchBar.setOnClickListener(HideCompanyButtonListener(this, 0))
        binding.searchButton.setOnClickListener(HideCompanyButtonListener(this, 1))
        binding.addButton.setOnClickListener(HideCompanyButtonListener(this, 2))

        // 設定 Observer
        viewModel.hideSuccess.observe(this, LiveDataObserver2(4, HideCompanyObserver(this, 0)))
        viewModel.hideError.observe(this, LiveDataObserver2(4, HideCompanyObserver(this, 1)))
        viewModel.loadingState.observe(this, LiveDataObserver2(4, HideCompanyObserver(this, 2)))
    }

    @Suppress("DEPRECATION")
    fun openSearch() {
        val intent = Intent(this, AddHideCompanySearchActivity::class.java)
        intent.putExtra("searchApiName", searchApiName)
        intent.putExtra("searchApiAction", searchApiAction)
        startActivityForResult(intent, searchRequestCode)
        ActivityNavigator.enterAnimation(this)
    }

    fun showToast(resumeMessage: String) {
        // Cancelling the toast held in ToastHolder keeps messages from stacking when they fire in
        // quick succession.
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.message.text = resumeMessage
        toast.view = toastBinding.root
        // The toast is shown centred with zero offsets for LENGTH_SHORT.
        StringBuilderFactory.show(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so returning from the search in any way reloads the
        // list.
        if (requestCode == searchRequestCode) {
            viewModel.loadData() // 重新載入資料
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always finishes this screen and then calls ActivityNavigator.exitAnimation.
        finish()
        ActivityNavigator.exitAnimation(this)
    }
}
