package tw.com.ixralor.model.data.requestParameter

import mime.MimeType
import java.io.File

/**
 * resume_id	string，履歷ID
 * attachment	file，附加文件(jpg/jpeg/png/pdf/odt/ott/ods/ots/odp/otp/doc/docx/rtf/txt/pdf)
 * [resumeId] 履歷 id
 * [attachment] 上傳檔案
 * [mimeType] 檔案類型
 * */
data class UploadAttachmentData(
    val resumeId: String,
    val attachment: File,
    val mimeType: MimeType = MimeType.OTHERS
) {
}
