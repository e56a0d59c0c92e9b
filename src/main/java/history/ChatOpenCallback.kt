package history

/** Opens the inquiry room of a search result. */
interface ChatOpenCallback {
    fun openChat(jobId: String, groupId: String)
}
