package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Tags run "0" to "5" in declaration order. Keep them unique when adding pages.
 */
enum class ApplyTargetPage {
    @SerializedName("0")
    MOBILE_PAGE,           // 手機頁
    @SerializedName("1")
    NORMAL_APPLY_PAGE,   // 一般職缺投遞頁
    @SerializedName("2")
    WRITE_RESUME_POPUP,    // 寫履歷投遞頁 (彈跳式)
    @SerializedName("3")
    UPLOAD_FILE_POPUP,     // 上傳檔案投遞頁 (彈跳式)
    @SerializedName("4")
    REVIEWING_POPUP,          // 審核中 (彈跳式)
    @SerializedName("5")
    REVIEWED_FAILED_POPUP, // 審核未通過 (彈跳式)
}
