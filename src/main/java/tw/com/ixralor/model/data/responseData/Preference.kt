/*
 * Holds a style, a title and tip strings that Gson maps from JSON; the tips default to an empty
 * list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Preference(
        @SerializedName("style")
        val style: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("tips")
        val tips: ArrayList<String> = arrayListOf()
)
