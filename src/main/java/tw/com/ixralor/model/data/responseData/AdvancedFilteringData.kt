/*
 * Holds a flat set of string fields that Gson converts to and from JSON. Three fields are mapped
 * through SerializedName to snake_case keys, and the rest use their property names, so the
 * backticked as field reads the JSON key as. Serializable lets an instance be passed whole
 * wherever Java serialization is needed.
 */
package tw.com.ixralor.model.data.responseData

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so the JVM class gets a no-argument constructor.
 * Gson can then build an instance where any key missing from the JSON keeps its empty string
 * rather than becoming null.
 */
data class AdvancedFilteringData(
    var aa: String = "",
    var ab: String = "",
    var ac: String = "",
    var ad: String = "",
    var ae: String = "",
    var af: String = "",
    var ag: String = "",
    var ah: String = "",
    var ai: String = "",
    var aj: String = "",
    var ak: String = "",
    var ak_min: String = "",
    var ak_max: String = "",
    var al: String = "",
    var am: String = "",
    var an: String = "",
    var ao: String = "",
    var ap: String = "",
    var aq: String = "",
    var ar: String = "",
    var `as`: String = "",
    var at: String = "",
    var au: String = "",
    var av: String = "",
    var aw: String = "",
    var ax: String = "",
    var ay: String = "",
    var ba: String = "",
    var bb: String = "",
    var bc: String = "",
    @SerializedName("bc_area") var bcArea: String = "",
    @SerializedName("bc_lat") var bcLat: String = "",
    @SerializedName("bc_lng") var bcLng: String = "",
    var bd: String = "",
    var be: String = "",
    var bf: String = "",
    var bg: String = ""
) : Serializable
