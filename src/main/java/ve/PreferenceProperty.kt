package ve

import android.content.Context
import kotlin.reflect.KProperty
import tw.com.ixralor.FindJobApplication

/**
 * A value kept in the private preferences file [name] under [key]; FollowPage keeps its
 * "shown once" flag in it. Boolean, Int, Long, Float and String values are written. Kotlin screens
 * use it as a property delegate (imported as BooleanPreference); the type of [default] picks how
 * the stored value is read.
 */
class PreferenceProperty<T>(val name: String, val key: String, val default: T) {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val preferences = FindJobApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)
        return when (default) {
            is Boolean -> preferences.getBoolean(key, default)
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            else -> preferences.getString(key, default.toString())
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(property, value)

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
