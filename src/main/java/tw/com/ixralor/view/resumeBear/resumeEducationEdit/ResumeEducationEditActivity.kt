/*
 * Edits one education entry of a resume. When the intent names both a resume and an entry, it
 * first loads that entry from the server into EducationEditViewModel. Input views report edits
 * through the listener objects below, which write view-model LiveData and call validate. The
 * observers registered at the end of onCreate push those values and error messages back into the
 * views. savingState ties the network call to the loading dialog and the back button, and saving
 * starts from the header listener.
 */
package tw.com.ixralor.view.resumeBear.resumeEducationEdit

import io.reactivex.schedulers.Schedulers
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import ba.DialogHelper
import cw.EducationEditCallback
import cy.EducationEditViewModel
import fr.HeaderInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import i6.back
import i6.createLoadingDialog
import java.lang.ref.WeakReference
import lp.ResumeEducationEditBinding
import network.addApiParams
import okhttp3.MultipartBody
import tw.com.ixralor.view.CheckAPIActivity
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ResumeEducationEditActivity : CheckAPIActivity() {

    lateinit var binding: ResumeEducationEditBinding

    val viewModel: EducationEditViewModel by viewModels()

    private var progressDialog: Dialog? = null
    private var hasWarning: Boolean = false

    /**
     * Kept as a strong field so the WeakReference handed to the view model in onCreate keeps
     * resolving while the activity lives.
     */
    private val callback = EducationEditCallback(this)

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. A result with no data is ignored. Otherwise its periodText extra,
     * which may be null, replaces firstPeriodContent and the editor is reset.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val resultData = activityResult.data ?: return@registerForActivityResult
            viewModel.firstPeriodContent.value = resultData.getStringExtra("periodText")
            resetInputs()
        }

    // The header's right side (0) saves the entry; the left one closes the page.
    private val headerListener = HeaderInterface {
        // Texts are read from the views at click time in the order requiredInput, educationLevel,
        // department view, tagInput, thirdInput. Any other header value calls finish() directly,
        // so the leave dialog in onBackPressed is skipped.
        if (it == 0) with(binding) { viewModel.save(requiredInput.getTextInput().text.toString(), educationLevel.getTextInput().text.toString(),
            csEducationEditEducationBackground.getTextInput().text.toString(), tagInput.getTextInput().text.toString(), thirdInput.getTextInput().text.toString()) }
        else finish()
    }

    /**
     * Shared by five input views. It ignores both arguments and validates without moving focus,
     * passing the current texts of requiredInput, the department view, tagInput and thirdInput.
     */
    private val requiredListener = object : RequiredInterface {
        override fun sendRequired(isRequired: Boolean, inputText: String) {
            viewModel.apply {
                with(binding) { validate(needFocus = false, requiredInput.getTextInput().text.toString(), csEducationEditEducationBackground.getTextInput().text.toString(),
                    tagInput.getTextInput().text.toString(), thirdInput.getTextInput().text.toString()) }
            }
        }
    }

    /**
     * Only the level view uses this listener. It stores inputText in educationLevel first, which
     * also updates the level title through its observer, then calls validate with no field texts.
     */
    private val educationRequiredListener = object : RequiredInterface {
        override fun sendRequired(isRequired: Boolean, inputText: String) {
            viewModel.educationLevel.value = inputText
            viewModel.apply {
                validate(needFocus = false)
            }
        }
    }

    /**
     * Wired to the department view's change events. The value goes into firstPeriodContent, whose
     * observer writes it into requiredInput, and then the editor is reset.
     */
    private val changeListener = object : ChangeInterface {
        override fun sendChange(input: String) {
            viewModel.apply {
                firstPeriodContent.value = input
                resetInputs()
            }
        }
    }

    /**
     * Wired to thirdInput. Its value goes into secondPeriodContent, whose observer writes it into
     * the department view, and then the editor is reset.
     */
    private val secondChangeListener = object : ChangeInterface {
        override fun sendChange(input: String) {
            viewModel.apply {
                secondPeriodContent.value = input
                resetInputs()
            }
        }
    }

    /**
     * tagInput delivers its list here; specialty is replaced before validate runs, so the check
     * sees the new list.
     */
    private val valueGetter = ValueGetterInterface { tagList ->
        viewModel.apply {
            specialty.value = tagList
            validate(needFocus = false)
        }
    }

    /**
     * The editor's content replaces description before validate runs.
     */
    private val customEditorListener = CustomEditorInterface { content ->
        viewModel.apply {
            description.value = content
            validate(needFocus = false)
        }
    }

    private val recommendTagListener = RecommendTaglistener {
        viewModel.apply {
            validate(needFocus = false)
        }
    }

    private val clickListener = View.OnClickListener {
        binding.csEducationEditEducationBackground.performClick()
    }

    /**
     * Runs after each period change, after each requiredInput click action and after a returned
     * result; it only touches the editor view.
     */
    fun resetInputs() {
        binding.editor.reset()
    }

    /**
     * backButton is enabled or disabled only by the savingState observer. While a request runs,
     * back therefore leaves at once. Otherwise the user must confirm in the leave dialog, which
     * then calls back().
     */
    override fun onBackPressed() {
        if (binding.backButton.isEnabled) {
            DialogHelper.showLeaveConfirmDialog(this) { back() }
        } else back()
    }

    override fun onDestroy() {
        // Dismissed before super so a dialog still showing is not left attached to a destroyed
        // window.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ResumeEducationEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.initRootView(binding.root)

        // Set before the load and before the new-entry branch below, which reads it back.
        viewModel.callbackReference = WeakReference(callback)
        // With no extras this whole block is skipped: the ids stay as the view model holds them,
        // nothing loads and noticeView keeps its visibility.
        intent.extras?.let { bundle ->
            val resumeId = bundle.getString("resumeId") ?: ""
            val educationId = bundle.getString("educationId") ?: ""
            val totalAmount = bundle.getInt("educationTotalAmount", 0)
            hasWarning = bundle.getBoolean("haveWarning", false)

            viewModel.apply {
                this.resumeId = resumeId
                this.educationId = educationId
                educationTotalAmount = totalAmount

                // Both ids are needed to load. For example, resumeId "12" with no educationId
                // skips the request and takes the else branch.
                if (resumeId != "" && educationId != "") {
                    // Load the existing education entry for editing
                    val apiClient = repository.apiClient
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    addApiParams(builder, "resume", "getEducationEdit", "4")
                    builder.addFormDataPart("resume_id", this.resumeId)
                    builder.addFormDataPart("education_id", this.educationId)
                    // doOnSubscribe sets savingState to true during subscribe, before the loading
                    // dialog exists. This still works because LiveData keeps the value and hands
                    // it to the savingState observer once the activity starts, after
                    // createLoadingDialog has run. Errors are only printed. A body with null data
                    // leaves educations unchanged.
                    apiClient.service.getEducationEdit(builder.build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { savingState.value = true }
                        .doFinally { savingState.value = false }
                        .subscribeBy(
                            onError = { error -> error.printStackTrace() },
                            onNext = { educationData -> educationData.body()?.data?.let { educations.value = it } }
                        )
                        .addTo(disposables)
                } else {
                    // The reference was just set, so for a page without both ids this hides the
                    // notice.
                    callbackReference?.get()?.let {
                        binding.noticeView.visibility = View.GONE
                    }
                }
            }
        }

        this.progressDialog = createLoadingDialog()

        this.binding.also {
            it.headerView.setHeaderInterface(headerListener)
            it.noticeView.setOnClickListener {
                // Shows the notice view's full content in a plain dialog.
                android.app.AlertDialog.Builder(this).setMessage(binding.noticeView.getContent()).show()
            }
            it.backButton.setOnClickListener { onBackPressed() }
            it.requiredInput.setInterfaceForRequired(requiredListener)
            it.requiredInput.setOnClickAction {
                resetInputs()
            }
            it.csEducationEditEducationBackground.setupSelection()
            it.csEducationEditEducationBackground.setInterfaceForRequired(requiredListener)
            it.csEducationEditEducationBackground.setInterfaceForChange(changeListener)
            it.editor.setInterfaceForRequired(requiredListener)
            it.editor.setCustomEditorInterface(customEditorListener)
            it.tagInput.setInterfaceForRequired(requiredListener)
            it.tagInput.setInterfaceValueGet(valueGetter)
            it.recommendTag.setRecommendTagInterface(recommendTagListener)
            // educationLevel has its own listener because it must store the chosen text; it is
            // also handed the department view.
            it.educationLevel.setInterfaceForRequired(educationRequiredListener)
            it.educationLevel.setEducationLevel(it.csEducationEditEducationBackground)
            it.thirdInput.setupSelection()
            it.thirdInput.setInterfaceForRequired(requiredListener)
            it.thirdInput.setInterfaceForChange(secondChangeListener)
        }

        viewModel.also {
            // The entry's school and level go through their values; department and period fill their fields.
            it.educations.observe(this) { educationData ->
                it.schoolText.value = educationData.school.text
                it.educationLevel.value = educationData.level.text
                binding.csEducationEditEducationBackground.getTextInput().setText(educationData.department.text)
                // tagInput and thirdInput take the start and end of the entry's period, matching
                // where periodErrorMessage and endPeriodErrorMessage are shown below.
                binding.tagInput.getTextInput().setText(educationData.during.start.text)
                binding.thirdInput.getTextInput().setText(educationData.during.end.text)
            }
            // Both firstPeriodContent and schoolContent set requiredInput's content, so whichever
            // changes last wins.
            it.firstPeriodContent.observe(this) { periodValue ->
                binding.requiredInput.setContent(periodValue)
            }
            it.secondPeriodContent.observe(this) { periodValue ->
                binding.csEducationEditEducationBackground.setContent(periodValue)
            }
            it.educationLevel.observe(this) { educationTitle ->
                binding.educationLevel.setEducationMainTitle(educationTitle)
            }
            // recommendTag shows only when the id list is null or empty; a single id hides it.
            it.savingStateContentIds.observe(this) { idList ->
                binding.recommendTag.visibility =
                    if (idList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            it.schoolText.observe(this) { schoolText ->
                binding.requiredInput.getTextInput().setText(schoolText)
            }
            it.schoolPostValue.observe(this, Observer { schoolValue ->
                binding.requiredInput.setPostValue(schoolValue)
            })
            it.schoolContent.observe(this) { schoolText ->
                binding.requiredInput.setContent(schoolText)
            }
            it.schoolListType.observe(this) { type ->
                binding.requiredInput.setListType(type)
            }
            it.schoolErrorMessage.observe(this) { message ->
                binding.requiredInput.setErrorMessage(message)
            }
            it.departmentErrorMessage.observe(this, Observer { message ->
                binding.csEducationEditEducationBackground.setErrorMessage(message)
            })
            it.educationLevelErrorMessage.observe(this) { message ->
                binding.educationLevel.setErrorMessage(message)
            }
            it.descriptionErrorMessage.observe(this) { message ->
                binding.editor.setErrorMessage(message)
            }
            it.periodErrorMessage.observe(this) { message ->
                binding.tagInput.setErrorMessage(message)
            }
            it.endPeriodErrorMessage.observe(this) { message ->
                binding.thirdInput.setErrorMessage(message)
            }
            // True disables back and shows the loading dialog; false re-enables back and dismisses
            // it.
            it.savingState.observe(this) { isLoading ->
                binding.backButton.isEnabled = !isLoading
                if (isLoading) progressDialog?.show() else progressDialog?.dismiss()
            }
        }

    }
}
