/*
 * Holds resume cloud details as three strings: a deadline, a pincode and a qrcode value. Each is
 * empty when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumeCloudData(
    @SerializedName("deadline")
    val deadline: String = "",

    @SerializedName("pincode")
    val pincode: String = "",

    @SerializedName("qrcode")
    val qrcode: String = ""
)
