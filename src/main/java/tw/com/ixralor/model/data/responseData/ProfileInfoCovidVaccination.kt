package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The fields are read-only vals, so use copy() to get a changed text or value.
 */
data class ProfileInfoCovidVaccination(
        @b_2("text")
        val text: String = "",
        @b_2("value")
        val value: String = ""
)
