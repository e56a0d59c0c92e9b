package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Style and title must always be given; tips defaults to a new empty list for each instance.
 */
data class Preference(
        @b_2("style")
        val style: String,
        @b_2("title")
        val title: String,
        @b_2("tips")
        val tips: ArrayList<String> = arrayListOf()
)
