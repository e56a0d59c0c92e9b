/*
 * Lets the user rename one resume. The id and current name arrive as extras, and the name is
 * prefilled and focused in rsNameRow. The cancel and save buttons get RenameClickListener
 * instances with modes 0 and 1. The shared view model's apiState and message are observed with
 * ResumeRenameAction handlers, and showRenameMessage turns a result code plus MessageData into a
 * centred custom toast.
 */
package tw.com.ixralor.view.resumeBear.resumeCenter

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import callbacks.RenameClickListener
import callbacks.ResumeRenameAction
import databinding.ActivityResumeRenameBinding
import databinding.ToastLayoutBinding
import toast.ToastHolder
import i6.ActivityNavigator
import ew.LiveDataObserver2
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.view.CheckAPIActivity
import util.StringBuilderFactory
import viewmodel.ResumeCenterViewModel

//重新命名履歷名稱
class ResumeRenameActivity : CheckAPIActivity() {

    lateinit var binding : ActivityResumeRenameBinding
    var resumeId = ""
    private var resumeName = ""
    var loadingDialog : Dialog? = null
    val viewModel : ResumeCenterViewModel by lazy { ViewModelProvider(this)[ResumeCenterViewModel::class.java] }

    companion object {
        const val defaultMode = 0
    }

    /**
     * Only result "1" with non-empty content shows anything; "2", "3" and any other code are
     * ignored, and an empty message shows no toast.
     */
    fun showRenameMessage(result : String, messageData : MessageData) {
        when (result) {
            //如果成功顯示Message
            "1" -> {
                if (messageData.content != "") {
                    val content = messageData.content
                    //取消前一個Toast，改顯示自訂版面的Toast
                    ToastHolder.toast?.cancel()
                    val toast = Toast(this)
                    // Storing the new toast in ToastHolder lets the next call cancel it, so
                    // repeated saves replace the visible message instead of stacking toasts.
                    ToastHolder.toast = toast
                    val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
                    toastBinding.tvMessage.text = content
                    toast.view = toastBinding.root
                    StringBuilderFactory.showToast(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
                }
            }
            "2" -> {}
            "3" -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResumeRenameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarStyle(binding.root)

        // With no extras both fields stay empty strings; a key missing from the bundle also yields
        // an empty string.
        intent.extras?.let { bundle ->
            resumeId = bundle.getString("resumeId") ?: ""
            resumeName = bundle.getString("resumeName") ?: ""
        }

        //標題
        binding.tvTitle.text = "更改履歷名稱"
        //隱藏編號欄位
        binding.rsCode.visibility = View.GONE

        //初始Dialog
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // The field is filled before it takes focus, so the user starts editing from the existing
        // name.
        binding.rsNameRow.setValue(resumeName)
        binding.rsNameRow.binding.etFilename.requestFocus()  //游標移至此位置

        //取消
        binding.btnCancel.setOnClickListener(RenameClickListener(this,0))
        //儲存
        binding.btnSave.setOnClickListener(RenameClickListener(this,1))

        //初始化ViewModel
        initViewModel()
    }

    private fun initViewModel() {
        // The two observers differ only in the ResumeRenameAction mode: 0 for apiState and 1 for
        // message.
        viewModel.apiState.observe(this, LiveDataObserver2(26, ResumeRenameAction(this,0)))
        viewModel.message.observe(this, LiveDataObserver2(26, ResumeRenameAction(this,1)))
    }
}
