package ap

import timber.log.Timber

/** The company screens' debug trace: d() marks the step in the debug log (Timber, planted in debug builds only). */
object LogUtil {
    @JvmStatic
    fun d() {
        Timber.d("company info step")
    }
}
