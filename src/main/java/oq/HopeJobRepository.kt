package oq

import lx.folderApi
import tw.com.ixralor.model.retrofitManager.FindJobAPI

/**
 * The resume screens' repository: its client hands them the resume calls of the shared client
 * (retrofitManager.FindJobAPI); the screens build the forms.
 */
open class HopeJobRepository {
    val apiClient = Client()

    class Client {
        val service: FindJobAPI
            get() = folderApi
    }
}
