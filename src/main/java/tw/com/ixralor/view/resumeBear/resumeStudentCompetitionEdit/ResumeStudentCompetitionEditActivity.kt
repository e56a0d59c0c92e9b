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
import f.RequestFactory
import g.j_2
import i6.ActivityNavigator
import lp.ResumeStudentCompetitionEditBinding
import rw.ActivityResultHandler
import tw.com.ixralor.view.CheckAPIActivity
import vw.ClickHandler
import xf.ApiLogger
import java.lang.ref.WeakReference

/**
 * Edit screen for one student competition entry. Existing data is loaded only when both a resume
 * id and a competition id arrive in the extras.
 */
class ResumeStudentCompetitionEditActivity: CheckAPIActivity(){

    lateinit var binfing: ResumeStudentCompetitionEditBinding
    lateinit var loadingDialog: Dialog
    private val viewModel: ResumeStudentCompetitionEditViewModel by viewModels()


    private val resultLauncher = L(ActivityResultHandler(this, 4), j_2())

    private val callback = vw.ResultCallback(this)
    // iterface 父頁面header初始化設定接口器
    private val headerInterface = ew.HeaderListener(this, 5)
    private val customEditorInterface = cw.CustomEditorInterface(this, 3)
    /**
     * Both editor handlers share one class and differ only by index: DEFAULT_VALUE (0) for
     * firstEditor, DEFAULT_VALUE + 1 (1) for secondEditor.
     */
    private val firstEditorInterface = vw.EditorInterfaceHandler(this, DEFAULT_VALUE)
    private val secondEditorInterface = vw.EditorInterfaceHandler(this, DEFAULT_VALUE + 1)
    private val requiredInterface = cw.ViewCallback(this, 2)
    private val valueGetter = a0.ValueChangeListener(this, 6)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binfing = ResumeStudentCompetitionEditBinding.inflate(layoutInflater)
        setContentView(binfing.root)
        setupBaseUI(binfing.root)

        // 初始化 viewModel 的 Activity結果回調
        viewModel.dataCallback = WeakReference(callback)

        // With no extras, neither id is set, nothing is fetched and editOnlyButton keeps its
        // layout visibility.
        intent.extras?.let {
            // Missing keys fall back to "", so an absent id counts the same as an empty one in the
            // check below.
            val resumeId = it.getString("resumeId", "")
            val competitionId = it.getString("competitionId", "")

            viewModel.resumeId = resumeId
            viewModel.competitionId = competitionId
            // Both ids must be non-empty to load the entry and show editOnlyButton. Otherwise the
            // button is hidden.
            if((resumeId != "") and (competitionId != "")){
                // 取得編輯資料
                val apiClient = viewModel.repository.apiClient
                val requestBuilder = RequestFactory.createBuilder(apiClient)
                requestBuilder.c(sn.b0_2.f)
                ApiLogger.appendApiInfo(requestBuilder, "resume", "getStudentCompetitionEdit", "4")
                requestBuilder.a("resume_id", viewModel.resumeId)
                requestBuilder.a("competition_id", viewModel.competitionId)
                val requestBody = requestBuilder.b()
                val request = apiClient.service.getStudentCompetitionEdit(requestBody)
                    .h(am.e_2.c)
                    .d(fl.c_2.a())
                val subscribedRequest = rl.f_2(request, ActionConsumer(26, ViewModelAction(viewModel, 3)), 1)
                x9.f_2.s(
                    vf.g_2.I(
                        rl.d_2(subscribedRequest, ViewModelTerminateAction(viewModel, 0), 0),
                        ViewModelAction(viewModel, 4),
                        ViewModelAction(viewModel, 5)
                    ),
                    viewModel.compositeDisposable
                )
                // Visibility goes through the weak callback. If that reference has been cleared,
                // the button is left unchanged.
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

        // Same index scheme as the editor handlers: 0 for editOnlyButton, 1 for btnSave.
        binfing.editOnlyButton.setOnClickListener(ClickHandler(this, DEFAULT_VALUE))
        // 儲存按鈕點擊事件
        binfing.btnSave.setOnClickListener(ClickHandler(this, DEFAULT_VALUE + 1))

        // Observers are attached after the fetch has started. LiveData hands its latest value to
        // an observer once the activity becomes active, so an earlier result is still delivered.
        with(viewModel){
            uiState.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 3)))
            isError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 4)))
            mName.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 5)))
            mNameError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 6)))
            mDate.observe(this@ResumeStudentCompetitionEditActivity, vw.ErrorObserver(this@ResumeStudentCompetitionEditActivity, 0))
            mDateError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 7)))
            mProve.observe(this@ResumeStudentCompetitionEditActivity, vw.ErrorObserver(this@ResumeStudentCompetitionEditActivity, 1))
            mProveError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 8)))
            mCertificate.observe(this@ResumeStudentCompetitionEditActivity, vw.ErrorObserver(this@ResumeStudentCompetitionEditActivity, 2))
            mCertificateError.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 0)))
            mCurrent.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 1)))
            mExperience.observe(this@ResumeStudentCompetitionEditActivity, ew.LiveDataObserver(13, vw.StateObserverHandler(this@ResumeStudentCompetitionEditActivity, 2)))
        }
    }

    override fun onBackPressed() {
        // An enabled btnSave is treated as unsaved input and asks for confirmation first.
        // Otherwise the screen navigates away without calling super.
        if (binfing.btnSave.isEnabled) {
            DialogHelper.showNotSaveDialog(this, vw.ActionHandler(this, 2))
        } else {
            ActivityNavigator.gotoIBIActivity(this)
        }
    }

    /**
     * Only clears input focus on the two editors. Error messages already set stay visible.
     */
    fun clearErrors() {
        binfing.firstEditor.clearInputFocus()
        binfing.secondEditor.clearInputFocus()
    }

    fun getViewModel(): ResumeStudentCompetitionEditViewModel = viewModel
    /**
     * The target's message is set first and the editors' focus is cleared before the target
     * requests focus, so the target ends focused even when it is one of the editors.
     */
    fun showSecondEditorError(errorText: String){
        binfing.secondEditor.setErrorMessage(errorText)
        clearErrors()
        binfing.secondEditor.requestFocus()
        // y is the view's offset inside its parent, truncated to whole pixels before scrolling,
        // e.g. 412.7 becomes 412.
        val top: Int = binfing.secondEditor.y.toInt()
        binfing.scrollView.p(top)
    }

    fun showFirstEditorError(errorText: String){
        binfing.firstEditor.setErrorMessage(errorText)
        clearErrors()
        binfing.firstEditor.requestFocus()
        val top: Int = binfing.firstEditor.y.toInt()
        binfing.scrollView.p(top)
    }

    fun showContentError(errorText: String){
        binfing.ctpStudentCompetitionEditContent.setErrorMessage(errorText)
        clearErrors()
        binfing.ctpStudentCompetitionEditContent.requestFocus()
        val top: Int = binfing.ctpStudentCompetitionEditContent.y.toInt()
        binfing.scrollView.p(top)
    }

    fun showOptionSelectorError(errorText: String){
        binfing.optionSelector.setErrorMessage(errorText)
        clearErrors()
        binfing.optionSelector.requestFocus()
        val top: Int = binfing.optionSelector.y.toInt()
        binfing.scrollView.p(top)
    }

    fun showRequiredSelectorError(errorText: String){
        binfing.requiredSelector.setErrorMessage(errorText)
        clearErrors()
        binfing.requiredSelector.requestFocus()
        val top: Int = binfing.requiredSelector.y.toInt()
        binfing.scrollView.p(top)
    }
    // 定義常數
    companion object {
        /**
         * Base index for the paired handlers. Adding 1 selects the second of each pair.
         */
        const val DEFAULT_VALUE = 0
    }
}
