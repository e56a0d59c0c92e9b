package request

import okhttp3.MultipartBody
import viewmodel.ResumeItemRepository

/** The form of an API call made on a view model's client. */
object ApiRequests {
    @JvmStatic
    fun newFormBuilder(client: ResumeItemRepository.Client): MultipartBody.Builder = MultipartBody.Builder()
}
