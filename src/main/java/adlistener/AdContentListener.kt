package adlistener

import tw.com.ixralor.model.data.responseData.ADContent

/** Told when the shown text ad is tapped. */
interface AdContentListener {
    fun onAdClick(data: ADContent)
}
