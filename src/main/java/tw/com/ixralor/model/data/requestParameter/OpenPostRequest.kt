package tw.com.ixralor.model.data.requestParameter

/**
 * 開啟動態貼文
 *
 * @property postId 動態貼文 ID
 * @property expireAt 限時動態的截止時間
 */
data class OpenPostRequest(
    val postId: String,
    val expireAt: String
)
