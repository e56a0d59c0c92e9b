package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are plain strings defaulting to empty; idCardDate is not parsed as a date here.
 */
data class VerifyIdCardWhenAccountRecoveryMessages(
    @b_2("id_card_date")
    val idCardDate: String = "",
    @b_2("id_card_location")
    val idCardLocation: String = "",
    @b_2("id_card_type")
    val idCardType: String = ""
)
