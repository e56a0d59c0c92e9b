package filter

/**
 * The job filter screen's picks while it is open (its views share them through
 * holder.ActivityViewModelHolder); the job list clears them when the filter screen has returned.
 */
object FilterState {
    @JvmField var picks: Any? = null

    @JvmStatic
    fun clear() {
        picks = null
    }
}
