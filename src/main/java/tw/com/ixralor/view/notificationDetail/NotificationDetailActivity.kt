/*
 * Shows the content of one notification, fetched by the id that the launching intent supplies.
 * onCreate binds the layout to the view model and makes any header navigation close the screen. It
 * also observes three LiveData values: loading toggles a dialog, an error opens an action sheet,
 * and content goes to the list adapter. onStart subscribes to the content request and posts its
 * loading state, error and result into those same LiveData, so the observers set in onCreate must
 * exist before it runs.
 */
package tw.com.ixralor.view.notificationDetail

import android.app.Dialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import bindings.ActivityNotificationDetailBinding
import dialog.showActionSheet
import i6.ActivityNavigator.createLoadingDialog
import fr.HeaderInterface
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import notificationadapter.ApiMapOperator
import notificationviewmodel.NotificationDetailViewModel
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity

class NotificationDetailActivity : CheckAPIActivity() {
    private lateinit var binding: ActivityNotificationDetailBinding
    private val viewModel: NotificationDetailViewModel by viewModels()
    private lateinit var adapter: ApiMapOperator

    private lateinit var loadingDialog: Dialog

    /**
     * The id passed to changeFragment is ignored, so every header navigation just finishes this
     * activity.
     */
    private val headerInterface = object : HeaderInterface {
        override fun changeFragment(id: Int) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_notification_detail)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val extras: Bundle? = intent.extras
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, and with no extras at all
            // notificationId keeps the view model's default.
            viewModel.notificationId = extras.getInt("notificationId")
        }

        initRootView(binding.root)

        loadingDialog = createLoadingDialog(this)
        binding.header.setHeaderInterface(headerInterface)

        adapter = ApiMapOperator()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false

        viewModel.errorMessage.observe(this) { error ->
            this.showActionSheet(this, action = "回首頁", message = error)
        }
        // The loading dialog is shown while isLoading is true and dismissed when it turns false,
        // so it follows the request started in onStart.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) loadingDialog.show() else {
                loadingDialog.dismiss()
            }
        }
        viewModel.notificationContent.observe(this) { content ->
            adapter.bindContent(this, content)
        }
    }

    override fun onStart() {
        // This runs on every start, so returning to the screen fetches the content again. Because
        // results are observed on the io scheduler, every callback runs off the main thread and
        // must use postValue, not setValue.
        super.onStart()
        // Loads the notification content for the id passed in the intent extras
        viewModel.repository.dataSource.getNotificationContent(viewModel.notificationId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe { viewModel.isLoading.postValue(true) }
            .doFinally { viewModel.isLoading.postValue(false) }
            .subscribeBy(
                onError = { viewModel.errorMessage.postValue(it.message) },
                onSuccess = { viewModel.notificationContent.postValue(it.body()) }
            )
            .addTo(viewModel.compositeDisposable)
    }
}
