package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 存檔-(接下頁/加入我的代表作)-加入技能專長-加入求職技能
 *
 * @property result OK/Fail
 * @property noData 沒資料是no，其餘yes；若有值，就是下一個應該要顯示的
 * @property id 警告訊息/錯誤代碼
 * @property msg 額外訊息
 * @property errmsg 錯誤訊息
 */
data class SaveSkillDataResponse(
    @b_2("result")
    var result: String = "",

    //若有值，就是下一個應該要顯示的
    @b_2("noData")
    var noData: String = "",
    @b_2("id")
    var id: String = "",
    @b_2("msg")
    var msg: String = "",
    @b_2("errmsg")
    var errmsg: String = "",
)
