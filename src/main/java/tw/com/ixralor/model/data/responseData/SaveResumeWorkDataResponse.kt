package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 存檔-最高學歷-工作經驗
 *
 * @property result OK/Fail
 * @property noData 沒資料是no，其餘yes；若有值，就是下一個應該要顯示的
 * @property id 警告訊息/錯誤代碼
 * @property msg 額外訊息
 * @property errmsg 錯誤訊息
 */
data class SaveResumeWorkDataResponse(
    @SerializedName("result")
    var result: String = "",

    //若有值，就是下一個應該要顯示的
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("errmsg")
    var errmsg: String = "",
)
