/*
 * Gson model of a reply about one field: result, noData and msg strings wrap a reData block with
 * that field's metadata, current value and content list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SingleReloadDataResponse(
    @SerializedName("noData")
    var noData: String = "",
    @SerializedName("reData")
    var reData: ReData = ReData(),
    @SerializedName("result")
    var result: String = "",
    @SerializedName("msg")
    var msg: String = ""
) {
    /**
     * Because every parameter has a default, Gson can build this with no arguments, so JSON keys
     * that are missing stay as empty strings or an empty list rather than null.
     */
    data class ReData(
        @SerializedName("content")
        var content: ArrayList<ResumeSingleDataResponse.Content> = arrayListOf(),
        @SerializedName("edit_type")
        var editType: String = "",
        @SerializedName("field_name")
        var fieldName: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("reload_api")
        var reloadApi: String = "",
        @SerializedName("text")
        var text: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("value")
        var value: String = "",
        @SerializedName("view_api")
        var viewApi: String = ""
    )
}
