/*
 * Shows a resume's attachments in a list and opens the edit screen for them. The resume id from
 * the launching intent is kept in the view model, whose load fills attachmentsLiveData for
 * ObserverCallback to render. The add button opens the edit screen with no attachment, and tapping
 * an item opens it with that item's fields. Either way the screen is started through editLauncher,
 * whose callback reloads the list when that screen returns.
 */
package tw.com.ixralor.view.resumeBear.resumeAttachmentHome

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import attachmentlist.AttachmentAdapter
import databinding.AttachmentHomeBinding
import i6.ActivityNavigator
import observer.ObserverCallback
import resumetype.ItemType
import tw.com.ixralor.model.data.responseData.GetAttachmentEditIndexAttachmentsData
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.ApiObservable

class ResumeAttachmentHomeActivity : CheckAPIActivity() {

    var attachmentAdapter: AttachmentAdapter? = null
    private lateinit var binding: AttachmentHomeBinding
    private val viewModel: ApiObservable by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttachmentHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        intent.extras?.run {
            viewModel.resumeId = getString("resumeId", "")
        }
        binding.addButton.setOnClickListener {
            openEditPage(this, null)
        }
        // itemClickListener is declared further down, but as a property initializer it is already
        // set when onCreate runs.
        attachmentAdapter = AttachmentAdapter(ItemType.ATTACHMENT, itemClickListener)
        binding.recyclerView.adapter = attachmentAdapter
        viewModel.attachmentsLiveData.observe(this, Observer {
            ObserverCallback.attachmentsLiveData(this, it)
        })
        // First load. Later loads come from editLauncher.
        viewModel.load()
    }

    /**
     * Reloads for any result code, including a cancelled edit, so the list is refreshed after
     * every return.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        viewModel.load()
    }

    private val itemClickListener: (GetAttachmentEditIndexAttachmentsData) -> Unit = { data ->
        openEditPage(this, data)
    }

    /**
     * Default back handling runs first, then the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityNavigator.exitAnimation(this)
    }

    companion object {
        const val DEFAULT_MODE = 0
        /** The attachment edit screen (named, so the list works before that screen compiles). */
        const val ATTACHMENT_EDIT_ACTIVITY = "tw.com.ixralor.view.resumeBear.resumeAttachmentEdit.ResumeAttachmentEditActivity"
        /**
         * Starts the edit screen by class name within this app's package. With null data only
         * resumeId is sent, which the edit screen turns into a null attachment. Otherwise the five
         * fields go under the keys that screen reads back.
         */
        fun openEditPage(
            activity: ResumeAttachmentHomeActivity,
            data: GetAttachmentEditIndexAttachmentsData?
        ) {
            val intent = Intent().setClassName(activity, ATTACHMENT_EDIT_ACTIVITY)
            intent.putExtra("resumeId", activity.viewModel.resumeId)
            data?.let {
                intent.putExtra("fileTitle", it.title)
                intent.putExtra("fileName", it.name)
                intent.putExtra("filePath", it.filePath)
                intent.putExtra("imageUrl", it.imageUrl)
                intent.putExtra("fileUrl", it.fileUrl)
                activity.editLauncher.launch(intent)
            } ?: run {
                activity.editLauncher.launch(intent)
            }
            // Runs right after the launch so the transition goes with the newly started screen.
            ActivityNavigator.startTransition(activity)
        }
    }
}
