/*
 * Holds one message record read from JSON by Gson, with each snake_case key mapped onto a Kotlin
 * property; note that the body text arrives under "content" but is stored as string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * All four payload objects are always present and default to empty instances, and only parameter
 * may be null; when a Content is built in code, type defaults to SYSTEM_MESSAGE, from to CANDIDATE
 * and sendStatus to FAIL.
 */
data class Content(
    @SerializedName("id") var id: String,
    @SerializedName("content") var string: String,
    @SerializedName("content_type") var type: Type = Type.SYSTEM_MESSAGE,
    @SerializedName("send_by_who") var from: Who = Who.CANDIDATE,
    @SerializedName("send_time") var time: String,
    @SerializedName("read_status") var readStatus: ReadStatus = ReadStatus.READ,
    @SerializedName("send_status") var sendStatus: SendStatus = SendStatus.FAIL,

    @SerializedName("content_data") var systemContent: SystemContent = SystemContent(),
    @SerializedName("interview_data") var interviewContent: InterviewContent = InterviewContent(),
    @SerializedName("apply_data") var applyContent: ApplyContent = ApplyContent(),
    @SerializedName("parameter") var parameter: Parameter? = null,
    @SerializedName("greet_data") var greetData: GreetData = GreetData()

)
