package tw.com.ixralor.model.data.requestParameter

/**
 * 儲存工作條件使用的 requestParameter
 */
data class SaveConditionData(

    var action: String = "",
    var apiName: String = "",
    var mID: String = "",
    var loginKey: String = "",
    var deviceID: String = "",
    var resumeID: String = "",

    var hopeJobName: String = "",
    var jobChooseStr: String = "",
    var jobDescView: String = "",
    var grade: String = "",
    var dispatch: String = "",

    var workPeriod: String = "",
    var locationChooseStr: String = "",
    var industryChooseStr: String = "",
    var vacation: String = "",
    var hopePayment: String = "",

    var currentPaymentView: String = "",
    var workStart: String = "",
    var identityStatus: String = "",
    var t1: String = "",
    var t2: String = "",

    var t3: String = "",
    var disabledBook: String = "", //身心障礙手冊
    var disabledTool: String = ""
)
