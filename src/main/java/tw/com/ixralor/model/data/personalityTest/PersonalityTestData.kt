package tw.com.ixralor.model.data.personalityTest

/**
 * 性格測驗資料
 * */
data class PersonalityTestData(
    var mid: String = "",
    var osType: String = "",
    var login_key: String = "",
    var deviceID: String = ""
)
