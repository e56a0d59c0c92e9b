package app.api;

import app.findjob.core.data.config.ServerConfig;
import app.findjob.core.network.ApiInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final ApiClient INSTANCE;
    public static FindJobApi api;
    public static Retrofit retrofit;

    static {
        try {
            INSTANCE = new ApiClient();
            // Platform default trust manager, so server certificates are validated
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            // This one trust manager feeds both the socket factory and the client's certificate
            // checks below, so the two stay consistent.
            final X509TrustManager[] x509TrustManagerArr = {trustManager};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, x509TrustManagerArr, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            loggingInterceptor.setLevel(level);
            OkHttpClient.Builder bVar = new OkHttpClient.Builder();
            bVar.addInterceptor(new ApiInterceptor());
            // These three timeouts each get a value of 5 seconds.
            bVar.connectTimeout(5L, TimeUnit.SECONDS);
            bVar.readTimeout(5L, TimeUnit.SECONDS);
            bVar.writeTimeout(5L, TimeUnit.SECONDS);
            bVar.retryOnConnectionFailure(false);
            bVar.sslSocketFactory(socketFactory, x509TrustManagerArr[0]);
            ServerConfig.Environment environment = ServerConfig.Environment.INSTANCE;
            String baseUrl = ServerConfig.Environment.Host.current.getBaseUrl();

            // Gson instance used by the converter factory: the defaults, lenient.
            Gson gson = new GsonBuilder().setLenient().create();
            final OkHttpClient yVar = bVar.build();

            // Retrofit instance for the API base URL. The builder refuses a base URL that does not
            // end in "/", which stops class initialisation.
            Retrofit retrofitInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(yVar)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofit = retrofitInstance;

            // Validates the service interface and creates its proxy
            api = retrofitInstance.create(FindJobApi.class);
        } catch (Throwable th) {
            // A Throwable other than an Error leaving a static initializer surfaces as
            // ExceptionInInitializerError. Later uses of ApiClient then fail with
            // NoClassDefFoundError.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
