/*
 * Gson-mapped holder for the "id_number" message text, empty when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckChickptIdNumberMessages(
    @SerializedName("id_number")
    val idNumber: String = ""
)
