/*
 * Gson fills the industry list from JSON; Serializable lets the whole menu travel as one object.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuList(
    @field:SerializedName("industry")
    var industry: ArrayList<ListDataType<Data>> = arrayListOf(),
) : Serializable
