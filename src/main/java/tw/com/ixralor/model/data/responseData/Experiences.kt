/*
 * Gson model pairing a reported total with a list of ExperiencesData entries; the total is read
 * separately from the list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Experiences(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("data") val data: ArrayList<ExperiencesData> = arrayListOf()
)
