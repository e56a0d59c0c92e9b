/*
 * Gson reads a mission's target page from the string codes "1" to "6", in declared order.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 任務導向的頁面
 */
enum class MissionTargetPage {
    /**
     * A code outside this list deserializes to null.
     */
    @SerializedName("1")
    PROFILE, //個人頁面
    @SerializedName("2")
    EDUCATION_EDIT, //學歷編輯頁
    @SerializedName("3")
    WORK_BOTTOM_SHEET, //進入工作經歷小彈窗
    @SerializedName("4")
    HOPE_JOB, //進入期望工作頁面
    @SerializedName("5")
    BONUS, //進入紅利頁面
    @SerializedName("6")
    WORK_EXP_EDIT, //工作經歷編輯頁面
}
