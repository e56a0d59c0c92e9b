/*
 * Lets the user name a new resume or a copy of an existing one. onCreate reads the launch extras
 * to choose between new and copy mode, requests the create data while the loading flag is raised,
 * and wires the done button to viewModel.createResume. ResumeViewModel's LiveData then drive the
 * screen: loading shows or hides the loading dialog, a create result closes the screen, and create
 * messages go to handleMessage.
 */
package tw.com.ixralor.view.resumeBear.resumeCenter

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast

import cy.ResumeViewModel

import toast.ToastHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import i6.ActivityNavigator

import lp.ResumeAddNewBinding
import databinding.ToastLayoutBinding

import oq.HopeJobRepository

import network.addApiParams

import okhttp3.MultipartBody

import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.view.CheckAPIActivity

import util.StringBuilderFactory


class ResumeAddNewActivity : CheckAPIActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }
    private lateinit var binding: ResumeAddNewBinding
    /**
     * Holds the "resumeId" extra: "0" means a brand-new resume (ResumeCenterActivity's add button
     * sends "0"), and any other value is the resume being copied.
     */
    private var resumeId = ""
    private var loadingDialog: Dialog? = null
    private val viewModel by lazy { ResumeViewModel(this) }

    /**
     * Type "1" shows the message content as a toast unless the content is empty; "2", "3" and any
     * other type are ignored.
     */
    fun handleMessage(type: String, data: MessageData) {
        when (type) {
            "1" -> if (data.content != "") showToast(data.content)
            "2" -> {}
            "3" -> {}
        }
    }

    fun showToast(message: String) {
        // Cancelling the toast kept in ToastHolder first keeps toasts from stacking, so two quick
        // messages show only the second.
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.textMessage.text = message
        toast.view = toastBinding.root
        StringBuilderFactory.showToast(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super, so the no_change/right_out pair replaces the default exit
        // animation of the finishing activity.
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeAddNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        intent.extras?.run {
            resumeId = getString("resumeId") ?: ""
            // Copy mode switches the title and shows the source resume's id and name. Inside run,
            // getString(R.string.resumeCopy) resolves to the activity's resource lookup, because
            // Bundle has no Int overload, while getString("resumeName") reads the extra.
            if (resumeId != "0") {
                binding.textTitle.text = getString(R.string.resumeCopy)
                binding.textResumeName.setValue(resumeId)
                binding.textResumeName.setText(getString("resumeName") ?: "")
            }
        }
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // Request the data needed to create a resume
        val apiClient = (viewModel.repository as HopeJobRepository).apiClient
        val formBuilder = MultipartBody.Builder()
        formBuilder.setType(MultipartBody.FORM)
        addApiParams(formBuilder, "resume", "getCreateResumeData", "4")
        val requestBody = formBuilder.build()
        val observable = apiClient.service.getResumeCreateData(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The response body is not read here. doOnSubscribe raises the loading flag, and both
        // callbacks plus doFinally clear it, so the dialog closes on success or on error.
        val subscribed = observable.doOnSubscribe { viewModel.loading.value = true }
        viewModel.disposables.add(
            subscribed.doFinally { viewModel.loading.value = false }.subscribe(
                { viewModel.loading.value = false },
                { viewModel.loading.value = false }
            )
        )

        binding.editTemplateTitle.requestFocus()
        // The named resume (a copy of the shown one in copy mode) is created; the result closes the screen.
        binding.constraintDone.setOnClickListener { viewModel.createResume(binding.editTemplateTitle.value, binding.textResumeName.value) }
        binding.constraintCancel.setOnClickListener { onBackPressed() }
        with(viewModel) {
            loading.observe(this@ResumeAddNewActivity) { if (it) loadingDialog?.show() else loadingDialog?.dismiss() }
            // Any create result finishes the screen, and ResumeCenterActivity's launcher then
            // reloads its list whatever the result code.
            createResult.observe(this@ResumeAddNewActivity) { finish() }
            createMessage.observe(this@ResumeAddNewActivity) { handleMessage(it.first, it.second) }
        }
    }
}
