/*
 * Lists a company's short-time jobs. It reads the company id, asks ShortTimeViewModel to fetch
 * jobs, and sends four job-list states plus five filter states to ShortTimeObserver instances
 * picked by selectors 0–8. The RecyclerView shows ShortTimeAdapter and reports its loading events
 * to ShortTimeLoadListener, and the header view reports to headerCallback. Every activity result
 * triggers a fresh fetch for the same company.
 */
package tw.com.ixralor.view.garreTro

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import garretro.ShortTimeLoadListener
import garretro.ShortTimeAdapter
import garretro.ShortTimeContract
import garretro.ShortTimeObserver
import databinding.CompanyJobListShortTimeBinding
import databinding.ToastLayoutBinding
import header.HeaderCallback
import navigation.ListNavigator
import i6.ActivityNavigator
import shorttime.ShortTimeViewModel
import toast.ToastHolder
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetShortTimeCompanyJobsParameter
import tw.com.ixralor.view.CheckAPIActivity
import util.StringBuilderFactory
import viewmodel.ShortTimeFilterViewModel

@SuppressLint("NotifyDataSetChanged")
class GarreTroShortTimeActivity : CheckAPIActivity(), ShortTimeContract {

    lateinit var binding: CompanyJobListShortTimeBinding

    /**
     * Set in onCreate; "" when the intent has no "companyId" extra, and that empty id is still
     * fetched.
     */
    lateinit var companyId: String

    val viewModel: ShortTimeViewModel
            by lazy {
                ViewModelProvider(this)[ShortTimeViewModel::class.java]
            }

    /**
     * Activity-scoped like viewModel, but its lazy skips locking, so first access must stay on one
     * thread.
     */
    val filterViewModel: ShortTimeFilterViewModel
            by lazy(mode = LazyThreadSafetyMode.NONE) {
                ViewModelProvider(this)[ShortTimeFilterViewModel::class.java]
            }

    val adapter: ShortTimeAdapter by lazy {
        ShortTimeAdapter(this)
    }

    /**
     * Built at construction time with this activity and 16; it is only attached to the header in
     * onCreate.
     */
    val headerCallback = HeaderCallback(this, 16)

    lateinit var navigator: ListNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyJobListShortTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRootView(binding.root)

        companyId = intent.getStringExtra("companyId") ?: ""

        // The fetch starts before the observers attach; LiveData delivers its latest value once
        // they do.
        viewModel.fetchJobs(GetShortTimeCompanyJobsParameter(companyId))
        viewModel.jobsLiveData.observe(this, Observer(ShortTimeObserver(this, 0)))
        viewModel.loadingState.observe(this, Observer(ShortTimeObserver(this, 1)))
        viewModel.refreshState.observe(this, Observer(ShortTimeObserver(this, 2)))
        viewModel.errorState.observe(this, Observer(ShortTimeObserver(this, 3)))

        filterViewModel.countState.observe(this, Observer(ShortTimeObserver(this, 4)))
        filterViewModel.sortState.observe(this, Observer(ShortTimeObserver(this, 5)))
        filterViewModel.searchState.observe(this, Observer(ShortTimeObserver(this, 6)))
        filterViewModel.resultState.observe(this, Observer(ShortTimeObserver(this, 7)))
        filterViewModel.loadState.observe(this, Observer(ShortTimeObserver(this, 8)))

        navigator = ListNavigator(this)

        binding.headerView.setHeaderInterface(headerCallback)

        val llm = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = llm
        binding.recyclerView.adapter = adapter

        binding.recyclerView.setLoadingListener(ShortTimeLoadListener(this))
    }

    /**
     * Runs each time the screen becomes visible again, including on return from another activity,
     * so the list is redrawn each time.
     */
    override fun onStart() {
        super.onStart()
        adapter.refresh()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Any request or result code refetches the jobs. Only request code 500 also hides tipView: a
     * result for code 1 refetches but leaves the tip shown.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 500) {
            binding.tipView.visibility = View.GONE
        }
        viewModel.fetchJobs(
            GetShortTimeCompanyJobsParameter(
                companyId
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }

    /**
     * Cancels the toast stored in ToastHolder before showing a new one, so fast repeated calls
     * replace the message instead of queuing. The toast uses a custom view and is passed on
     * centred with zero offsets.
     */
    fun showToast(message: String) {
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.messageView.text = message
        toast.view = toastBinding.root
        StringBuilderFactory.show(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun hideLoadingIndicator(activity: GarreTroShortTimeActivity) {
            activity.binding.loadingView.visibility = View.GONE
        }
    }
}
