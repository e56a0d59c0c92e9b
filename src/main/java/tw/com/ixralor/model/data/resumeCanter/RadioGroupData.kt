/*
 * Pairs a title with a mutable list of MenuOptionData choices.
 */
package tw.com.ixralor.model.data.resumeCanter

data class RadioGroupData(
    var title: String = "",
    var group: ArrayList<MenuOptionData> = arrayListOf()
)
