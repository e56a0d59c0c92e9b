package tw.com.ixralor.model.data.resumeCenter

import com.google.gson.annotations.SerializedName

/**
 * 下拉選單選項資料類別
 * @param sort    項目順序
 * @param title   顯示標題
 * @param isSelect 是否選擇
 * @param key      自定義Key
 * @param score    各項目評分
 * @param scoreMessage 分數說明文字
 * @param text      額外補充文字
 * */
data class MenuOptionData(
    @SerializedName("sort")
    var sort: Int = 0,
    @SerializedName("title")
    var title: String = "",
    var isSelect: Boolean = false,
    var key: String = "",
    var score: String = "",
    var scoreMessage: String = "",
    var text: String = ""
)
