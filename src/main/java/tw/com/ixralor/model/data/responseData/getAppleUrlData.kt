package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b

data class getAppleUrlData(@b("url")
                           val url: String = "")
