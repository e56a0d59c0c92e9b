/*
 * Describes one resume entry read from JSON, plus a mutable type field used by the app's own flow.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * type is a var with a default of 2, so it can be changed after parsing, while the JSON fields
 * stay read-only.
 */
data class ResumeData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_default")
    val isDefault: Boolean = false,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("star")
    val star: Int = 0,
    @SerializedName("update_date")
    val updateDate: String = "",

    // 以下與api無關，僅與程式內部流程相關
    var type: Int = 2
)
