/*
 * Holds one job application's details as parsed from JSON, with every field mutable and defaulting
 * to an empty string or ResumeStyle.ENABLE.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys (workDate reads work_start), so parsing depends
 * on the SerializedName values, not the property names.
 */
data class ApplyContent(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("apply_id")
    var applyId: String = "",
    @SerializedName("resume_id")
    var resumeId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("resume_name")
    var resumeName: String = "",
    @SerializedName("photo_url")
    var photoUrl: String = "",
    @SerializedName("work_start")
    var workDate: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("resume_info_style")
    var resumeStyle: ResumeStyle = ResumeStyle.ENABLE
)
