package joblist

import tw.com.ixralor.model.data.responseData.AD

/** A list's ad rows (adType: the row's position, 6, 25 or 51): one was tapped, one was shown. */
interface AdActionListener {
    fun onAdSelected(adType: Int, ads: AD)

    fun onAdViewed(adType: Int, ad: AD)
}
