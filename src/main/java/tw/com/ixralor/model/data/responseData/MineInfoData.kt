/*
 * Gson model of the user's own summary, made of an unfinished-resume tip and id, totals for
 * applications, matches and saved companies and jobs, and a resume-limit flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Totals arrive as strings, so parse them before any arithmetic; missing keys give empty strings
 * or false.
 */
data class MineInfoData(
    @SerializedName("unfinish_tip_text")
    val unFinishTipText: String = "",
    @SerializedName("unfinish_resume_id")
    val unFinishTipId: String = "",
    @SerializedName("apply_total")
    val applyTotal: String = "",
    @SerializedName("match_total")
    val matchTotal: String = "",
    @SerializedName("collect_company_total")
    val collectCompanyTotal: String = "",
    @SerializedName("collect_job_total")
    val collectJobTotal: String = "",
    @SerializedName("over_resume_limit")
    val overResumeLimit: Boolean = false,
)
