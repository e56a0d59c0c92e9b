package callback

/** Told when a search result / menu row (code value, display text) is picked. */
interface OnSearchResultItemSelected {
    fun onItemSelected(value: String, text: String)
}
