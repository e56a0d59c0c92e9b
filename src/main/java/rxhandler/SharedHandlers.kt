package rxhandler

import timber.log.Timber

/** Error handlers of background requests whose failure the screen doesn't show: they are logged. */
object SharedHandlers {
    @JvmField val checkSubscribeErrorHandler: (Throwable) -> Unit = { Timber.e(it) }
    @JvmField val syncErrorHandler: (Throwable) -> Unit = { Timber.e(it) }
}
