package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Zoom is a Float, and all three fields default to zero.
 */
data class JobMapLatLngByLocal(
    @JsonFieldName("area_lat")
    val areaLat: Double = 0.0,
    @JsonFieldName("area_lng")
    val areaLng: Double = 0.0,
    @JsonFieldName("area_zoom")
    val areaZoom: Float = 0f
)
