/*
 * Carries the adult verification texts and the pages to open for applying or talking, parsed from
 * JSON by Gson.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The two target pages are mutable and default to MOBILE_PAGE when absent; the string fields
 * default to empty.
 */
data class GetAdultVerifyInfoResponseData(
    @SerializedName("adult_verify_date")
    val adultVerifyDate: String = "",
    @SerializedName("adult_verify_title")
    val adultVerifyTitle: String = "",
    @SerializedName("adult_verify_message")
    val adultVerifyMessage: String = "",
    @SerializedName("adult_verify_button_title")
    val adultVerifyButtonTitle: String = "",
    @SerializedName("adult_verify_apply_target_page")
    var adultVerifyApplyTargetPage: ApplyTargetPage = ApplyTargetPage.MOBILE_PAGE,
    @SerializedName("adult_verify_talk_target_page")
    var adultVerifyTalkTargetPage: TalkTargetPage = TalkTargetPage.MOBILE_PAGE,
)
