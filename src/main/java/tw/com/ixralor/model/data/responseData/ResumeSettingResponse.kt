/*
 * Holds five string fields of a resume setting reply, each defaulting to empty.
 */
package tw.com.ixralor.model.data.responseData

data class ResumeSettingResponse(
        var result:String = "",
        var msg:String = "",
        var noData:String = "",
        var type:String = "",
        var status:String = ""
)
