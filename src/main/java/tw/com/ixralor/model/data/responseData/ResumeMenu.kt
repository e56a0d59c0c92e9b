package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * A no-argument instance has id 0 and a blank name.
 */
data class ResumeMenu(
    @b_2("id")
    val id: Int = 0,
    @b_2("name")
    val name: String = "",
)
