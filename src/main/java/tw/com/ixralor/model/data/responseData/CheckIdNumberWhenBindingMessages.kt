package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other message classes this field is var, so it can be reassigned after construction.
 */
data class CheckIdNumberWhenBindingMessages(
    @b_2("id_number")
    var idNumberErrorMsg: String = ""
)
