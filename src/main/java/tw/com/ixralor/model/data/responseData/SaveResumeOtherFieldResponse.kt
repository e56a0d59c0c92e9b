package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 *  存檔-最高學歷-其他欄位
 *
 * @property result Ok/Fail
 * @property msg 警告訊息/錯誤代碼，id內容代碼相同
 * @property id 警告訊息/錯誤代碼，msg內容代碼相同
 */
data class SaveResumeOtherFieldResponse(
    @SerializedName("result")
    var result: String = "",
    //沒資料是no,其餘yes;若有值，就是下一個應該要顯示的
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("id")
    var id: String = "",
)
