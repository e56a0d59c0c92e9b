/*
 * Holds the profile conditions Gson reads from JSON: job type, job category, salary, location and
 * commute. Each menu list of options sits next to the selected value, such as jobTypeMenu with
 * jobType and trafficTimeMenu with trafficTime.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, which Gson calls.
 * Keys missing from the JSON therefore keep empty lists, empty strings, empty
 * FirstProfileConditionData entries or null coordinates instead of becoming null.
 */
data class FirstProfileCondition (
    @SerializedName("job_type_menu")
    val jobTypeMenu: ArrayList<FirstProfileConditionData> = ArrayList(),
    @SerializedName("job_type")
    val jobType: String = "",

    @SerializedName("hot_job_category")
    val hotJobCategory: ArrayList<FirstProfileHotCategoryData> = ArrayList(),
    @SerializedName("job_category")
    val jobCategory: FirstProfileConditionData = FirstProfileConditionData(),

    @SerializedName("salary_type_menu")
    val salaryTypeMenu: ArrayList<FirstProfileConditionData> = ArrayList(),
    @SerializedName("salary_type")
    val salaryType: String = "",
    @SerializedName("salary")
    val salary: FirstProfileConditionData = FirstProfileConditionData(),

    @SerializedName("location_area")
    val locationArea: FirstProfileConditionData = FirstProfileConditionData(),
    @SerializedName("location_address")
    val locationAddress: FirstProfileConditionData = FirstProfileConditionData(),
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("transportation_menu")
    val transportationMenu: ArrayList<FirstProfileConditionData> = ArrayList(),
    @SerializedName("transportation")
    val transportation: String = "",
    @SerializedName("traffic_time_menu")
    val trafficTimeMenu: ArrayList<FirstProfileConditionData> = ArrayList(),
    @SerializedName("traffic_time")
    val trafficTime: String = "",
)
