package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 存檔-(接下頁/加入我的代表作)-加入技能專長-加入技能專長
 *
 * @property result OK/Fail
 * @property noData 有資料是no，沒資料是yes；若有值，就是下一個應該要顯示的
 * @property id 警告訊息/錯誤代碼
 * @property msg 額外訊息
 * @property errmsg 錯誤訊息
 */
data class SaveSkillExpertiseDataResponse(
    @SerializedName("result")
    var result: String = "",

    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("errmsg")
    var errmsg: String = "",
)
