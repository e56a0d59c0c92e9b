package callbacks

/** A list row's tap: the row's edit action ("action:item") and its position. */
interface ResumeItemCallback {
    fun startEdit(editApi: String, position: Int)
}
