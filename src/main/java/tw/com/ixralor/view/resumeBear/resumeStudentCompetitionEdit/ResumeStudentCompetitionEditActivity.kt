/*
 * Drives the screen for adding or editing one student-competition entry of a resume. onCreate
 * stores the resumeId and competitionId extras on the view model. When both are non-empty, it
 * sends a multipart form request for the existing entry and hands the subscribe, finally, error
 * and next steps to view-model handlers, and it shows editOnlyButton; otherwise it hides that
 * button. It then attaches handler objects to the header, editors, selectors, content field and
 * buttons, and observes the view model's LiveData fields. The show*Error methods set a message on
 * one field, drop focus from both editors, focus that field and scroll to it.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import ba.DialogHelper
import cy.ActionConsumer
import cy.ResumeStudentCompetitionEditViewModel
import cy.ViewModelAction
import cy.ViewModelTerminateAction
import util.StringBuilderFactory
import androidx.activity.result.contract.ActivityResultContracts
import i6.ActivityNavigator
import lp.ResumeStudentCompetitionEditBinding
import rw.ActivityResultHandler
import tw.com.ixralor.view.CheckAPIActivity
import vw.ClickHandler
import network.addApiParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import java.lang.ref.WeakReference

class ResumeStudentCompetitionEditActivity: CheckAPIActivity(){

    lateinit var binfing: ResumeStudentCompetitionEditBinding
    lateinit var loadingDialog: Dialog
    /**
     * viewModels() lazily gives a view model scoped to this activity that survives configuration
     * changes; the JvmName on the getter avoids a JVM signature clash with the explicit
     * getViewModel() below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel: ResumeStudentCompetitionEditViewModel by viewModels()


    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 4))

    private val callback = vw.ResultCallback(this)
    // iterface 父頁面header初始化設定接口器
    private val headerInterface = ew.HeaderListener(this, 5)
    private val customEditorInterface = cw.CustomEditorInterface(this, 3)
    /**
     * The two editor handlers get tags 0 and 1 from DEFAULT_VALUE, which is the only difference
     * between them.
     */
    private val firstEditorInterface = vw.EditorInterfaceHandler(this, DEFAULT_VALUE)
    private val secondEditorInterface = vw.EditorInterfaceHandler(this, DEFAULT_VALUE + 1)
    private val requiredInterface = cw.ViewCallback(this, 2)
    private val valueGetter = a0.ValueChangeListener(this, 6)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binfing = ResumeStudentCompetitionEditBinding.inflate(layoutInflater)
        setContentView(binfing.root)
        initRootView(binfing.root)

        // 初始化 viewModel 的 Activity結果回調
        viewModel.dataCallback = WeakReference(callback)

        // With no extras at all, neither id is set, no request is sent and editOnlyButton keeps
        // its layout visibility.
        intent.extras?.let {
            val resumeId = it.getString("resumeId", "")
            val competitionId = it.getString("competitionId", "")

            viewModel.resumeId = resumeId
            viewModel.competitionId = competitionId
            // getString with a default gives "" for a missing key, so the request runs only when
            // both ids were passed; for example resumeId "12" with no competitionId takes the else
            // branch and hides the button.
            if((resumeId != "") and (competitionId != "")){
                // 取得編輯資料
                val apiClient = viewModel.repository.apiClient
                val requestBuilder = StringBuilderFactory.newFormBuilder(apiClient)
                // MultipartBody.FORM makes the body multipart/form-data.
                requestBuilder.setType(MultipartBody.FORM)
                addApiParams(requestBuilder, "resume", "getStudentCompetitionEdit", "4")
                requestBuilder.addFormDataPart("resume_id", viewModel.resumeId)
                requestBuilder.addFormDataPart("competition_id", viewModel.competitionId)
                val requestBody = requestBuilder.build()
                val request = apiClient.service.getStudentCompetitionEdit(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // The request fetches on the io scheduler and delivers on the main thread; it is
                // added to the view model's compositeDisposable so disposing that container
                // cancels it, and doFinally runs after completion, error or disposal.
                val subscribedRequest = request.doOnSubscribe(ActionConsumer(26, ViewModelAction(viewModel, 3)))
                (
                    subscribedRequest.doFinally(ViewModelTerminateAction(viewModel, 0)).subscribeBy(
                        onError = ViewModelAction(viewModel, 4),
                        onNext = ViewModelAction(viewModel, 5)
                    )
                ).addTo(viewModel.compositeDisposable)
                // The button is reached through the view model's weak reference; the activity also
                // holds callback in a field, so the reference stays set while the activity lives.
                viewModel.dataCallback?.get()?.let { resultCallback ->
                    resultCallback.activity.binfing.editOnlyButton.visibility = View.VISIBLE
                }
            }else{
                viewModel.dataCallback?.get()?.let { resultCallback ->
                    resultCallback.activity.binfing.editOnlyButton.visibility = View.GONE
                }
            }
        }
        loadingDialog = ActivityNavigator.showLoadingDialog(this)

        // 父頁面header初始化設定
        binfing.header.setHeaderInterface(headerInterface)
        // 初始化設定編輯頁選項
        binfing.optionSelector.setOnClickAction(vw.ActionHandler(this, 0))
        binfing.firstEditor.setCustomEditorInterface(firstEditorInterface)
        binfing.secondEditor.setCustomEditorInterface(secondEditorInterface)
        // 自訂選單是否為必填
        binfing.requiredSelector.setInterfaceForRequired(requiredInterface)
        binfing.ctpStudentCompetitionEditContent.setInterfaceValueGet(valueGetter)

        binfing.ctpStudentCompetitionEditContent.setCustomText(binfing.ctpStudentCompetitionEditContent)

        // The two buttons share one handler class and are told apart only by the tags 0 and 1.
        binfing.editOnlyButton.setOnClickListener(ClickHandler(this, DEFAULT_VALUE))
        // 儲存按鈕點擊事件
        binfing.btnSave.setOnClickListener(ClickHandler(this, DEFAULT_VALUE + 1))

        with(viewModel){
            // Each observer is tied to this activity's lifecycle, so updates arrive only while it
            // is at least started and stop on destroy.
            uiState.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 3)))
            isError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 4)))
            mName.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 5)))
            mNameError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 6)))
            // The date, prove and certificate values use ErrorObserver directly instead of the
            // LiveDataObserver2 wrapper used for the other fields.
            mDate.observe(this@ResumeStudentCompetitionEditActivity, vw.ErrorObserver(this@ResumeStudentCompetitionEditActivity, 0))
            mDateError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 7)))
            mProve.observe(this@ResumeStudentCompetitionEditActivity, vw.ErrorObserver(this@ResumeStudentCompetitionEditActivity, 1))
            mProveError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 8)))
            mCertificate.observe(this@ResumeStudentCompetitionEditActivity, vw.ErrorObserver(this@ResumeStudentCompetitionEditActivity, 2))
            mCertificateError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 0)))
            mCurrent.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 1)))
            mExperience.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver2(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 2)))
        }
    }

    /**
     * super is not called. When save is enabled, the leave-confirmation dialog decides what
     * happens next; otherwise gotoIBIActivity is called directly.
     */
    override fun onBackPressed() {
        if (binfing.btnSave.isEnabled) {
            DialogHelper.showLeaveConfirmDialog(this, vw.ActionHandler(this, 2))
        } else {
            ActivityNavigator.gotoIBIActivity(this)
        }
    }

    /**
     * Used by each show*Error method to drop focus from both editors before the failing field
     * takes focus.
     */
    fun clearErrors() {
        binfing.firstEditor.clearInputFocus()
        binfing.secondEditor.clearInputFocus()
    }

    /**
     * Public accessor for the private delegated view model.
     */
    fun getViewModel(): ResumeStudentCompetitionEditViewModel = viewModel
    fun showSecondEditorError(errorText: String){
        binfing.secondEditor.setErrorMessage(errorText)
        // clearErrors runs between setting the message and requestFocus, so the focus request on
        // this editor comes last.
        clearErrors()
        binfing.secondEditor.requestFocus()
        // y is a float in pixels and is truncated to an Int for smoothScrollTo.
        val top: Int = binfing.secondEditor.y.toInt()
        binfing.scrollView.smoothScrollTo(0, top)
    }

    fun showFirstEditorError(errorText: String){
        binfing.firstEditor.setErrorMessage(errorText)
        clearErrors()
        binfing.firstEditor.requestFocus()
        val top: Int = binfing.firstEditor.y.toInt()
        binfing.scrollView.smoothScrollTo(0, top)
    }

    fun showContentError(errorText: String){
        binfing.ctpStudentCompetitionEditContent.setErrorMessage(errorText)
        clearErrors()
        binfing.ctpStudentCompetitionEditContent.requestFocus()
        val top: Int = binfing.ctpStudentCompetitionEditContent.y.toInt()
        binfing.scrollView.smoothScrollTo(0, top)
    }

    fun showOptionSelectorError(errorText: String){
        binfing.optionSelector.setErrorMessage(errorText)
        clearErrors()
        binfing.optionSelector.requestFocus()
        val top: Int = binfing.optionSelector.y.toInt()
        binfing.scrollView.smoothScrollTo(0, top)
    }

    fun showRequiredSelectorError(errorText: String){
        binfing.requiredSelector.setErrorMessage(errorText)
        clearErrors()
        binfing.requiredSelector.requestFocus()
        val top: Int = binfing.requiredSelector.y.toInt()
        binfing.scrollView.smoothScrollTo(0, top)
    }
    // 定義常數
    companion object {
        /**
         * Base tag for the paired editor and button handlers, which use this value and this value
         * plus one.
         */
        const val DEFAULT_VALUE = 0
    }
}
