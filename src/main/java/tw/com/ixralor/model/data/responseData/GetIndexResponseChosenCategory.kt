package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Entry of chosen_categories in the index data; job_number is held as a String.
 */
data class GetIndexResponseChosenCategory(

    @b_2("id")
    val id: Int,

    @b_2("title")
    val title: String,

    @b_2("job_number")
    val jobNumber: String,

    @b_2("photo_url")
    val photoUrl: String,

    @b_2("tags")
    val tags: String,

    @b_2("search_condition")
    val searchCondition: SearchCondition
)
