package api

import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType
import zp.AppConfigHolder

/** The saved app menu's location and job type lists (empty when no menu was saved yet). */
object ApiRequestBuilder {

    @JvmStatic
    fun getLocations(): ArrayList<ListDataType<Data>> = AppConfigHolder.appMenu?.locations ?: ArrayList()

    @JvmStatic
    val htListType: ArrayList<ListDataType<Data>>
        get() = AppConfigHolder.appMenu?.jobType ?: ArrayList()
}
