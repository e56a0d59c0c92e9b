/*
 * Gson-mapped response for editing a skill post: a login flag plus one payload holding owned and
 * wanted skill lists, method and location selections, detail text, a start and end date pair, and
 * image entries. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor for each class, which Gson can call so that absent JSON keys keep their defaults.
 */
package tw.com.ixralor.model.data.responseData

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.annotations.SerializedName
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

/**
 * 技能貼文 編輯
 */
data class SkillPostEditResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("data")
    val data: SkillPostEditData = SkillPostEditData()
) {
    /**
     * Most fields are nullable because an explicit JSON null replaces the default, so readers must
     * null-check even though the defaults are empty lists or empty objects.
     */
    data class SkillPostEditData(
        @SerializedName("own_skills")
        val ownSkills: List<SkillPostDetailResponse.SkillInfoCardDetailData.SkillStateData>? = listOf(),

        @SerializedName("learn_skills")
        val learnSkills: List<SkillPostDetailResponse.SkillInfoCardDetailData.SkillStateData>? = listOf(),

        @SerializedName("method")
        val method: ListValueData? = ListValueData(),

        @SerializedName("location")
        val location: ListValueData? = ListValueData(),

        @SerializedName("detail")
        val detail: TextValueData? = TextValueData(),

        @SerializedName("post_at")
        val postAt: PostData? = PostData(),

        @SerializedName("skill_images")
        val skillImages: List<SkillImageData>? = listOf()
    ) {
        /**
         * Holds selected values plus a display text; the Compose class below keeps the same pair
         * as observable snapshot state for editing UI.
         */
        data class ListValueData(
            @SerializedName("value")
            val value: ArrayList<String>? = arrayListOf(),

            // 可變更
            @SerializedName("text")
            var text: String? = ""
        )

        // UI state holder for a list value and its text
        data class ComposeListValueData(
            val value: SnapshotStateList<String> = SnapshotStateList(),
            val text: MutableState<String> = mutableStateOf("")
        )

        // start / end date
        data class PostData(
            @SerializedName("start_date")
            val startDate: TextValueData = TextValueData(),

            @SerializedName("end_date")
            val endDate: TextValueData = TextValueData()
        )

        // text value data
        data class TextValueData(
            @SerializedName("value")
            val value: String = "",

            @SerializedName("text")
            val text: String = ""
        ) {
            /**
             * For value "1" and text "Online" this yields "TextValueData(value=1, text=Online)".
             */
            override fun toString(): String {
                return "TextValueData(value=$value, text=$text)"
            }
        }

        // 圖片 data
        data class SkillImageData(
            @SerializedName("image_id")
            val imageId: String = "",

            @SerializedName("image_url")
            val imageUrl: String = ""
        ) {
            /**
             * Output uses the simple class name, e.g. "SkillImageData(imageId=5, imageUrl=...)".
             */
            override fun toString(): String {
                return "SkillImageData(imageId=$imageId, imageUrl=$imageUrl)"
            }
        }
    }
}
