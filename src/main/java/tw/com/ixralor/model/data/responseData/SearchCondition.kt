package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

// Search filter conditions; each property maps to the API's short JSON key of the same name.
data class SearchCondition(
        @SerializedName("ab") val ab: String,
        @SerializedName("ac") val ac: String,
        @SerializedName("ad") val ad: String,
        @SerializedName("ae") val ae: String,
        @SerializedName("ap") val ap: String,
        @SerializedName("as") val `as`: String,
        @SerializedName("at") val at: String,
        @SerializedName("af") val af: String,
        @SerializedName("bd") val bd: String,
        @SerializedName("be") val be: String,
        @SerializedName("bg") val bg: String,
        @SerializedName("aa") val aa: String,
        @SerializedName("ag") val ag: String,
        @SerializedName("ah") val ah: String,
        @SerializedName("ai") val ai: String,
        @SerializedName("aj") val aj: String,
        @SerializedName("ak") val ak: String,
        @SerializedName("ak_min") val akMin: String,
        @SerializedName("ak_max") val akMax: String,
        @SerializedName("al") val al: String,
        @SerializedName("an") val an: String,
        @SerializedName("au") val au: String,
        @SerializedName("av") val av: String,
        @SerializedName("aw") val aw: String,
        @SerializedName("ax") val ax: String,
        @SerializedName("ay") val ay: String,
        @SerializedName("ba") val ba: String,
        @SerializedName("bb") val bb: String,
        @SerializedName("bc") val bc: String,
        @SerializedName("bc_area") val bcArea: String,
        @SerializedName("bc_lat") val bcLat: String,
        @SerializedName("bc_lng") val bcLng: String,
        @SerializedName("bf") val bf: String,
        @SerializedName("lat") val lat: String,
        @SerializedName("lng") val lng: String,
        @SerializedName("zoom") val zoom: String
)
