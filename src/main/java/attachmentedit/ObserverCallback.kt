/*
 * Holds no state of its own; the only mark it keeps is a tag on the name field. attachmentLiveData
 * takes the activity-scoped AttachmentEditViewModel and uses it twice: typed names flow back
 * through setTitle, and the file row reads sizeText. saveLiveData shows or hides the loading
 * dialog while a save runs. finishLiveData closes the page only when given true.
 */
package attachmentedit

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import databinding.AttachmentEditBinding
import i6.ActivityNavigator
import timber.log.Timber
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetAttachmentEditIndexAttachmentsData
import tw.com.ixralor.model.data.responseData.UploadAttachmentResponse
import viewmodel.AttachmentEditViewModel

/** What the attachment edit page does with its view model's values. */
object ObserverCallback {
    fun titleLiveData(binding: AttachmentEditBinding, title: String) {
        // Falls back to the add-attachment string when the title is empty.
        binding.header.setTitle(title.ifEmpty { binding.root.context.getString(R.string.i_add_attachment) })
    }

    /** The name field and the file row (its name and size; a tap opens the file sheet). The typed name goes to the view model. */
    fun attachmentLiveData(activity: FragmentActivity, binding: AttachmentEditBinding, data: GetAttachmentEditIndexAttachmentsData?) {
        // ViewModelProvider on the activity returns the instance already held for that activity,
        // the same one the page uses.
        val viewModel = ViewModelProvider(activity)[AttachmentEditViewModel::class.java]
        val title = data?.title.orEmpty()
        // Writes only when the text differs. Setting the same text would re-fire the watcher and
        // send the title back to setTitle.
        if (binding.etAttachmentName.text.toString() != title) binding.etAttachmentName.setText(title)
        // The tag marks that listeners are attached. Without it, each new value would add one more
        // watcher, and every keystroke would call setTitle once per watcher.
        if (binding.etAttachmentName.tag == null) {
            binding.etAttachmentName.tag = viewModel
            binding.etAttachmentName.doAfterTextChanged { viewModel.setTitle(it.toString()) }
            binding.tvAttachmentFile.setOnClickListener { SheetHelper.show(activity) }
        }
        val name = data?.name.orEmpty()
        // Example: name "cv.pdf" with sizeText "120 KB" shows "cv.pdf (120 KB)". An empty name
        // shows the pick-a-file string.
        binding.tvAttachmentFile.text = if (name.isEmpty()) activity.getString(R.string.attachment_edit_file)
            else if (viewModel.sizeText.isEmpty()) name else "$name (${viewModel.sizeText})"
    }

    fun saveLiveData(loadingDialog: Dialog?, isSaving: Boolean) {
        // A null dialog is skipped in both cases.
        if (isSaving) loadingDialog?.show() else loadingDialog?.dismiss()
    }

    fun uploadLiveData(response: UploadAttachmentResponse) {
        Timber.i("attachment uploaded: %s", response.fileUrl)
    }

    fun errorLiveData(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /** A saved attachment closes the page (the list reloads). */
    fun finishLiveData(activity: Activity, finished: Boolean) {
        if (!finished) return
        // RESULT_OK tells the opening screen that a save happened.
        activity.setResult(Activity.RESULT_OK)
        ActivityNavigator.finishActivity(activity)
    }
}
