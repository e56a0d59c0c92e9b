package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.resumeCenter.TextValueData

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor that fills each
 * field with an empty holder.
 */
data class GetEducationEditResponseData(
    @b_2("school")
    val school: TextValueData = TextValueData(),
    @b_2("level")
    val level: TextValueData = TextValueData(),
    @b_2("department")
    val department: TextValueData = TextValueData(),
    @b_2("department_type")
    val departmentType: TextValueData = TextValueData(),
    @b_2("during")
    val during: DuringData = DuringData(),
    @b_2("status")
    val status: TextValueData = TextValueData()
)
