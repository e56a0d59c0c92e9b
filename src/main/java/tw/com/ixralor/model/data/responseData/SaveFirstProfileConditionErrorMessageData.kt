package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a non-null String defaulting to "", so a field with no value reads as empty,
 * never null.
 */
data class SaveFirstProfileConditionErrorMessageData(
    @b_2("salary_type")
    val salaryType: String = "",
    @b_2("salary")
    val salary: String = "",
    @b_2("location_area")
    val locationArea: String = "",
    @b_2("location_address")
    val locationAddress: String = "",
    @b_2("transportation")
    val transportation: String = "",
    @b_2("traffic_time")
    val trafficTime: String = "",
)
