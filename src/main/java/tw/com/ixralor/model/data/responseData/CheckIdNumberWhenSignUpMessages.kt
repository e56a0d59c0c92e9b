package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Maps the id_number key; stays empty when that key is absent.
 */
data class CheckIdNumberWhenSignUpMessages(
    @JsonFieldName("id_number")
    var idNumberErrorMsg: String = ""
)
