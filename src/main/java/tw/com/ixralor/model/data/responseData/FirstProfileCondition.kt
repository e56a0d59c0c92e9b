package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so the class can be built with no arguments, and each default
 * list is a new ArrayList per call. Latitude and longitude default to null rather than 0.0, which
 * keeps missing coordinates apart from a real zero position.
 */
data class FirstProfileCondition (
    @b_2("job_type_menu")
    val jobTypeMenu: ArrayList<FirstProfileConditionData> = ArrayList(),
    @b_2("job_type")
    val jobType: String = "",

    @b_2("hot_job_category")
    val hotJobCategory: ArrayList<FirstProfileHotCategoryData> = ArrayList(),
    @b_2("job_category")
    val jobCategory: FirstProfileConditionData = FirstProfileConditionData(),

    @b_2("salary_type_menu")
    val salaryTypeMenu: ArrayList<FirstProfileConditionData> = ArrayList(),
    @b_2("salary_type")
    val salaryType: String = "",
    @b_2("salary")
    val salary: FirstProfileConditionData = FirstProfileConditionData(),

    @b_2("location_area")
    val locationArea: FirstProfileConditionData = FirstProfileConditionData(),
    @b_2("location_address")
    val locationAddress: FirstProfileConditionData = FirstProfileConditionData(),
    @b_2("latitude")
    val latitude: Double? = null,
    @b_2("longitude")
    val longitude: Double? = null,

    @b_2("transportation_menu")
    val transportationMenu: ArrayList<FirstProfileConditionData> = ArrayList(),
    @b_2("transportation")
    val transportation: String = "",
    @b_2("traffic_time_menu")
    val trafficTimeMenu: ArrayList<FirstProfileConditionData> = ArrayList(),
    @b_2("traffic_time")
    val trafficTime: String = "",
)
