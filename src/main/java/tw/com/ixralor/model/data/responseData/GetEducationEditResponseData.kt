/*
 * Holds one education entry returned for editing, read by Gson from the JSON keys named in each
 * @SerializedName.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.resumeCenter.TextValueData

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. Gson then
 * leaves any key missing from the JSON at these empty values rather than null.
 */
data class GetEducationEditResponseData(
    @SerializedName("school")
    val school: TextValueData = TextValueData(),
    @SerializedName("level")
    val level: TextValueData = TextValueData(),
    @SerializedName("department")
    val department: TextValueData = TextValueData(),
    @SerializedName("department_type")
    val departmentType: TextValueData = TextValueData(),
    @SerializedName("during")
    val during: DuringData = DuringData(),
    @SerializedName("status")
    val status: TextValueData = TextValueData()
)
