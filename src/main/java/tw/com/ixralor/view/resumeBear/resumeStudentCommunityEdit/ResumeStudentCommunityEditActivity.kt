/*
 * Hosts the screen for adding or editing a student community entry on a resume, with its fields
 * held in a view binding and its state in ResumeStudentCommunityEditViewModel. onCreate links the
 * view model to the activity through a weak reference and reads the resume and community IDs from
 * the intent. When both IDs are present, it fetches the existing entry with a multipart form
 * request and shows the delete button. It then attaches listener objects to the header, titles,
 * editors, picker and buttons, and observes the view model's LiveData streams. Leaving asks for
 * confirmation while the save button is enabled.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit

import a0.ValueChangeListener

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels

import ba.DialogHelper

import cy.ActionConsumer
import cy.ResponseHandler
import cy.ResumeStudentCommunityEditViewModel
import cy.ViewModelAction

import util.StringBuilderFactory

import i6.ActivityNavigator

import java.lang.ref.WeakReference

import lp.ResumeStudentCommunityEditBinding


import okhttp3.MultipartBody

import tw.ActivityCallback
import tw.ClickListener
import tw.ConfirmAction
import tw.EditorListener
import tw.ObserverAction
import tw.ObserverCallback
import tw.com.ixralor.view.CheckAPIActivity

import network.addApiParams

import ew.HeaderListener
import ew.LiveDataObserver2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import cw.ResultCallback

class ResumeStudentCommunityEditActivity : CheckAPIActivity() {
    lateinit var binding: ResumeStudentCommunityEditBinding
    val viewModel: ResumeStudentCommunityEditViewModel by viewModels()
    var loadingDialog: Dialog? = null
    /**
     * Only RESULT_OK from a launched screen is acted on: it sends a back press through the
     * dispatcher so this screen is left as well. Any other result code is ignored.
     */
    val activityResultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        when(result.resultCode) {
            RESULT_OK -> {
                onBackPressedDispatcher.onBackPressed()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeStudentCommunityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)

        // The view model reaches the activity only through this weak reference. callback is a
        // property initializer, so it already exists here. This assignment must come before the
        // delete-button lines below, which reach the binding through model.activity.
        viewModel.activity = WeakReference(callback)
        val extras = intent.extras
        if (extras != null) {
            // getString with a default returns an empty string when the key is missing or maps to
            // null, so the empty checks below cover both cases.
            val resumeID = extras.getString("resumeId", "")
            val communityID = extras.getString("communityId", "")
            val model = viewModel
            model.resumeId = resumeID
            model.communityId = communityID
            // Both IDs must be non-empty to load. For example, resumeId "12" with an empty
            // communityId skips the request and hides the delete button. When extras are null
            // neither branch runs, and the button keeps the visibility set in its layout.
            if (resumeID != "" && communityID != "") {
                // Load the existing entry and show the delete button
                val apiClient = model.repository.apiClient
                val builder = StringBuilderFactory.newFormBuilder(apiClient)
                builder.setType(MultipartBody.FORM)
                addApiParams(builder, "resume", "getStudentCommunityEdit", "4")
                builder.addFormDataPart("resume_id", model.resumeId)
                builder.addFormDataPart("community_id", model.communityId)
                val body = builder.build()
                val request = apiClient.service.getStudentCommunityEdit(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // The request runs on the IO scheduler and delivers on the main thread. The
                // subscribe, error, next and finally stages are handed to the view model through
                // handler objects, and the resulting disposable is held in model.disposables.
                val subscribed = request.doOnSubscribe(ActionConsumer(22, ResponseHandler(model, 3)))
                val disposable = subscribed.doFinally(ViewModelAction(model, 0)).subscribeBy(
                    onError = ResponseHandler(model, 4),
                    onNext = ResponseHandler(model, 5)
                )
                disposable.addTo(model.disposables)
                model.activity?.get()?.let { it.activity.binding.deleteButton.visibility = View.VISIBLE }
            } else {
                model.activity?.get()?.let { it.activity.binding.deleteButton.visibility = View.GONE }
            }
        }

        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        binding.headerView.setHeaderInterface(headerInterface)
        binding.titleView.setInterfaceForRequired(requiredInterface)
        binding.titleView.setOnClickAction(ConfirmAction(this, 0))
        binding.editor.setCustomEditorInterface(customEditorInterface)
        binding.contentEditor.setCustomEditorInterface(customEditorInterfaceContent)
        binding.contentTitleView.setInterfaceForRequired(requiredInterfaceContent)
        binding.ctpStudentCommunityEditContent.setInterfaceValueGet(valueGetter)
        val contentPicker = binding.ctpStudentCommunityEditContent
        contentPicker.setCustomText(contentPicker)
        binding.deleteButton.setOnClickListener(ClickListener(this, 0))
        binding.saveButton.setOnClickListener(ClickListener(this, 1))

        val model = viewModel
        // Each observer is registered with this activity as lifecycle owner, so it only receives
        // updates while the activity is active and is dropped when it is destroyed.
        model.attrChange.observe(this, LiveDataObserver2(11, ObserverAction(this, 3)))
        model.attrShowChange.observe(this, LiveDataObserver2(11, ObserverAction(this, 4)))
        model.schoolChange.observe(this, LiveDataObserver2(11, ObserverAction(this, 5)))
        model.departmentChange.observe(this, LiveDataObserver2(11, ObserverAction(this, 6)))

        model.saveAction.observe(this, ObserverCallback(this, 0))
        model.obtainTime.observe(this, LiveDataObserver2(11, ObserverAction(this, 7)))
        model.loadingBase.observe(this, ObserverCallback(this, 1))
        model.showMessage.observe(this, LiveDataObserver2(11, ObserverAction(this, 8)))
        model.backPressedAction.observe(this, ObserverCallback(this, 2))
        model.textEditorChange.observe(this, LiveDataObserver2(11, ObserverAction(this, 0)))
        model.insertOrUpdate.observe(this, LiveDataObserver2(11, ObserverAction(this, 1)))
        model.educationLevelChange.observe(this, LiveDataObserver2(11, ObserverAction(this, 2)))
    }

    val callback = ActivityCallback(this)

    val headerInterface = HeaderListener(this, 4)
    /**
     * The required-field listeners and the editor listeners are separate instances built with the
     * same arguments: index 0 for the title pair and index 1 for the content pair.
     */
    val requiredInterface = EditorListener(this, 0)
    val requiredInterfaceContent = EditorListener(this, 1)
    val customEditorInterface = EditorListener(this, 0)
    val customEditorInterfaceContent = EditorListener(this, 1)

    /**
     * Drops input focus from both the title editor and the content editor.
     */
    fun clearEditors()
    {
        binding.editor.clearInputFocus()
        binding.contentEditor.clearInputFocus()
    }

    val valueGetter = ValueChangeListener(this, 5)

    override fun onBackPressed() {
        // The save button's enabled state picks the exit path. When it is enabled, the
        // leave-confirmation dialog is shown with a ConfirmAction as its callback. When it is
        // disabled, the activity closes at once.
        if (binding.saveButton.isEnabled) {
            DialogHelper.showLeaveConfirmDialog(this, ConfirmAction(this, 2))
        } else {
            ActivityNavigator.closeActivity(this)
        }
    }

    val resultHandler = ResultCallback(this, 2)
}
