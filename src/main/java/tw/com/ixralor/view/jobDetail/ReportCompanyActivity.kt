/*
 * Shows a Compose screen for reporting a job's company. onCreate reads jobId from the intent and
 * posts a multipart form request for report kinds, which are stored in the view model. It then
 * sets the screen as content. The screen keeps the typed text, the selected kind index, a
 * submitting flag and the bottom bar height in remembered state, and hands them to the kind list
 * and the submit bar. View model messages appear as custom centered toasts.
 */
package tw.com.ixralor.view.jobDetail

import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import appbar.TopBar
import app.util.Utils
import common.BottomContainer
import common.addApiInfo
import container.ContentContainer
import databinding.ToastLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import navigation.toMain
import toast.ToastHolder
import okhttp3.MultipartBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import reportcompany.ReportCompanyViewModel
import repository.ApiRepositoryImpl
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity

class ReportCompanyActivity: CheckAPIActivity() {

    /**
     * Supplied lazily by Koin. onCreate casts its repository to ApiRepositoryImpl, so the injected
     * repository must be that type.
     */
    val viewModel: ReportCompanyViewModel by viewModel()

    /**
     * Stays empty until onCreate reads the "jobId" intent extra.
     */
    var jobId: String = ""

    @Composable
    fun ReportCompanyScreen() {
        val reportContent = remember { mutableStateOf(TextFieldValue("")) }
        // -1 means no kind is selected. The top bar, the kind list and the submit bar all share
        // this one state.
        val selectedKindIndex = remember { mutableIntStateOf(-1) }
        val focusManager = LocalFocusManager.current
        val isSubmitting = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        // Starts at 0f and is handed to ReportKindList, which receives it as mutable state.
        val bottomBarHeight = remember { mutableFloatStateOf(0f) }

        Column(
            modifier = Modifier
                .background(Color.White)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            TopBar(
                Modifier.fillMaxWidth().background(Color.White),
                stringResource(R.string.report_company_top_bar_title),
                false,
                onBackClick = {
                    if (selectedKindIndex.intValue != -1) {
                        selectedKindIndex.intValue = -1
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            )
            ContentContainer {
                ReportKindList(
                    listState,
                    this@ReportCompanyActivity,
                    isSubmitting,
                    reportContent,
                    focusManager,
                    bottomBarHeight,
                    selectedKindIndex
                )
            }
            BottomContainer {
                ReportSubmitBar(
                    selectedKindIndex,
                    this@ReportCompanyActivity,
                    reportContent,
                    isSubmitting
                )
            }
        }

        // An error message closes the page and returns to the main screen
        if (viewModel.errorMessage.value.isNotEmpty()) {
            // These checks run during composition, so they repeat on every recomposition while the
            // message stays non-empty.
            showToast(viewModel.errorMessage.value)
            onBackPressedDispatcher.onBackPressed()
            // After the back press finishes this page, the app goes on to the main screen.
            toMain()
        }
        if (viewModel.message.value.isNotEmpty()) {
            showToast(viewModel.message.value)
        }
    }

    fun showToast(message: String) {
        // Cancelling the toast held in ToastHolder makes a new message replace the one on screen
        // instead of queuing behind it.
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast

        val binding = ToastLayoutBinding.inflate(layoutInflater)
        binding.message.text = message
        // The message is drawn with the inflated ToastLayoutBinding layout and centered with zero
        // offsets.
        toast.view = binding.root
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the request and before setContent, so the screen composes with jobId already
        // set.
        jobId = Utils.getIntentString(intent, "jobId")

        // Loads the report kinds
        val apiClient = (viewModel.repository as ApiRepositoryImpl).apiClient
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addApiInfo("other", "getReportJobKinds", "2")
        val requestBody = builder.build()
        // The network call runs on the io scheduler and results are handled on the main thread.
        // Loading is turned on at subscribe and off in doFinally, after either success or error.
        val disposable = apiClient.service.getReportJobKinds(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.setLoading(true) }
            .doFinally { viewModel.setLoading(false) }
            .doOnSuccess { viewModel.setReportJobKinds(it) }
            .doOnError { it.printStackTrace() }
            .subscribe({ }, { })
        // The request's lifetime is tied to the view model's disposable container.
        viewModel.disposables.add(disposable)

        enableEdgeToEdge()
        // Edge-to-edge is enabled before content is set. The Column's status and navigation bar
        // padding keeps the UI clear of the system bars.
        setupSystemBars(true, true)
        setContent {
            ReportCompanyScreen()
        }
    }
}
