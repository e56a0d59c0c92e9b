package tw.com.ixralor.model.data.responseData

import qh.b_2

/**
 * Text plus value, both empty by default, like the job type classes.
 */
data class ResumeWorkExpContent(
    @b_2(value = "text") val text: String = "",
    @b_2(value = "value") val value: String = ""
)
