package adapter

import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.model.data.responseData.SearchResponseData

/** The MRT lines, each line's name followed by its stations; picked stations show selected. */
class MrtAdapter : TextRowAdapter() {
    var mrtData: ArrayList<ListDataType<Data>> = ArrayList()
    var keyValueMap: HashMap<String, String> = HashMap()

    override fun rows(): List<SearchResponseData> = mrtData.flatMap { line ->
        listOf(SearchResponseData(line.text)) + line.list.map { SearchResponseData(it.text, it.value) }
    }

    override fun isPicked(row: SearchResponseData): Boolean = keyValueMap.containsKey(row.value)
}
