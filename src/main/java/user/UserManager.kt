package user

import android.content.SharedPreferences
import app.datasource.AccountLocalDataSource
import repo.Profile

/** The signed-in member as AutoLoginUrl sees it: the stored account's member id, and the profile a verified token signs in. */
object UserManager {
    class UserInfo(val mId: String)

    var userState: Profile? = null
        private set

    fun getUserInfo(): UserInfo =
        UserInfo(AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.getString("mId", "") ?: "")

    /** Keeps the member id and token group a verified token came with in the given preferences. */
    fun updateUserInformation(mId: String, autoTokenGroup: String, preferences: SharedPreferences) {
        preferences.edit().putString("mId", mId).putString("autoTokenGroup", autoTokenGroup).apply()
    }

    fun setUserState(profile: Profile) {
        userState = profile
    }
}
