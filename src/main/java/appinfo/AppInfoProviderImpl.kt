package appinfo

import android.content.Context
import tw.com.ixralor.FindJobApplication

/** Gives view models the application context (for system settings such as notifications). */
class AppInfoProviderImpl {
    class ContextHolder(val context: Context)

    val contextHolder = ContextHolder(FindJobApplication.getAppContext())
}
