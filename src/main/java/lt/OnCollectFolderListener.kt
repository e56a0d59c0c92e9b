package lt

/** Told which folder row was tapped (its id as text). */
interface OnCollectFolderListener {
    fun onFolderClick(id: String)
}
