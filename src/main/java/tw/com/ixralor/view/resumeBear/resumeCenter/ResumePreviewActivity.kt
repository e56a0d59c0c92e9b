package tw.com.ixralor.view.resumeBear.resumeCenter

import android.app.Dialog
import android.os.Bundle

import am.e_2

import bs.PrefDelegate

import cy.ResumeViewModel

import f.StringBuilderAppender

import fl.c_2

import i6.ActivityNavigator

import lp.ResumePreviewBinding

import oq.HopeJobRepository

import rl.d_2

import sn.b0_2

import tw.com.ixralor.view.CheckAPIActivity

import vf.g_2

import wv.ResumePreviewWebClient

import xf.ApiLogger

/**
 * Fetches a preview URL and shows it in a WebView.
 */
class ResumePreviewActivity : CheckAPIActivity() {
    private lateinit var binding: ResumePreviewBinding
    private var mId: String by PrefDelegate("accountDataSource", "mId", "")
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
        initRootLayout(binding.root)
        intent.extras?.run {
            resumeId = getString("resumeId") ?: ""
            showPrint = getBoolean("showPrint")
        }
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // Request the key used to show the resume preview
        val apiClient = (viewModel.repository as HopeJobRepository).apiClient
        val formBuilder = StringBuilderAppender.newFormBuilder(apiClient)
        formBuilder.c(b0_2.f)
        ApiLogger.addApiParams(formBuilder, "resume", "getResumeKey", "4")
        val requestBody = formBuilder.b()
        val observable = apiClient.apiService.getResumeKey(requestBody).h(e_2.c).d(c_2.a())
        val subscribed = rl.f_2(observable, { viewModel.loading.value = true }, 1)
        // The third callback's value becomes previewUrl, and the observer below loads it. The
        // other two callbacks only clear the loading flag.
        x9.f_2.s(
            g_2.I(
                d_2(subscribed, { viewModel.loading.value = false }, 0),
                { viewModel.loading.value = false },
                { viewModel.previewUrl.value = it }
            ),
            viewModel.disposables
        )

        with(viewModel) {
            // LiveData delivers only once the screen is started. So this load always happens after
            // onCreate has finished configuring the WebView and its client.
            previewUrl.observe(this@ResumePreviewActivity) { binding.webViewPreview.loadUrl(it) }
            loading.observe(this@ResumePreviewActivity) { if (it) loadingDialog?.show() else loadingDialog?.dismiss() }
        }
        with(binding) {
            imageBack.setOnClickListener { finish() }
            // Reloads the page already loaded rather than requesting a new URL.
            textConfirmCompare.setOnClickListener { webViewPreview.reload() }
            textDownloadPDF.setOnClickListener { pendingDownload = true }
            webViewPreview.run {
                with(settings) {
                    javaScriptEnabled = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    // Together with overview mode, the page is laid out at its own viewport width
                    // and zoomed out to fit. The zoom settings let the user enlarge it again.
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
                // true also clears cached disk files, so the preview is fetched fresh. This cache
                // is shared by all WebViews in the app.
                clearCache(true)
                webViewClient = webClient
            }
        }
    }
}
