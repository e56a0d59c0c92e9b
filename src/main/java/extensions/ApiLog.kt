package extensions

import timber.log.Timber

/** Logs a value a screen got from its view model: the screen, the value's name and the value. */
fun Any?.logAPIResult(screen: String, name: String) {
    Timber.d("%s %s: %s", screen, name, this)
}
