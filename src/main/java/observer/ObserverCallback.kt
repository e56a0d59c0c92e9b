package observer

import tw.com.ixralor.model.data.responseData.GetAttachmentEditIndexAttachments
import tw.com.ixralor.view.resumeBear.resumeAttachmentHome.ResumeAttachmentHomeActivity

/** What the attachment list screen does with its view model's values. */
object ObserverCallback {
    /** The loaded attachments fill the list. */
    fun attachmentsLiveData(activity: ResumeAttachmentHomeActivity, attachments: GetAttachmentEditIndexAttachments) {
        activity.attachmentAdapter?.setData(attachments.data)
    }
}
