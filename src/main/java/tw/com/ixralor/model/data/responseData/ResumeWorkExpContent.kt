package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Text plus value, both empty by default, like the job type classes.
 */
data class ResumeWorkExpContent(
    @b_2(value = "text") val text: String = "",
    @b_2(value = "value") val value: String = ""
)
