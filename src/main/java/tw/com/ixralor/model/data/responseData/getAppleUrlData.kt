package tw.com.ixralor.model.data.responseData

import i2.e.c.b0.b

data class getAppleUrlData(@b("url")
                           val url: String = "")
