/*
 * Holds a problem report's content and contact data; Keep stops code shrinking from removing or
 * renaming them for Gson.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProblemReportErrorMessage(
    @SerializedName("content") var content: String? = "",
    @SerializedName("contact_data") var contactData: String? = ""
)
