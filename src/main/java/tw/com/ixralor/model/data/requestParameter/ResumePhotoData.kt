package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName

/**
 * 履歷照片
 *
 * @property noData 0:異常 or 查無資料, 1:取得資料
 * @property photo_path 大頭照位址
 * @property result 回傳訊息
 * @property msg 回傳訊息
 */
data class ResumePhotoData(
    @SerializedName(value = "noData")
    val noData: String = "",

    @SerializedName(value = "photo_path")
    val photo_path: String = "",

    @SerializedName(value = "result")
    val result: String = "",
    @SerializedName(value = "msg")
    val msg: String = "",
)
