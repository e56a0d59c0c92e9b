/*
 * Date, location and type text fields of the ID-card recovery check, each empty when the JSON
 * omits them.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class VerifyIdCardWhenAccountRecoveryMessages(
    @SerializedName("id_card_date")
    val idCardDate: String = "",
    @SerializedName("id_card_location")
    val idCardLocation: String = "",
    @SerializedName("id_card_type")
    val idCardType: String = ""
)
