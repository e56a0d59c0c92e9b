package zp

import app.datasource.JsonLocalDataSource
import tw.com.ixralor.model.data.responseData.CheckAppMenu

/** The app's menu lists (CheckAppMenu) as last saved under "JsonMenu", read for the custom inputs. */
object AppConfigHolder {

    /** Empty lists when nothing was saved yet ("{}"). */
    @JvmStatic
    val appMenu: CheckAppMenu?
        get() {
            val source = JsonLocalDataSource.Holder.DEFAULT
            return source.gson.fromJson(source.sharedPreferences.getString("JsonMenu", "{}"), CheckAppMenu::class.java)
        }
}
