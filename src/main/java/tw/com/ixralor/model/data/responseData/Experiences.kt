package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total is stored separately, not computed from data.size. The defaults are 0 and an empty list.
 */
data class Experiences(
    @b_2("total") val total: Int = 0,
    @b_2("data") val data: ArrayList<ExperiencesData> = arrayListOf()
)
