/*
 * Gson model pairing a visibility flag with a list of ad entries; the flag starts false and the
 * list empty.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class AD(

    @SerializedName("isShow")
    var isShow: Boolean = false,

    @SerializedName("ads")
    var ads: ArrayList<ADContent> = arrayListOf()
)
