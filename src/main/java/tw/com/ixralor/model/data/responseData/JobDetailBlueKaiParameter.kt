/*
 * Holds the strings Gson reads from a job response's bluekai object, one per JSON key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON stay empty strings.
 */
data class JobDetailBlueKaiParameter (
    @SerializedName("job_category") var jobCategory: String = "",   // 職務類別
    @SerializedName("job_classification") var jobClassification: String = "",
    @SerializedName("region") var region: String = "",  // 地區
    @SerializedName("industry_category") var industryCategory: String = ""  // 產業活動分類
)
