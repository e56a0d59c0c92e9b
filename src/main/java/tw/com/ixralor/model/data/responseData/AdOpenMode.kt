/*
 * Open mode that Gson decodes from the JSON string codes "1" or "2".
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 打開方式
 */
enum class AdOpenMode {
    @SerializedName("1")
    IN,

    @SerializedName("2")
    OUT
}
