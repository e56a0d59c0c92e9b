package account

import app.datasource.AccountLocalDataSource
import tw.com.ixralor.model.data.account.PushSettingsData

/** The signed-in member's stored settings, read from the local account store. */
object AccountHolder {
    /** The stored push settings (what the screens read of the account). */
    @JvmStatic
    fun getAccount(): PushSettingsData = AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet().pushSettings
}
