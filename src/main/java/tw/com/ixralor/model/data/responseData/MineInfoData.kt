package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All totals are strings, so parse them before any arithmetic; the empty default is not a valid
 * number.
 */
data class MineInfoData(
    @JsonFieldName("unfinish_tip_text")
    val unFinishTipText: String = "",
    @JsonFieldName("unfinish_resume_id")
    val unFinishTipId: String = "",
    @JsonFieldName("apply_total")
    val applyTotal: String = "",
    @JsonFieldName("match_total")
    val matchTotal: String = "",
    @JsonFieldName("collect_company_total")
    val collectCompanyTotal: String = "",
    @JsonFieldName("collect_job_total")
    val collectJobTotal: String = "",
    @JsonFieldName("over_resume_limit")
    val overResumeLimit: Boolean = false,
)
