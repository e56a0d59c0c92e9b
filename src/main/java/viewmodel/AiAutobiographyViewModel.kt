package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import tw.com.ixralor.model.data.responseData.GPTBiographyStep3Result

/**
 * The AI autobiography state the resume screens share (one instance for the app): the text the AI
 * wrote for the long-text input, and where to go next with which resume and field.
 */
class AiAutobiographyViewModel private constructor(application: Application) : AndroidViewModel(application) {
    /** The AI's text for the field open in the long-text input. */
    val bigInputResult = MutableLiveData<GPTBiographyStep3Result>()
    /** The page to go to next ("RESUME_EDIT", "AI_AUTOBIOGRAPHY"), with its resume id and field name. */
    val event = MutableLiveData<Triple<String, String, String>>()

    fun putEventAndGo(resumeId: String, page: String, fieldName: String) {
        event.value = Triple(resumeId, page, fieldName)
    }

    companion object {
        @Volatile
        private var instance: AiAutobiographyViewModel? = null

        fun getInstance(application: Application): AiAutobiographyViewModel =
            instance ?: synchronized(this) { instance ?: AiAutobiographyViewModel(application).also { instance = it } }
    }
}
