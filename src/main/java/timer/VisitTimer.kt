package timer

/** A screen's visit: pauseTime is when it last left the foreground (0 while it is shown). */
class VisitTimer {
    var pauseTime = 0L

    fun resume() {
        pauseTime = 0L
    }
}
