package ve

import android.content.Context
import kotlin.reflect.KProperty
import tw.com.ixralor.FindJobApplication

/**
 * A value kept in the private preferences file [name] under [key]; FollowPage keeps its
 * "shown once" flag in it. Boolean, Int, Long, Float and String values are written.
 */
class PreferenceProperty<T>(val name: String, val key: String, val default: T) {

    fun setValue(property: KProperty<*>, value: T) {
        val editor = FindJobApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
