/*
 * Gson-mapped "id_number" message text, kept in a mutable field.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckIdNumberWhenBindingMessages(
    @SerializedName("id_number")
    var idNumberErrorMsg: String = ""
)
