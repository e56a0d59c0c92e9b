/*
 * Edits one student chief entry of a resume. onCreate inflates the layout and reads resumeId and
 * chiefId from the intent extras. When both are non-empty, it posts a multipart form request for
 * the existing entry on the IO scheduler and hands the results, on the main thread, to handlers
 * bound to the view model. The view model's LiveData is observed by observers bound to this
 * activity, so screen updates flow from the view model back here. The view model reaches the
 * activity only through a weak reference to callback, and binding must be assigned before anything
 * touches it.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import network.addApiParams
import chief.ChiefItemListener
import chiefedit.ActivityResultHandler
import chiefedit.ChiefEditCallback
import chiefedit.CustomEditorListener
import chiefedit.EditActionHandler
import chiefedit.EditClickListener
import chiefedit.EditDataObserver
import chiefedit.EditObserver
import chiefedit.RequiredFieldListener
import ew.HeaderListener
import databinding.ResumeStudentChiefEditBinding
import dialog.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import listener.ValueChangeListener
import i6.ActivityNavigator
import okhttp3.MultipartBody
import util.StringBuilderFactory
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.ChiefEditRequestAction
import viewmodel.ChiefEditRequestHandler
import viewmodel.ResumeStudentChiefEditViewModel

class ResumeStudentChiefEditActivity : CheckAPIActivity() {
    val viewModel: ResumeStudentChiefEditViewModel by viewModels()
    /**
     * Assigned in onCreate; calling clearEditor or onBackPressed before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ResumeStudentChiefEditBinding
    lateinit var loadingDialog: Dialog
    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
    /**
     * Kept as a strong field because the view model holds only a WeakReference to it; without this
     * field, viewModel.callback?.get() could return null after garbage collection.
     */
    val callback = ChiefEditCallback(this)
    val headerActionHandler = HeaderListener(this, 3)
    /**
     * The same listener type is built with 0 and 1: requiredListener serves the period and content
     * fields, and positionListener serves only the name field.
     */
    val requiredListener = RequiredFieldListener(this, 0)
    val positionListener = RequiredFieldListener(this, 1)
    val customEditorListener = CustomEditorListener(this, 3)
    val valueChangeListener = ValueChangeListener(this, 4)
    val chiefFormListener = ChiefItemListener(this, 1)

    fun clearEditor() {
        binding.ctpStudentChiefContent.clearInputFocus()
    }

    override fun onBackPressed() {
        // The save button's enabled state doubles as the unsaved-changes flag: when it is enabled,
        // leaving first asks for confirmation.
        val isContentChange = binding.btnSave.isEnabled
        if (isContentChange) {
            DialogHelper.showConfirmDialog(this, EditActionHandler(this, 2))
        } else {
            ActivityNavigator.goBack(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeStudentChiefEditBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        this.initRootView(binding.root)
        // initValue
        viewModel.callback = WeakReference(callback)
        // With no extras, this block is skipped: the ids keep the view model's defaults, no
        // request is made and the delete button keeps its layout visibility.
        intent.extras?.apply {
            // getString with a non-null default returns "" both for a missing key and for a key
            // mapped to null, so the !! does not throw here.
            val resumeId = getString("resumeId", "")!!
            val chiefId = getString("chiefId", "")!!
            viewModel.resumeId = resumeId
            viewModel.chiefId = chiefId
            // an existing entry is loaded only when both ids are given
            if (resumeId != "" && chiefId != "") {
                val apiClient = viewModel.repository.apiClient
                val builder = StringBuilderFactory.newFormBuilder(apiClient)
                // FORM makes the body multipart/form-data, which the resume_id and chief_id parts
                // below are sent as.
                builder.setType(MultipartBody.FORM)
                addApiParams(builder, "resume", "getStudentChiefEdit", "4")
                builder.addFormDataPart("resume_id", viewModel.resumeId)
                builder.addFormDataPart("chief_id", viewModel.chiefId)
                val body = builder.build()
                // doOnSubscribe runs when the request is subscribed, and doFinally runs after
                // success, error or disposal; the disposable is collected in
                // viewModel.disposables.
                apiClient.service.getStudentChiefEdit(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ChiefEditRequestHandler(viewModel, 3))
                    .doFinally(ChiefEditRequestAction(viewModel, 0))
                    .subscribeBy(onError = ChiefEditRequestHandler(viewModel, 4), onNext = ChiefEditRequestHandler(viewModel, 5))
                    .addTo(viewModel.disposables)
                // The button is reached through the weak callback, so if the reference were
                // already cleared the visibility change would be silently skipped.
                viewModel.callback?.get()?.let {
                    it.activity.binding.btnDelete.visibility = View.VISIBLE
                }
            } else {
                // New entries have nothing to delete, so the button is hidden.
                viewModel.callback?.get()?.let {
                    it.activity.binding.btnDelete.visibility = View.GONE
                }
            }
        }
        loadingDialog = ActivityNavigator.createLoadingDialog(this)


        // set viewListener
        binding.btnDelete.setOnClickListener(EditClickListener(this, 0))
        binding.btnSave.setOnClickListener(EditClickListener(this, 1))



        // Inside apply, this is the binding, which is why the activity is named explicitly as
        // this@ResumeStudentChiefEditActivity below.
        binding.apply {
            header.setHeaderInterface(headerActionHandler)
            ctpStudentChiefPeriod.setInterfaceForRequired(requiredListener)
            ctpStudentChiefPeriod.setOnClickAction(EditActionHandler(this@ResumeStudentChiefEditActivity, 0))
            ctpStudentChiefContent.setInterfaceForRequired(requiredListener)
            ctpStudentChiefContent.setCustomEditorInterface(customEditorListener)
            ctpStudentChiefName.setInterfaceForRequired(positionListener)


            ctpStudentChiefPositionContent.setInterfaceValueGet(valueChangeListener)
            ctpStudentChiefPositionContent.setCustomText(ctpStudentChiefPositionContent)
        }

        // observe viewModeldata
        viewModel.loading.observe(this, EditObserver(this, 1))
        viewModel.editData.observe(this, EditObserver(this, 2))
        viewModel.nameData.observe(this, EditObserver(this, 3))
        viewModel.periodData.observe(this, EditObserver(this, 4))
        viewModel.contentData.observe(this, EditDataObserver(this, 0))
        viewModel.positionData.observe(this, EditObserver(this, 5))
        viewModel.saveEnabled.observe(this, EditDataObserver(this, 1))
        viewModel.saveResult.observe(this, EditObserver(this, 6))
        viewModel.resetResult.observe(this, EditObserver(this, 7))
        viewModel.errorMessage.observe(this, EditObserver(this, 0))
    }
}
