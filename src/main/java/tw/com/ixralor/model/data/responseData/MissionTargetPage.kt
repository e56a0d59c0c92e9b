package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 任務導向的頁面
 */
enum class MissionTargetPage {
    /**
     * Each constant's code comes from its annotation, not its position, so reordering constants
     * must keep each annotation with its constant.
     */
    @JsonFieldName("1")
    PROFILE, //個人頁面
    @JsonFieldName("2")
    EDUCATION_EDIT, //學歷編輯頁
    @JsonFieldName("3")
    WORK_BOTTOM_SHEET, //進入工作經歷小彈窗
    @JsonFieldName("4")
    HOPE_JOB, //進入期望工作頁面
    @JsonFieldName("5")
    BONUS, //進入紅利頁面
    @JsonFieldName("6")
    WORK_EXP_EDIT, //工作經歷編輯頁面
}
