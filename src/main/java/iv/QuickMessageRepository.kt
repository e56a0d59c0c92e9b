/*
 * Each call builds an accountForm for module "message" with an action and its fields, and sends it
 * through the matching folderApi method. singleOrError turns the stream into a Single, which fails
 * if the stream ends without emitting exactly one item.
 */
package iv

import io.reactivex.Single
import lx.accountForm
import lx.folderApi
import retrofit2.Response
import tw.com.ixralor.model.data.responseData.DeleteQuickMessageResponse
import tw.com.ixralor.model.data.responseData.GetQuickMessagesResponse
import tw.com.ixralor.model.data.responseData.QuickMessage
import tw.com.ixralor.model.data.responseData.SaveQuickMessageResponse

/** The quick message calls (module "message") for the stored account. */
object QuickMessageRepository {
    fun getQuickMessages(): Single<Response<GetQuickMessagesResponse>> =
        accountForm("message", "getQuickMessages", emptyMap()).flatMap { folderApi.getQuickMessages(it) }.singleOrError()

    fun saveQuickMessage(message: QuickMessage): Single<Response<SaveQuickMessageResponse>> =
        accountForm("message", "saveQuickMessage", mapOf("id" to message.id, "title" to message.title, "description" to message.description))
            .flatMap { folderApi.saveQuickMessage(it) }.singleOrError()

    fun deleteQuickMessage(id: String): Single<Response<DeleteQuickMessageResponse>> =
        accountForm("message", "deleteQuickMessage", mapOf("id" to id)).flatMap { folderApi.deleteQuickMessage(it) }.singleOrError()
}
