/*
 * Lets the user edit one resume attachment. On creation it reads the resume id and five attachment
 * strings from the launching intent into AttachmentEditViewModel. These seed attachmentLiveData
 * and, for an existing attachment, originalData. Picked images flow from the system picker through
 * MediaPicker and SheetHelper, whose SheetCallback forwards each file, uri, name and size result
 * to the view model, and ObserverCallback renders the view model's LiveData streams. The view
 * model is filled before the observers are attached. SheetHelper must exist before any picker
 * result arrives, or the safe calls drop that result.
 */
package tw.com.ixralor.view.resumeBear.resumeAttachmentEdit

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import attachmentedit.ObserverCallback
import attachmentedit.SheetCallback
import attachmentedit.SheetHelper
import databinding.AttachmentEditBinding
import header.HeaderListener
import media.MediaPicker
import i6.ActivityNavigator
import tw.com.ixralor.model.data.responseData.GetAttachmentEditIndexAttachmentsData
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.AttachmentEditViewModel
import java.io.File

class ResumeAttachmentEditActivity : CheckAPIActivity() {
    private var loadingDialog: Dialog? = null
    private var sheetHelper: SheetHelper? = null
    private var mediaPicker: MediaPicker? = null
    private lateinit var binding: AttachmentEditBinding
    private val viewModel: AttachmentEditViewModel by viewModels()
    /**
     * Registered as a property initializer so it exists before the activity is started, as
     * registerForActivityResult requires. The picker returns an empty list when the user backs
     * out, and that case is ignored. Otherwise the chosen uris go to SheetHelper together with
     * this activity.
     */
    private val projectGalleryResultLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uriList: List<Uri> ->
        if (uriList.isNotEmpty()) {
            sheetHelper?.handleGalleryResult(this, uriList)
        }
    }
    /**
     * The left header action closes the screen without saving, and the right action does nothing.
     */
    private val headerClickInterface = object : HeaderListener {
        override fun headerLeftClick(view: View?) {
            ActivityNavigator.finishActivity(this@ResumeAttachmentEditActivity)
        }

        override fun headerRightClick(view: View?) {}
    }
    /**
     * Closes the screen without calling save.
     */
    private val bottomButtonClickListener = View.OnClickListener {
        ActivityNavigator.finishActivity(this)
    }
    /**
     * Only starts the save. Its outcome reaches the screen through the LiveData observers
     * registered in onCreate.
     */
    private val topButtonClickListener = View.OnClickListener {
        viewModel.save(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttachmentEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        // Runs before the observers below are attached. LiveData hands its latest value to an
        // observer once that observer becomes active, so the attachment set here is still
        // rendered.
        getIntentExtra(intent)
        // Created before the observers so the saveLiveData callback receives this dialog rather
        // than null.
        loadingDialog = ActivityNavigator.createLoadingDialog(this)
        // Each SheetCallback method forwards straight to the view model. The two size callbacks
        // also pass this activity along.
        sheetHelper = SheetHelper().apply {
            callback = object : SheetCallback {
                override fun getFile(imageFile: File) {
                    viewModel.getFile(imageFile)
                }

                override fun getUri(imageUri: Uri) {
                    viewModel.getUri(imageUri)
                }

                override fun getNameAndSize(imageStringBuilder: StringBuilder, imageName: String) {
                    viewModel.getNameAndSize(imageStringBuilder, imageName)
                }

                override fun getLowSize() {
                    viewModel.getLowSize(this@ResumeAttachmentEditActivity)
                }

                override fun getHighSize() {
                    viewModel.getHighSize(this@ResumeAttachmentEditActivity)
                }
            }
        }
        binding.header.setHeaderInterface(headerClickInterface)
        binding.bottomButton.setOnClickListener(bottomButtonClickListener)
        binding.topButton.setOnClickListener(topButtonClickListener)
        // MediaPicker passes each file it produces to SheetHelper and is handed the multi-image
        // gallery launcher declared above.
        mediaPicker = MediaPicker { file: File ->
            sheetHelper?.handleLibraryResult(this, file)
        }.apply { registerPickMultipleVisualMedia(projectGalleryResultLauncher) }
        viewModel.run {
            titleLiveData.observe(this@ResumeAttachmentEditActivity, Observer {
                ObserverCallback.titleLiveData(binding, it)
            })
            attachmentLiveData.observe(this@ResumeAttachmentEditActivity, Observer {
                ObserverCallback.attachmentLiveData(this@ResumeAttachmentEditActivity, binding, it)
            })
            saveLiveData.observe(this@ResumeAttachmentEditActivity, Observer {
                ObserverCallback.saveLiveData(loadingDialog, it)
            })
            uploadLiveData.observe(this@ResumeAttachmentEditActivity, Observer {
                ObserverCallback.uploadLiveData(it)
            })
            errorLiveData.observe(this@ResumeAttachmentEditActivity, Observer {
                ObserverCallback.errorLiveData(this@ResumeAttachmentEditActivity, it)
            })
            finishLiveData.observe(this@ResumeAttachmentEditActivity, Observer {
                ObserverCallback.finishLiveData(this@ResumeAttachmentEditActivity, it)
            })
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onBackPressed() {
        // Compares the copy taken from the intent with the current value using equals. For a new
        // attachment getIntentExtra never sets originalData, so the outcome depends on the view
        // model's initial value.
        if (viewModel.originalData != viewModel.attachmentLiveData.value) {
            ActivityNavigator.showDiscardDialog(this)
        }
        // Reached whether or not the discard dialog was shown.
        ActivityNavigator.finishActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to MediaPicker. Before onCreate assigns it, the safe call drops
        // the result.
        mediaPicker?.handleActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets MediaPicker see the request code and grant results of every permission request.
        mediaPicker?.handlePermissionResult(this, requestCode, grantResults)
    }

    /**
     * Reads the resume id and five attachment strings, each defaulting to empty when absent. If
     * all five are empty, as when the list screen's add button opens this page, the attachment is
     * set to null. If even one is non-empty, say only fileName is "cv.pdf", one data object is
     * built from all five and stored as both the live value and originalData. With no extras
     * bundle at all, nothing is set.
     */
    private fun getIntentExtra(intent: Intent) {
        val extras = intent.extras
        extras?.run {
            viewModel.resumeId = getString("resumeId", "")
            val fileTitle = getString("fileTitle", "")
            val fileName = getString("fileName", "")
            val filePath = getString("filePath", "")
            val imageUrl = getString("imageUrl", "")
            val fileUrl = getString("fileUrl", "")
            viewModel.apply {
                if (fileTitle.isEmpty() && fileName.isEmpty() && filePath.isEmpty() && imageUrl.isEmpty() && fileUrl.isEmpty()) {
                    attachmentLiveData.value = null
                } else {
                    val attachment = GetAttachmentEditIndexAttachmentsData(fileTitle, fileName, filePath, imageUrl, fileUrl)
                    attachmentLiveData.value = attachment
                    originalData = attachment
                }
            }
        }
    }
}
