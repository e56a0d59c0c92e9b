package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/** One choice of the menu's language levels: a language (type) at a level (value), with its text. */
data class LanguageLevelItem(
    @b_2("type") val type: String = "",
    @b_2("value") val value: String = "",
    @b_2("text") val text: String = ""
) : Serializable
