package member

import android.content.Context
import app.datasource.AccountLocalDataSource
import app.version2.CheckVersionManager
import tw.com.ixralor.FindJobApplication
import tw.com.ixralor.model.data.account.AccountData

/**
 * The member as the job list sees it: the stored account, the email given for job subscriptions
 * (kept when the member isn't signed in), and the collected, viewed and applied job ids.
 */
class UserManager private constructor() {
    val userInfo: AccountData
        get() = AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet()

    private val preferences
        get() = FindJobApplication.getAppContext().getSharedPreferences("tw.com.ixralor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)

    fun getSubscribeEmail(): String = preferences.getString("subscribeEmail", "") ?: ""

    fun setSubscribeEmail(email: String) {
        preferences.edit().putString("subscribeEmail", email).apply()
    }

    /** Conditions the member subscribed from the job list (their keys, kept on the device). */
    fun isSubscribed(conditionKey: String) = preferences.getStringSet("subscribedConditions", emptySet())!!.contains(conditionKey)

    fun setSubscribed(conditionKey: String) {
        val keys = preferences.getStringSet("subscribedConditions", emptySet())!!.toMutableSet()
        keys.add(conditionKey)
        preferences.edit().putStringSet("subscribedConditions", keys).apply()
    }

    fun isCollected(jobId: Int) = CheckVersionManager.Holder.instance.isCollected(jobId)

    fun isViewed(jobId: Int) = CheckVersionManager.Holder.instance.isViewed(jobId)

    fun isApplied(jobId: Int) = CheckVersionManager.Holder.instance.isApplied(jobId)

    companion object {
        @JvmStatic val instance = UserManager()
    }
}
