/*
 * Gson-mapped pair of a cyphertext and the app version; the version default reads package info via
 * the application context whenever no version is passed.
 */
package tw.com.ixralor.model.data.responseData

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.annotations.SerializedName
import tw.com.ixralor.FindJobApplication

data class CryptResponse(
    @SerializedName("cyphertext")
    var cypherText: String,

    // Defaults to the installed app's version name, or "" when it can't be read
    @SerializedName("app_version")
    var appVersion: String? = run {
        val context: Context = FindJobApplication.getContext()
        val packageManager = context.packageManager
        try {
            // Flags 0 asks for no extra details; a null versionName also yields empty.
            packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
)
