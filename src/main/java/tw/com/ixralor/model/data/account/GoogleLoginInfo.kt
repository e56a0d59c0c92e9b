package tw.com.ixralor.model.data.account

/**
 * 紀錄Google用戶資訊
 * */
data class GoogleLoginInfo(
    var id: String = "",
    var name: String = "",
    var email: String = "",
    var photoUrl: String = ""
)
