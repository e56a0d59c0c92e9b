/*
 * Logs each HTTP exchange that passes through the OkHttp chain. Before forwarding, it logs the
 * URL, the connection and the headers; for a POST with a form body it also logs the encoded
 * fields. After the chain returns, it logs the response URL, up to 1 MiB of body text and the
 * elapsed nanoseconds.
 */
package app.network.logging

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import timber.log.Timber

class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // The chain must be OkHttp's RealInterceptorChain so that connection() can be reached; any
        // other Chain implementation throws ClassCastException here.
        val chainImpl = chain as RealInterceptorChain

        // Transmit data
        val request = chainImpl.request()
        // The start time is taken before the request logging, so the logged duration includes the
        // time spent building these log messages.
        val requestStartTime = System.nanoTime()

        if ("POST" == request.method) {
            val formBodyBuilder = StringBuilder()
            val body = request.body

            if (body is FormBody) {
                for (index in 0 until body.size) {
                    // For example, fields a=1 and b=2 build "a=1,b=2,", and the step below trims
                    // this to "a=1,b=2".
                    formBodyBuilder.append("${body.encodedName(index)}=${body.encodedValue(index)},")
                }
                // Drop the trailing comma
                if (formBodyBuilder.isNotEmpty()) {
                    // An empty form leaves the builder empty, so the trim is skipped and the
                    // message simply ends with the separator.
                    formBodyBuilder.delete(formBodyBuilder.length - 1, formBodyBuilder.length)
                }
                val msg = "發送資料" +
                        request.url + " ," +
                        chainImpl.connection() + ", " +
                        request.headers + " ," +
                        formBodyBuilder
                Timber.d(msg)
            }

        } else {
            Timber.d("${request.url} ," +
                    "${chainImpl.connection()}, " +
                    request.headers)
        }

        // Send the request and wait for the response
        val response = chainImpl.proceed(request)

        val responseEndTime = System.nanoTime()
        // peekBody copies at most 1,048,576 bytes without consuming the real body, so the caller
        // can still read the response returned below.
        val responseBody = response.peekBody(1_048_576L)

        // The last field is the elapsed time in nanoseconds.
        Timber.d("${"接收資料"}${response.request.url}" +
                " ,${responseBody.string()}, " +
                "${(responseEndTime - requestStartTime)}")

        return response
    }
}
