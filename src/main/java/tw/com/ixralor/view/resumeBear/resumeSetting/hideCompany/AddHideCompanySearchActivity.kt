/*
 * Searches for a company and, once the user picks one, sends a request to add it to the resume's
 * hidden companies. A search starts from the search button or the keyboard's Go action, and the Go
 * action requires at least two characters. Search results and errors from the view model reach
 * SearchObserver. onCompanySelected builds a multipart form from the picked company, sends it on
 * the IO scheduler and passes the outcome to AddHideCompanyCallback on the main thread.
 */
package tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import companysearch.CompanySearchPresenter
import databinding.ActivityAddHideCompanySearchBinding
import databinding.ToastLayoutBinding
import hidecompanylistener.HideCompanyViewModels
import hidecompanylistener.CompanySelectListener
import hidecompanylistener.SearchClickListener
import hidecompanylistener.SearchObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import i6.ActivityNavigator
import ew.LiveDataObserver2
import okhttp3.MultipartBody
import presenter.HideCompanyPresenterFactory
import oq.HopeJobRepository
import fr.PhoneTextWatcher
import toast.ToastHolder
import tw.com.ixralor.model.data.requestParameter.AddHideCompanyData
import tw.com.ixralor.view.CheckAPIActivity
import util.StringBuilderFactory
import viewmodel.AddHideCompanyCallback
import viewmodel.HideCompanyViewModel

class AddHideCompanySearchActivity : CheckAPIActivity(), CompanySelectListener,
    TextView.OnEditorActionListener {
    lateinit var binding: ActivityAddHideCompanySearchBinding

    val searchPresenter: CompanySearchPresenter by lazy(HideCompanyPresenterFactory.companySearch)
    private val searchApiAction = ""
    val viewModel: HideCompanyViewModel by lazy(HideCompanyViewModels(this, 11))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddHideCompanySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRootView(binding.root)

        searchPresenter.view = this
        // The presenter receives its view and this flag before any listeners are attached to the
        // input.
        searchPresenter.autoSearch = false
        binding.searchInput.requestFocus()
        binding.searchButton.setOnClickListener(SearchClickListener(this, 1))

        binding.searchInput.addTextChangedListener(PhoneTextWatcher(this, 20))

        // Both observers are bound to this activity's lifecycle and are told apart by
        // SearchObserver index.
        viewModel.searchSuccess.observe(this, LiveDataObserver2(5, SearchObserver(this, 0)))
        viewModel.searchError.observe(this, LiveDataObserver2(5, SearchObserver(this, 1)))

        binding.backButton.setOnClickListener(SearchClickListener(this, 0))
        binding.searchInput.setOnEditorActionListener(this)
    }

    override fun onCompanySelected(companyName: String, companyID: String, allValue: String) {
        // searchApiAction fills the third argument. Only companyID and companyName are sent in the
        // form below.
        val data = AddHideCompanyData(companyName, companyID, searchApiAction)
        // The cast throws ClassCastException if the view model's repository is not a
        // HopeJobRepository.
        val repository = viewModel.repository as HopeJobRepository
        val apiClient = repository.apiClient
        val builder = StringBuilderFactory.newFormBuilder(apiClient)
        builder.setType(MultipartBody.FORM)
        // The resume/addHiddenCompany request parameters are written into the builder before the
        // company fields.
        addApiParams(builder, "resume", "addHiddenCompany", "4")
        builder.addFormDataPart("company_id", data.companyID)
        builder.addFormDataPart("company_name", data.companyName)
        val body = builder.build()
        // Errors go to AddHideCompanyCallback index 0 and each response goes to index 1 on the
        // main thread. The subscription is held in the view model's disposables.
        apiClient.service.addHideCompany(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = AddHideCompanyCallback(viewModel, 0), onNext = AddHideCompanyCallback(viewModel, 1))
            .addTo(viewModel.disposables)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finish()
        ActivityNavigator.exitAnimation(this)
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // The length check applies only to the Go action. For example, "ab" passes, while "a"
            // shows the toast and returns false, so the event is not consumed.
            if (binding.searchInput.text.length < 2) {
                showToast("輸入2個字以上公司關鍵字唷！")
                return false
            }
            // performClick runs the same SearchClickListener as a tap on the button.
            binding.searchButton.performClick()
        }
        // Every other action, and Go after a valid search, is reported as consumed.
        return true
    }

    fun showToast(message: String) {
        // Any toast already held in ToastHolder is cancelled before the new one replaces it.
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.message.text = message
        toast.view = toastBinding.root
        StringBuilderFactory.show(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }
}
