package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 取得新增履歷封存頁面的參數 並且解析存放
 * @param resumeMenu 項目
 * @param resumeName 名字
 */
data class GetCreateData(
    @SerializedName("resume_menu")
    val resumeMenu: ArrayList<ResumeMenu> = arrayListOf(),
    @SerializedName("resume_name")
    val resumeName: String = ""
)
