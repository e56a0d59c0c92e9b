package viewmodel

import lx.folderApi
import tw.com.ixralor.model.retrofitManager.FindJobAPI

/** The resume item screens' API (retrofitManager.FindJobAPI on the shared client), as their view models reach it. */
class ResumeItemRepository {
    val apiClient = Client()

    class Client {
        val service: FindJobAPI
            get() = folderApi
    }
}
