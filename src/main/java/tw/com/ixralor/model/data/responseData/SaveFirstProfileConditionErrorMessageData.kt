/*
 * Per-field error strings returned when saving first-profile conditions, each mapped by Gson from
 * a snake_case JSON key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves absent keys
 * as empty strings.
 */
data class SaveFirstProfileConditionErrorMessageData(
    @SerializedName("salary_type")
    val salaryType: String = "",
    @SerializedName("salary")
    val salary: String = "",
    @SerializedName("location_area")
    val locationArea: String = "",
    @SerializedName("location_address")
    val locationAddress: String = "",
    @SerializedName("transportation")
    val transportation: String = "",
    @SerializedName("traffic_time")
    val trafficTime: String = "",
)
