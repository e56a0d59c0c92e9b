package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AdvertisementsModel(
    @b_2("data")   var data:   ArrayList<Advertisement> = ArrayList()
)
