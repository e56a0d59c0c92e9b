/*
 * Gson model for an area's map center and zoom level; absent keys leave the coordinates and zoom
 * at zero.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobMapLatLngByLocal(
    @SerializedName("area_lat")
    val areaLat: Double = 0.0,
    @SerializedName("area_lng")
    val areaLng: Double = 0.0,
    @SerializedName("area_zoom")
    val areaZoom: Float = 0f
)
