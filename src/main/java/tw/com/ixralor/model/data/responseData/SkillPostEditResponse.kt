package tw.com.ixralor.model.data.responseData

import androidx.compose.runtime.snapshots.SnapshotStateList as u_2
import com.google.gson.annotations.SerializedName as b_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState as j1_2

/**
 * 技能貼文 編輯
 */
data class SkillPostEditResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,

    @b_2("data")
    val data: SkillPostEditData = SkillPostEditData()
) {
    /**
     * Every field is nullable, so callers must still handle null even though each one defaults to
     * an empty list or an empty object.
     */
    data class SkillPostEditData(
        @b_2("own_skills")
        val ownSkills: List<SkillPostDetailResponse.SkillInfoCardDetailData.SkillStateData>? = listOf(),

        @b_2("learn_skills")
        val learnSkills: List<SkillPostDetailResponse.SkillInfoCardDetailData.SkillStateData>? = listOf(),

        @b_2("method")
        val method: ListValueData? = ListValueData(),

        @b_2("location")
        val location: ListValueData? = ListValueData(),

        @b_2("detail")
        val detail: TextValueData? = TextValueData(),

        @b_2("post_at")
        val postAt: PostData? = PostData(),

        @b_2("skill_images")
        val skillImages: List<SkillImageData>? = listOf()
    ) {
        /**
         * Because text is part of equals and hashCode, changing it alters the hash of an instance
         * already stored in a hash-based set or map.
         */
        data class ListValueData(
            @b_2("value")
            val value: ArrayList<String>? = arrayListOf(),

            // 可變更
            @b_2("text")
            var text: String? = ""
        )

        // UI state holder for a list value and its text
        data class ComposeListValueData(
            val value: u_2<String> = u_2(),
            val text: j1_2<String> = mutableStateOf("")
        )

        // start / end date
        data class PostData(
            @b_2("start_date")
            val startDate: TextValueData = TextValueData(),

            @b_2("end_date")
            val endDate: TextValueData = TextValueData()
        )

        // text value data
        data class TextValueData(
            @b_2("value")
            val value: String = "",

            @b_2("text")
            val text: String = ""
        ) {
            /**
             * Prints both fields, e.g. value=1, text=A gives TextValueData(value=1, text=A).
             */
            override fun toString(): String {
                return "TextValueData(value=$value, text=$text)"
            }
        }

        // 圖片 data
        data class SkillImageData(
            @b_2("image_id")
            val imageId: String = "",

            @b_2("image_url")
            val imageUrl: String = ""
        ) {
            /**
             * An empty imageId prints as SkillImageData(imageId=, imageUrl=...).
             */
            override fun toString(): String {
                return "SkillImageData(imageId=$imageId, imageUrl=$imageUrl)"
            }
        }
    }
}
