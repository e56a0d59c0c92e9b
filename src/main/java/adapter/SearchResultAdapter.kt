package adapter

import tw.com.ixralor.model.data.responseData.SearchResponseData

/** Search results (isQueryListAdapter: the rows are query suggestions); picked rows show selected. */
class SearchResultAdapter : TextRowAdapter() {
    var isQueryListAdapter: Boolean = true
    var data: ArrayList<SearchResponseData> = ArrayList()
    var keyValuePairs: HashMap<String, String> = HashMap()

    override fun rows(): List<SearchResponseData> = data

    override fun isPicked(row: SearchResponseData): Boolean = keyValuePairs.containsKey(row.value)
}
