package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 取得新增履歷封存頁面的參數 並且解析存放
 * @param resumeMenu 項目
 * @param resumeName 名字
 */
data class GetCreateData(
    @JsonFieldName("resume_menu")
    val resumeMenu: ArrayList<ResumeMenu> = arrayListOf(),
    @JsonFieldName("resume_name")
    val resumeName: String = ""
)
