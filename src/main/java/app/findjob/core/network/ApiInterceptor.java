package app.findjob.core.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The application interceptor ApiClient puts first on its OkHttp client; it passes each call on unchanged. */
public final class ApiInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
