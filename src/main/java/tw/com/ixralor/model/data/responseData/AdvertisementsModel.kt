package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import qh.b_2

@Keep
data class AdvertisementsModel(
    @b_2("data")   var data:   ArrayList<Advertisement> = ArrayList()
)
