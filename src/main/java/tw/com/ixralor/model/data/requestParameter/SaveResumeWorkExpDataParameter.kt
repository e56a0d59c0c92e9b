package tw.com.ixralor.model.data.requestParameter

/**
 * Every field defaults to an empty string and is mutable, so a blank record can be built first and
 * filled in; counts, dates and salaries are text too.
 */
data class SaveResumeWorkExpDataParameter(
    var resumeId: String = "", //歷程ID，沒有時可空白
    var experienceId: String = "",  //經歷ID，沒有時可空白
    var company: String = "",  //公司名稱
    var scale: String = "",  //公司規模
    var industry: String = "", //產業別代碼
    var jobType: String = "",  //職務類別代碼
    var jobGrade: String = "",  //職務等級
    var jobName: String = "",  //職稱
    var manageNum: String = "", //管理人數
    var duringStart: String = "",  //經歷開始時間
    var duringEnd: String = "",  //經歷結束時間
    var monthlySalary: String = "",  //月薪資
    var isHiddenSalary: String = "", //是否隱藏薪資
    var annualSalary: String = "", //年薪資
    var content: String = "" //工作內容
)
