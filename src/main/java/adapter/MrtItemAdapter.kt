package adapter

import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The stations of one MRT line; picked stations show selected. */
class MrtItemAdapter : TextRowAdapter() {
    var data: ArrayList<Data> = ArrayList()
    var keyValueMap: HashMap<String, String> = HashMap()

    override fun rows(): List<SearchResponseData> = data.map { SearchResponseData(it.text, it.value) }

    override fun isPicked(row: SearchResponseData): Boolean = keyValueMap.containsKey(row.value)
}
