/*
 * Shows a resume preview inside a WebView. onCreate reads resumeId and showPrint from the extras,
 * posts a getResumeKey request carrying resume_id, and stores the returned key in previewUrl,
 * whose observer loads it into the WebView. The loading LiveData shows the loading dialog while
 * the request runs.
 */
package tw.com.ixralor.view.resumeBear.resumeCenter

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast

import io.reactivex.schedulers.Schedulers

import ve.PreferenceProperty

import cy.ResumeViewModel
import util.StringBuilderFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import i6.ActivityNavigator

import lp.ResumePreviewBinding

import oq.HopeJobRepository

import okhttp3.MultipartBody

import tw.com.ixralor.view.CheckAPIActivity

import wv.ResumePreviewWebClient

import network.addApiParams

class ResumePreviewActivity : CheckAPIActivity() {
    private lateinit var binding: ResumePreviewBinding
    private var mId: String by PreferenceProperty("accountDataSource", "mId", "")
    private var resumeId = ""
    private var showPrint = false
    private var pendingDownload = false
    private var pendingPrint = false
    private val viewModel by lazy { ResumeViewModel(this) }
    private var loadingDialog: Dialog? = null
    private val webClient = ResumePreviewWebClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        intent.extras?.run {
            resumeId = getString("resumeId") ?: ""
            showPrint = getBoolean("showPrint")
        }
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // Request the key used to show the resume preview
        val apiClient = (viewModel.repository as HopeJobRepository).apiClient
        val formBuilder = StringBuilderFactory.newFormBuilder(apiClient)
        formBuilder.setType(MultipartBody.FORM)
        addApiParams(formBuilder, "resume", "getResumeKey", "4")
        // The form is multipart/form-data, and resume_id is appended after the common parameters
        // added by addApiParams.
        formBuilder.addFormDataPart("resume_id", resumeId)
        val requestBody = formBuilder.build()
        // subscribeOn runs the call on the io scheduler and observeOn returns results to the main
        // thread, where LiveData.value may be set directly.
        val observable = apiClient.service.getResumeKey(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val subscribed = observable.doOnSubscribe { viewModel.loading.value = true }
        // The value's check key becomes previewUrl, and the observer below loads it. The other
        // two callbacks clear the loading flag, and an error is also shown to the user.
        subscribed.doOnComplete { viewModel.loading.value = false }
            .subscribeBy(
                onError = {
                    viewModel.loading.value = false
                    Toast.makeText(this@ResumePreviewActivity, it.localizedMessage ?: it.toString(), Toast.LENGTH_SHORT).show()
                },
                onNext = { viewModel.previewUrl.value = it.body()?.data?.resumeCheckKey.orEmpty() }
            )
            .addTo(viewModel.disposables)

        with(viewModel) {
            // Each new previewUrl value loads a page. The WebView settings below are applied in
            // onCreate before any response can arrive, because results are posted to the main
            // thread afterwards.
            previewUrl.observe(this@ResumePreviewActivity) { binding.webViewPreview.loadUrl(it) }
            loading.observe(this@ResumePreviewActivity) { if (it) loadingDialog?.show() else loadingDialog?.dismiss() }
        }
        with(binding) {
            imageBack.setOnClickListener { finish() }
            // This reloads the page currently shown; it does not request a new key.
            textConfirmCompare.setOnClickListener { webViewPreview.reload() }
            textDownloadPDF.setOnClickListener { pendingDownload = true }
            webViewPreview.run {
                with(settings) {
                    // Scripts are enabled so the preview page's JavaScript runs, and zoom support
                    // with built-in controls allows pinch zoom.
                    javaScriptEnabled = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    // useWideViewPort honors the page's viewport width, and loadWithOverviewMode
                    // zooms out so the whole page width fits the screen.
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
                // clearCache(true) also deletes disk-cached files, so the preview is fetched fresh
                // rather than served from an earlier visit.
                clearCache(true)
                webViewClient = webClient
            }
        }
    }
}
