package fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.datasource.AccountLocalDataSource
import databinding.FragmentBfaShortResumeBinding
import gt.CustomViewInterface
import i6.ActivityNavigator
import model.MessageColor
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.ShortResumeData
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity
import kotlin.concurrent.thread

/**
 * The short resume page (step 3): photo, name and e-mail of the signed-in member, filled from the
 * member's short resume, sent with the application. The activity sets jobId, isShortTimeJob, mobile,
 * isLogin and resumeCallback (told of every change) before it shows the page. The loading dialog shows
 * while the photo is picked.
 */
class TipDialogBuilder : Fragment() {
    var jobId = ""
    var isShortTimeJob = false
    var mobile = ""
    var isLogin = false
    lateinit var resumeCallback: CustomViewInterface
    lateinit var binding: FragmentBfaShortResumeBinding
    val loadingDialog: Dialog by lazy { ActivityNavigator.createLoadingDialog(requireActivity()) }
    var uploadHelper: PhotoUploadHelper? = null
    /** The picked photo, sent with the application. */
    var photo: ByteArray? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBfaShortResumeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cellBfaName.setInterface(resumeCallback)
        binding.cellBfaEmail.setInterface(resumeCallback)
        binding.photoBfa.setInterface(resumeCallback)
        uploadHelper = PhotoUploadHelper(this)
        binding.photoBfa.setOnClickListener { uploadHelper?.pick() }
        showLoginState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) showLoginState()
    }

    /** A signed-in member sees its mobile (the stored account's, when it signed in before) and gets its short resume into the form. */
    private fun showLoginState() {
        binding.clLoginInfo.visibility = if (isLogin) View.VISIBLE else View.GONE
        if (isLogin && mobile.isEmpty()) {
            val root = binding.root
            thread {
                val stored = AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().mobile
                root.post {
                    if (mobile.isEmpty()) mobile = stored
                    if (isAdded && view != null) binding.tvBfaLoginMobile.text = getString(R.string.bfaLoginMobile, mobile)
                }
            }
        }
        binding.tvBfaLoginMobile.text = getString(R.string.bfaLoginMobile, mobile)
        if (isLogin) {
            (requireActivity() as BearFastApplyActivity).viewModel.getShortResume()
        }
    }

    fun setResume(data: ShortResumeData) {
        binding.cellBfaName.setTextAndValue(data.name.text, data.name.value)
        binding.cellBfaEmail.setTextAndValue(data.email.text, data.email.value)
    }

    /** Apply now: the name is required; the rest goes as typed. */
    fun apply() {
        val activity = requireActivity() as BearFastApplyActivity
        val name = binding.cellBfaName.value.trim()
        if (name.isEmpty()) {
            binding.cellBfaName.showMessage(getString(R.string.bfaNameEmpty), MessageColor.RED)
            return
        }
        activity.progressDialog?.show()
        activity.viewModel.applyJob(jobId, isShortTimeJob, name, binding.cellBfaEmail.value.trim(), mobile, photo)
    }
}
