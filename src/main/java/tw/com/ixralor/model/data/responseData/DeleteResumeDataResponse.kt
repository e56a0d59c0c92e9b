/*
 * Models the JSON reply to deleting resume data; each property reads the key named in its
 * annotation and defaults to an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteResumeDataResponse(@SerializedName("result")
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
     * Hand-written to match the generated format, so a new property must be added here or it won't
     * print.
     */
    override fun toString(): String {
        return "DeleteResumeDataResponse(result=$result, noData=$noData, id=$id, msg=$msg, errmsg=$errmsg)"
    }
}
