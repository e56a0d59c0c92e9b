/*
 * Turns a code from "0" to "5" into the screen or popup the app should open. Gson yields null for
 * any other code, so callers must handle a missing target.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class TalkTargetPage {
    /**
     * 0 - 手機版頁面
     */
    @SerializedName("0")
    MOBILE_PAGE,
    /**
     * 1 - 討論室畫面
     */
    @SerializedName("1")
    TALK_PAGE,
    /**
     * 2 - 導引至編輯應徵履歷 popup
     */
    @SerializedName("2")
    WRITE_RESUME_POPUP,
    /**
     * 3 - 導引至上傳檔案履歷 popup
     */
    @SerializedName("3")
    UPLOAD_FILE_POPUP,
    /**
     * 4 - 提醒履歷審核中 popup
     */
    @SerializedName("4")
    REVIEWING_POPUP,
    /**
     * 5 - 提醒履歷審核失敗 popup
     */
    @SerializedName("5")
    REVIEWED_FAILED_POPUP
}
