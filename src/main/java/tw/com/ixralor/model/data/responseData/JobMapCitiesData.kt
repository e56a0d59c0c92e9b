package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Total is kept as text, and coordinates default to 0.0 rather than null.
 */
data class JobMapCitiesData(
    @JsonFieldName("city_name")
    val cityName: String = "",
    @JsonFieldName("lat")
    val lat: Double = 0.0,
    @JsonFieldName("lng")
    val lng: Double = 0.0,
    @JsonFieldName("total")
    val total: String = ""
)
