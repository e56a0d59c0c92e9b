/*
 * Gson reads past work entries here: a total count plus the entries under data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PastWorks(
    @SerializedName("total")
    val total: Int  = 0,
    @SerializedName("data")
    val data: ArrayList<PastWorksData> = arrayListOf()
)
