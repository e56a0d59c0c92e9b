package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality and hashCode compare both text and value, as for any data class.
 */
data class ProfileInfoAccount(
        @b_2("text")
        val text: String = "",
        @b_2("value")
        val value: String = ""
)
