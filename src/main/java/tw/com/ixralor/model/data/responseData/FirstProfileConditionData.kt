package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The no-argument form, with both strings empty, fills FirstProfileCondition's object defaults.
 */
data class FirstProfileConditionData (
    @b_2("value")
    val value: String = "",
    @b_2("text")
    val text: String = "",
)
