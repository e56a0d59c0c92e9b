/*
 * Hosts the screen for editing one past-work entry of a resume. onCreate reads the resume and
 * past-work ids from the intent, wires the two inputs and the buttons, and starts a multipart form
 * request for the entry's existing data. The request runs on the IO scheduler and reports through
 * view-model callbacks. Its results come back through four view-model LiveData streams observed
 * here. The save button is enabled only while both inputs are filled, and a back press is checked
 * against pastWorkData before the screen closes.
 */
package tw.com.ixralor.view.resumeBear.resumeWorkExp

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import ba.DialogHelper

import cy.ActionConsumer
import cy.ErrorCallback
import cy.PastWorkViewModel
import cy.ViewModelCallback

import toast.ToastHolder

import ew.HeaderListener
import ew.LiveDataObserver2


import hr.CustomViewsRequired
import callback.IntentLauncher

import i6.ActivityNavigator

import lp.ResumePastWorkBinding
import databinding.ToastLayoutBinding

import oq.HopeJobRepository

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetResumePastWorkData
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumePastWorkData
import tw.com.ixralor.view.CheckAPIActivity

import util.StringBuilderFactory

import network.addApiParams
import okhttp3.MultipartBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import rw.ActivityResultHandler

import xw.PastWorkClickListener
import xw.PastWorkObserver
import xw.TipDialogBuilder

class ResumePastWorkActivity : CheckAPIActivity(), IntentLauncher,
    CustomViewsRequired {
    /**
     * Stays null until onCreate builds it through ActivityNavigator.
     */
    var loadingDialog: Dialog? = null
    lateinit var binding: ResumePastWorkBinding
    /**
     * Lazy, so the provider is first queried inside onCreate, after the activity is attached.
     */
    val viewModel: PastWorkViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(PastWorkViewModel::class.java)
    }
    var resumeId: String = ""
    /**
     * Stays empty when the intent has no extras, and in that case the delete button is never
     * hidden.
     */
    var pastWorkId: String = "" //String number，轉成 Int 即為 pastWorkID

    /**
     * onBackPressed compares this against the current inputs, so it must hold the loaded values
     * for that check to mean anything.
     */
    var pastWorkData: ResumePastWorkData =
        ResumePastWorkData() //存放初始資料，用來比對是否有異動行為
    /**
     * Registered as a field initializer, so it exists before the activity is started, which the
     * result API requires.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 6))

    val headerListener = HeaderListener(this, 6)

    /**
     * Only type "1" has any effect, and only when the content is non-empty. Types "2", "3" and any
     * other value are ignored.
     */
    fun handleMessageType(type: String, messageData: MessageData) {
        when (type) {
            "1" -> {
                if (messageData.content != "") {
                    showToast(messageData.content)
                }
            }
            "2" -> {}
            "3" -> {}
        }
    }

    /**
     * The inputs call this through setInterfaceForRequired. For example, a filled job type with
     * empty job years disables saving.
     */
    override fun getCheckRequired() {
        //只要有空就不能開啟儲存
        val isAllNotEmpty = binding.jobTypeInput.value != "" && binding.jobYearsInput.value != ""
        binding.saveButton.isEnabled = isAllNotEmpty
    }

    fun showToast(message: String) {
        // Cancels the previous toast held in the shared ToastHolder, so a burst of messages
        // replaces the one showing instead of queueing behind it.
        ToastHolder.currentToast?.cancel()

        val newToast = Toast(this)
        ToastHolder.currentToast = newToast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)

        toastBinding.messageText.text = message

        newToast.view = toastBinding.root
        StringBuilderFactory.showWithGravity(newToast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumePastWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)


        // If extras are present but have no "pastWorkId", the id becomes "0", which is treated as
        // a new entry without a delete button.
        intent.extras?.let { bundle ->
            resumeId = bundle.getString("resumeId") ?: ""
            pastWorkId = bundle.getString("pastWorkId") ?: "0"
            if (pastWorkId == "0") {
                binding.deleteButton.visibility = View.GONE
            }

        }

        binding.jobTypeInput.setInterfaceForRequired(this)
        binding.jobTypeInput.setInterfaceValueGet(this)


        binding.saveButton.setOnClickListener(PastWorkClickListener(this, 0))

        binding.deleteButton.setOnClickListener(PastWorkClickListener(this, 1))
        binding.headerView.setHeaderInterface(headerListener)

        loadingDialog = ActivityNavigator.createLoadingDialog(this@ResumePastWorkActivity)

        binding.jobYearsInput.setupRecycler()
        binding.jobTypeInput.setInterfaceForRequired(this)
        binding.jobYearsInput.setInterfaceForRequired(this)

        // 取得過往工作編輯資料
        val pastWorkViewModel = viewModel
        val requestData = GetResumePastWorkData(resumeId, pastWorkId)
        val repository = pastWorkViewModel.repository as HopeJobRepository
        val apiClient = repository.apiClient
        val builder = StringBuilderFactory.newFormBuilder(apiClient)
        // The FORM type is set before any part is added or the body is built.
        builder.setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "getPastWorkEdit", "4")
        builder.addFormDataPart("resume_id", requestData.resumeId)
        builder.addFormDataPart("past_work_id", requestData.pastWorkId)
        val requestBody = builder.build()
        // The network call runs on the IO scheduler, while the callbacks are delivered on the main
        // thread, where the view model's LiveData is updated.
        val request = apiClient.service.getResumePastWork(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The doOnSubscribe hook fires when the subscription starts. doFinally runs after either
        // completion or error.
        val callbackRequest = request.doOnSubscribe(
            ActionConsumer(5, ViewModelCallback(pastWorkViewModel, 3))
        )
        (
            callbackRequest.doFinally(ErrorCallback(pastWorkViewModel, 0)).subscribeBy(
                onError = ViewModelCallback(pastWorkViewModel, 4),
                onNext = ViewModelCallback(pastWorkViewModel, 5)
            )
        ).addTo(pastWorkViewModel.disposables)

        // Each observer is bound to this activity's lifecycle and receives updates only while the
        // activity is active.
        viewModel.dataLiveData.observe(
            this,
            LiveDataObserver2(16, PastWorkObserver(this, 0))
        )
        viewModel.messageLiveData.observe(this, LiveDataObserver2(16, PastWorkObserver(this, 1)))
        viewModel.errorLiveData.observe(
            this,
            LiveDataObserver2(16, PastWorkObserver(this, 2))
        )
        viewModel.finishLiveData.observe(
            this,
            LiveDataObserver2(16, PastWorkObserver(this, 3))
        )


    }

    /**
     * fieldName is not used. The result goes to the ActivityResultHandler registered with
     * resultLauncher.
     */
    override fun launchIntent(intent: Intent?, fieldName: String) {
        resultLauncher.launch(intent)
        overridePendingTransition(R.anim.bottom_in, R.anim.no_change)
    }


    /**
     * A change in either field shows the leave-confirmation dialog. Otherwise the screen closes
     * with the exit animation.
     */
    override fun onBackPressed() {
        val isJobTypeDataChange: Boolean = pastWorkData.jobType.value != binding.jobTypeInput.value
        val isJobYearsDataChange: Boolean = pastWorkData.jobYears.value != binding.jobYearsInput.value
        if (isJobYearsDataChange || isJobTypeDataChange ) {
            //執行確認離開對話框
            DialogHelper.showLeaveConfirmDialog(this, TipDialogBuilder(this, 1))
        } else {
            super.onBackPressed()
            ActivityNavigator.finishWithAnimation(this)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
