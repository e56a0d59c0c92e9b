/*
 * Personality test result; Gson maps JSON keys straight to these snake_case property names.
 */
package tw.com.ixralor.model.data.responseData

data class PersonalityTestResponse(
    var is_login: Boolean = false,
    var mbti_style: String = "",
    var mbti_url: String = "",
    var mbti_content_text: String = "",
    var mbti_image_url: String = "",
    var mbti_code_text: String = ""
)
