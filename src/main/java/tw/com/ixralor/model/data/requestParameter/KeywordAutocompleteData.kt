/*
 * Holds one mutable keyword string, empty by default, with data-class equality and copy.
 */
package tw.com.ixralor.model.data.requestParameter

data class KeywordAutocompleteData (
    var keyword: String = ""
)
