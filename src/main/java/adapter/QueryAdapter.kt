package adapter

import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The stations whose name holds the typed query; picked stations show selected. */
class QueryAdapter : TextRowAdapter() {
    var data: List<Data> = ArrayList()
    var keyValuePairs: HashMap<String, String> = HashMap()

    override fun rows(): List<SearchResponseData> = data.map { SearchResponseData(it.text, it.value) }

    override fun isPicked(row: SearchResponseData): Boolean = keyValuePairs.containsKey(row.value)
}
