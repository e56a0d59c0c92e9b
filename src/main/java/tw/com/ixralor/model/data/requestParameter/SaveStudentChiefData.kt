package tw.com.ixralor.model.data.requestParameter

/**
 * Only resumeId must be passed; chiefId defaults to "0", not blank.
 */
data class SaveStudentChiefData(
    val resumeId: String, //履歷代號
    val chiefId: String = "0", //擔任要職代號
    val school: String = "",  //就讀學校
    val title: String = "", //擔任學校內外的要職名稱
    val duringStart: String = "", //擔任要職開始時間
    val duringEnd: String = "", //擔任要職結束時間
    val content: String = "" //擔任要職工作內容
)
