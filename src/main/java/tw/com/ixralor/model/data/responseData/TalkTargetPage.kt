package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each constant maps from a string code "0" to "5", declared in code order, so its ordinal equals
 * its code.
 */
enum class TalkTargetPage {
    /**
     * 0 - 手機版頁面
     */
    @JsonFieldName("0")
    MOBILE_PAGE,
    /**
     * 1 - 討論室畫面
     */
    @JsonFieldName("1")
    TALK_PAGE,
    /**
     * 2 - 導引至編輯應徵履歷 popup
     */
    @JsonFieldName("2")
    WRITE_RESUME_POPUP,
    /**
     * 3 - 導引至上傳檔案履歷 popup
     */
    @JsonFieldName("3")
    UPLOAD_FILE_POPUP,
    /**
     * 4 - 提醒履歷審核中 popup
     */
    @JsonFieldName("4")
    REVIEWING_POPUP,
    /**
     * 5 - 提醒履歷審核失敗 popup
     */
    @JsonFieldName("5")
    REVIEWED_FAILED_POPUP
}
