package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One choice of the menu's language levels: a language (type) at a level (value), with its text. */
data class LanguageLevelItem(
    @SerializedName("type") val type: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("text") val text: String = ""
) : Serializable
