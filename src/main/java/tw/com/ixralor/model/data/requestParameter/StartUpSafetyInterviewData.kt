package tw.com.ixralor.model.data.requestParameter

/**
 * 開口跟我選 - 上架前安心面試網安檢用 Request POJO
 */
data class StartUpSafetyInterviewData(
    /**
     * * String
     * */
    var jobId:String="",
    /**
     * * String
     * */
    var interviewTime:String="",
    /**
     * * String
     * */
    var interviewArea:String="",
    /**
     * * String
     * */
    var interviewAddress:String="",
    /**
     * * String
     * */
    var interviewRemark:String=""
){

}
