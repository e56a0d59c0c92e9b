package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Tags run "0" to "5" in declaration order. Keep them unique when adding pages.
 */
enum class ApplyTargetPage {
    @b_2("0")
    MOBILE_PAGE,           // 手機頁
    @b_2("1")
    NORMAL_APPLY_PAGE,   // 一般職缺投遞頁
    @b_2("2")
    WRITE_RESUME_POPUP,    // 寫履歷投遞頁 (彈跳式)
    @b_2("3")
    UPLOAD_FILE_POPUP,     // 上傳檔案投遞頁 (彈跳式)
    @b_2("4")
    REVIEWING_POPUP,          // 審核中 (彈跳式)
    @b_2("5")
    REVIEWED_FAILED_POPUP, // 審核未通過 (彈跳式)
}
