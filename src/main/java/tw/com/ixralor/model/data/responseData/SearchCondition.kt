package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

// Search filter conditions; each property maps to the API's short JSON key of the same name.
data class SearchCondition(
        @b_2("ab") val ab: String,
        @b_2("ac") val ac: String,
        @b_2("ad") val ad: String,
        @b_2("ae") val ae: String,
        @b_2("ap") val ap: String,
        @b_2("as") val `as`: String,
        @b_2("at") val at: String,
        @b_2("af") val af: String,
        @b_2("bd") val bd: String,
        @b_2("be") val be: String,
        @b_2("bg") val bg: String,
        @b_2("aa") val aa: String,
        @b_2("ag") val ag: String,
        @b_2("ah") val ah: String,
        @b_2("ai") val ai: String,
        @b_2("aj") val aj: String,
        @b_2("ak") val ak: String,
        @b_2("ak_min") val akMin: String,
        @b_2("ak_max") val akMax: String,
        @b_2("al") val al: String,
        @b_2("an") val an: String,
        @b_2("au") val au: String,
        @b_2("av") val av: String,
        @b_2("aw") val aw: String,
        @b_2("ax") val ax: String,
        @b_2("ay") val ay: String,
        @b_2("ba") val ba: String,
        @b_2("bb") val bb: String,
        @b_2("bc") val bc: String,
        @b_2("bc_area") val bcArea: String,
        @b_2("bc_lat") val bcLat: String,
        @b_2("bc_lng") val bcLng: String,
        @b_2("bf") val bf: String,
        @b_2("lat") val lat: String,
        @b_2("lng") val lng: String,
        @b_2("zoom") val zoom: String
)
