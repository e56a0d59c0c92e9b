/*
 * Models the JSON reply to a handicapped edit, using the same five keys as the resume-data delete
 * reply.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class EditHandicappedResponse(
    @SerializedName("result")
    var result : String = "",
    @SerializedName("noData")
    var noData : String = "",
    @SerializedName("id")
    var id : String = "",
    @SerializedName("msg")
    var msg : String = "",
    @SerializedName("errmsg")
    var errmsg : String = ""
) {
    /**
     * Must list each property by hand, in the same format a data class would generate.
     */
    override fun toString(): String {
        return "EditHandicappedResponse(result=$result, noData=$noData, id=$id, msg=$msg, errmsg=$errmsg)"
    }
}
