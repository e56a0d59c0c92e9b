package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * type sits in the constructor, so it changes equals, hashCode and copy results.
 */
data class ResumeData(
    @b_2("id")
    val id: Int = 0,
    @b_2("is_default")
    val isDefault: Boolean = false,
    @b_2("name")
    val name: String = "",
    @b_2("star")
    val star: Int = 0,
    @b_2("update_date")
    val updateDate: String = "",

    // 以下與api無關，僅與程式內部流程相關
    var type: Int = 2
)
