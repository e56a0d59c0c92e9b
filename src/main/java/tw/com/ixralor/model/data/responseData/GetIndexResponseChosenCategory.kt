/*
 * Holds one chosen_categories entry of the home page response, filled by Gson from JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * jobNumber and tags arrive as strings; searchCondition is a nested object.
 */
data class GetIndexResponseChosenCategory(

    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("job_number")
    val jobNumber: String,

    @SerializedName("photo_url")
    val photoUrl: String,

    @SerializedName("tags")
    val tags: String,

    @SerializedName("search_condition")
    val searchCondition: SearchCondition
)
