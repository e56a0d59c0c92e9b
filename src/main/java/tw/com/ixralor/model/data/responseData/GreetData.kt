package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The greeting choices of a chat ("greet_data"); an entry may be an empty string, which the
 * greeting view skips.
 */
data class GreetData(
    @SerializedName("contents")
    var contents: ArrayList<String> = arrayListOf()
)
