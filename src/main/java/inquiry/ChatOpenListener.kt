package inquiry

/** Offers a search result's options (pin or unpin, delete). */
interface ChatOpenListener {
    fun showStickyOptions(jobId: String, groupId: String, isPinned: Boolean)
}
