/*
 * Immutable parameters for requesting a skill post's messages one page at a time.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * All four values, including the paging numbers, are Strings with no defaults.
 */
data class SkillMessagesRequest(
        /**
         * 貼文ID
         */
        val postId: String,

        /**
         * 接收者ID
         */
        val receiverId: String,

        /**
         * 頁數
         */
        val page: String,

        /**
         * 每頁筆數
         */
        val perPage: String
)
