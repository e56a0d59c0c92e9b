/*
 * Groups WhereSetDataList entries with a show flag that defaults to false.
 */
package tw.com.ixralor.model.data.responseData

data class WhereSetData(val data:ArrayList<WhereSetDataList> = ArrayList(),var show:Boolean = false)
