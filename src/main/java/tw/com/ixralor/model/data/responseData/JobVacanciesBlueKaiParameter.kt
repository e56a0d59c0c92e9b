/*
 * Holds bluekai job category, classification and region strings, each empty when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Unlike JobDetailBlueKaiParameter, this has no industry field.
 */
data class JobVacanciesBlueKaiParameter (
    @SerializedName("job_category") var jobCategory: String = "",   // 職務類別
    @SerializedName("job_classification") var jobClassification: String = "",
    @SerializedName("region") var region: String = "",  // 地區
)
