/*
 * Hosts a multi-step resume import flow in one container, swapping TypeFragment, UploadFragment,
 * LoadingFragment and ResultFragment through showState, which also sets the header title and icons
 * for each ImportState. ResumeImportViewModel drives the steps: its stateChanged, resultState,
 * finishEvent and navigateEvent LiveData choose the fragment or close the screen, while a
 * GPTResumeImportFinish socket event jumps straight to RESULT. Import info is fetched from the
 * repository in onCreate and again on each restart after onStop, with loading raised before the
 * call and cleared on success or error. ImportLauncher receives activity, permission and
 * media-picker results, and the activity is the SocketManager listener from onResume until
 * onDestroy.
 */
package tw.com.ixralor.view.otherResumeImport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.commit
import ve.PreferenceProperty
import cw.ActivityCallback
import fs.SocketListener
import fs.SocketManager
import tw.com.ixralor.view.accountRecovery.HeaderCallback
import lp.OtherResumeImportBinding
import lv.LoadingFragment
import lv.ResultFragment
import lv.TypeFragment
import lv.UploadFragment
import mv.ImportState
import org.json.JSONObject
import sn.SocketConnection
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.accountRecovery.view
import app.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import wq.ImportLauncher
import zx.ResumeImportViewModel

class OtherResumeImportActivity : CheckAPIActivity(), SocketListener {

    private lateinit var binding: OtherResumeImportBinding

    /**
     * Null until onCreate; the forwarding methods use safe calls, so results that arrive earlier
     * are dropped.
     */
    private var importLauncher: ImportLauncher? = null

    /**
     * Set in onStop and used in onStart. The first onStart after onCreate sees false, so it does
     * not repeat the fetch that onCreate just started.
     */
    private var needsReload = false

    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ResumeImportViewModel()
    }

    private val lazyHeader by lazy {
        HeaderViewModel()
    }

    private var fromSource: String = ""

    /**
     * Persisted Boolean under "clientInfo"/"intentToAIImport" with default false. The stateChanged
     * observer reads it to choose LOADING over TYPE.
     */
    private var resumeImportState: Boolean by PreferenceProperty(
        "clientInfo",
        "intentToAIImport",
        false
    )

    /**
     * Only the status name matters here; the connection and the payload are ignored.
     */
    override fun onSocketStatus(
        socketStatus: String, connection: SocketConnection?, jsonObject: JSONObject?
    ) {
        when (socketStatus) {
            "GPTResumeImportFinish" -> {
                showState(ImportState.RESULT)
            }
        }
    }

    /**
     * Clears the left icon and sets the right icon by resource id, giving the header used by TYPE,
     * LOADING and RESULT.
     */
    fun showDefaultHeader() {
        binding.header.setLeftImage(null)
        binding.header.setRightImage(2131231215)
    }

    /**
     * The title is chosen before the fragment. An unhandled state returns before either changes,
     * so the screen stays as it is. LOADING and RESULT reuse the upload title.
     */
    fun showState(state: ImportState) {

        val title = when (state) {
            ImportState.TYPE -> {
                showDefaultHeader()
                getString(R.string.other_resume_import_select_title)
            }

            ImportState.UPLOAD -> {
                binding.header.setLeftImage(2131231209)
                binding.header.setRightImage(null)
                getString(R.string.other_resume_import_started_by_upload)
            }

            ImportState.LOADING -> {
                showDefaultHeader()
                getString(R.string.other_resume_import_started_by_upload)
            }

            ImportState.RESULT -> {
                showDefaultHeader()
                getString(R.string.other_resume_import_started_by_upload)
            }

            else -> return
        }

        binding.header.setTitle(title)

        val fragment = when (state) {
            ImportState.TYPE -> TypeFragment()
            ImportState.UPLOAD -> UploadFragment()
            ImportState.LOADING -> LoadingFragment()
            ImportState.RESULT -> ResultFragment()
            else -> return
        }

        // Allowing state loss lets a commit made after onSaveInstanceState, for example from a
        // socket event, go through without an IllegalStateException. The change may not survive a
        // later restore.
        supportFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.fcvOtherResumeImport, fragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        importLauncher?.handleActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherResumeImportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        view(binding.root, R.color.dark_blue_700_40)

        // Reset each time the screen is created, before any observer reads it.
        resumeImportState = false

        fromSource = Utils.getIntentString(intent, "from")

        // A missing or empty "from" extra falls back to "resume_center".
        if (fromSource.isEmpty()) {
            fromSource = "resume_center"
        }

        binding.header.setHeaderInterface(object : HeaderCallback {
            override fun onLeftClick() {
                // hasWindowFocus is false while another window such as a dialog holds focus, so
                // header taps are ignored then. Both sides close the screen.
                if (hasWindowFocus()) {
                    finish()
                }
            }

            override fun onRightClick() {
                if (hasWindowFocus()) {
                    finish()
                }
            }
        })

        // pickMediaLauncher is already registered during construction, because
        // registerForActivityResult must run before the activity is started; it is handed over
        // here.
        val launcher = ImportLauncher(ActivityCallback(this, 0))
        importLauncher = launcher
        launcher.initPickMultipleVisualMedia(pickMediaLauncher)

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                binding.loading.show()
            } else {
                binding.loading.hide()
            }
        }

        viewModel.errorMessage.observe(this) { errorMessage ->
            errorMessage?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

        // Only a true value changes the fragment; false emissions do nothing.
        viewModel.stateChanged.observe(this) { stateChanged ->
            if (stateChanged) {
                if (resumeImportState) {
                    showState(ImportState.LOADING)
                } else {
                    showState(ImportState.TYPE)
                }
            }
        }

        viewModel.resultState.observe(this) { resultState ->
            resultState?.let {
                showState(ImportState.RESULT)
            }
        }

        viewModel.pendingMessage.observe(this) { pendingMessage ->
            pendingMessage?.let {
                // Cleared after showing, so a re-delivered value does not show the same toast
                // again.
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                viewModel.clearPendingMessage()
            }
        }

        viewModel.finishEvent.observe(this) { shouldFinish ->
            if (shouldFinish == true) {
                finish()
            }
        }

        viewModel.navigateEvent.observe(this) { shouldNavigate ->
            if (shouldNavigate == true) {
                // Clears the source before finishing; otherwise this behaves like finishEvent.
                fromSource = ""
                finish()
            }
        }

        val model = viewModel
        model.loading.postValue(true)
        // The fetched value is not used here, and both the success and the error callback only
        // clear loading. Adding the subscription to model.disposables lets the view model cancel
        // it.
        model.repository.fetchResumeImportInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { model.loading.postValue(false) },
                { model.loading.postValue(false) }
            )
            .addTo(model.disposables)
    }

    override fun onDestroy() {
        // Cleared only if this instance is still the listener, so a listener registered later by
        // another screen is kept.
        if (SocketManager.listener === this) {
            SocketManager.listener = null
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        importLauncher?.handlePermissionResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        SocketManager.listener = this
    }

    override fun onStart() {
        super.onStart()
        // Re-fetch resume import info when returning to this activity
        if (needsReload) {
            // Reset before fetching so a single return triggers one reload.
            needsReload = false
            val model = viewModel
            model.loading.postValue(true)
            model.repository.fetchResumeImportInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    { model.loading.postValue(false) },
                    { model.loading.postValue(false) }
                )
                .addTo(model.disposables)
        }
    }

    override fun onStop() {
        super.onStop()
        needsReload = true
    }

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * A cancelled pick yields an empty list, which is passed on unchanged.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris: List<Uri> ->
        importLauncher?.handlePickedUris(this, uris)
    }
}
