package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a no-argument instance exists; id_number starts empty.
 */
data class CheckChickptIdNumberMessages(
    @b_2("id_number")
    val idNumber: String = ""
)
