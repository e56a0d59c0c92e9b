/*
 * Gson model for one job-map city: its name, coordinates and total, each keeping its default when
 * its JSON key is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobMapCitiesData(
    @SerializedName("city_name")
    val cityName: String = "",
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lng")
    val lng: Double = 0.0,
    @SerializedName("total")
    val total: String = ""
)
