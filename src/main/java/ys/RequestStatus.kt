package ys

/** How a request of the AI autobiography ended. */
enum class RequestStatus { SUCCESS, FAILURE }
