package session

import app.datasource.AccountLocalDataSource

/**
 * The signed-in member's auto-login token ("" when none is held), kept with the stored account:
 * the login screen fetches it on a sign-in and AutoLoginUrl verifies it before it opens a link.
 */
object TokenHolder {
    var autoLoginToken: String
        get() = AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.getString("autoLoginToken", "") ?: ""
        set(value) {
            AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().putString("autoLoginToken", value).apply()
        }
}
