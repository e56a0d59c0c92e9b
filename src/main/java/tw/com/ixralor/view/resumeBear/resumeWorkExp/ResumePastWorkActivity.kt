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

import f.StringBuilderAppender

import hr.CustomViewsRequired
import hr.IntentLauncher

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

import xf.ApiLogger

import xw.PastWorkClickListener
import xw.PastWorkObserver
import xw.TipDialogBuilder

class ResumePastWorkActivity : CheckAPIActivity(), IntentLauncher,
    CustomViewsRequired {
    var loadingDialog: Dialog? = null
    lateinit var binding: ResumePastWorkBinding
    val viewModel: PastWorkViewModel by lazy {
        defaultViewModelProviderFactory.create(PastWorkViewModel::class.java)
    }
    var resumeId: String = ""
    var pastWorkId: String = "" //String number，轉成 Int 即為 pastWorkID

    var pastWorkData: ResumePastWorkData =
        ResumePastWorkData() //存放初始資料，用來比對是否有異動行為
    val resultLauncher = L(rw.c_2(this, 6), g.j_2())

    val headerListener = HeaderListener(this, 6)

    fun handleMessageType(type: String, messageData: MessageData) {
        // Only type "1" shows anything, and only when its content is non-empty. Types "2", "3" and
        // any other value are ignored.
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

    override fun getCheckRequired() {
        //只要有空就不能開啟儲存
        val isAllNotEmpty = binding.jobTypeInput.value != "" && binding.jobYearsInput.value != ""
        binding.saveButton.isEnabled = isAllNotEmpty
    }

    fun showToast(message: String) {
        // Cancels the previous toast and records the new one, so rapid messages replace each other
        // instead of queuing.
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
        applySystemBarsPadding(binding.root)


        intent.extras?.let { bundle ->
            resumeId = bundle.getString("resumeId") ?: ""
            // A missing pastWorkId becomes "0", which this screen treats as a new entry with
            // nothing to delete. The delete button is hidden only when the value is exactly "0".
            pastWorkId = bundle.getString("pastWorkId") ?: "0"
            if (pastWorkId == "0") {
                binding.deleteButton.visibility = View.GONE
            }

        }

        binding.jobTypeInput.interfaceForRequired = this
        binding.jobTypeInput.interfaceValueGet = this


        binding.saveButton.setOnClickListener(PastWorkClickListener(this, 0))

        binding.deleteButton.setOnClickListener(PastWorkClickListener(this, 1))
        binding.headerView.setHeaderInterface(headerListener)

        loadingDialog = ActivityNavigator.createLoadingDialog(this@ResumePastWorkActivity)

        binding.jobYearsInput.setup()
        binding.jobTypeInput.interfaceForRequired = this
        binding.jobYearsInput.interfaceForRequired = this

        // 取得過往工作編輯資料
        val pastWorkViewModel = viewModel
        val requestData = GetResumePastWorkData(resumeId, pastWorkId)
        val repository = pastWorkViewModel.repository as HopeJobRepository
        val apiClient = repository.apiClient
        val builder = StringBuilderAppender.newRequestBuilder(apiClient)
        builder.c(sn.b0_2.f)
        ApiLogger.addCommonParams(builder, "resume", "getPastWorkEdit", "4")
        // pastWorkId is sent as-is, including "0" for a new entry.
        builder.a("resume_id", requestData.resumeId)
        builder.a("past_work_id", requestData.pastWorkId)
        val requestBody = builder.b()
        val request = apiClient.apiService.getResumePastWork(requestBody)
            .h(am.e_2.c)
            .d(fl.c_2.a())
        // The data, error and completion callbacks all go to the view model. The result then
        // reaches this screen only through the LiveData observers registered below.
        val callbackRequest = rl.f_2(
            request,
            ActionConsumer(5, ViewModelCallback(pastWorkViewModel, 3)),
            1
        )
        x9.f_2.s(
            vf.g_2.I(
                rl.d_2(callbackRequest, ErrorCallback(pastWorkViewModel, 0), 0),
                ViewModelCallback(pastWorkViewModel, 4),
                ViewModelCallback(pastWorkViewModel, 5)
            ),
            pastWorkViewModel.disposables
        )

        viewModel.dataLiveData.e(
            this,
            LiveDataObserver2(16, PastWorkObserver(this, 0))
        )
        viewModel.messageLiveData.e(this, LiveDataObserver2(16, PastWorkObserver(this, 1)))
        viewModel.errorLiveData.e(
            this,
            LiveDataObserver2(16, PastWorkObserver(this, 2))
        )
        viewModel.finishLiveData.e(
            this,
            LiveDataObserver2(16, PastWorkObserver(this, 3))
        )


    }

    override fun launchIntent(intent: Intent?, fieldName: String) {
        resultLauncher.a(intent)
        // Applied right after launching so the opened screen slides in from the bottom while this
        // one stays still.
        overridePendingTransition(R.anim.bottom_in, R.anim.no_change)
    }


    override fun onBackPressed() {
        // Compares against the snapshot in pastWorkData rather than the fields' defaults, so only
        // real edits trigger the confirm dialog. Any difference in either field blocks leaving
        // until the user confirms.
        val isJobTypeDataChange: Boolean = pastWorkData.jobType.value != binding.jobTypeInput.value
        val isJobYearsDataChange: Boolean = pastWorkData.jobYears.value != binding.jobYearsInput.value
        if (isJobYearsDataChange || isJobTypeDataChange ) {
            //執行確認離開對話框
            DialogHelper.showConfirmDialog(this, TipDialogBuilder(this, 1))
        } else {
            super.onBackPressed()
            ActivityNavigator.finishWithAnimation(this)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
