package repository

import app.api.ApiClient
import app.api.FindJobApi

/** The repository the later (Koin) screens get: its client hands them the shared FindJobApi. */
class ApiRepositoryImpl {
    val apiClient = Client()

    class Client {
        val service: FindJobApi
            get() = ApiClient.api
    }
}
