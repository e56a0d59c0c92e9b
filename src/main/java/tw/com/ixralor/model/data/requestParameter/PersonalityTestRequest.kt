/*
 * Carries a login flag and MBTI result strings; every field is mutable, with a false or empty
 * default.
 */
package tw.com.ixralor.model.data.requestParameter

data class PersonalityTestRequest (
    var is_login: Boolean = false,// true:登入，false:尚未登入
    var mbti_style: String = "",
    var mbti_url: String = "",
    var mbti_content_text: String = "",
    var mbti_image_url: String = "",
    var mbti_code_text: String = "",
)
