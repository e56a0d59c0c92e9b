package app.api;

import app.findjob.core.data.config.ServerConfig;
import app.findjob.core.network.ApiInterceptor;

import i2.e.c.c0.o;
import i2.e.c.j;
import i2.e.c.x;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import m2.l0.c_2;
import m2.l0.i.f;
import m2.y;

import p2.b0;
import p2.c0.a.h;
import p2.u;
import p2.z;

public final class ApiClient {
    public static final ApiClient INSTANCE;
    public static FindJobApi api;
    public static z retrofit;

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
            // This one trust manager feeds both the socket factory and bVar.n below, so the two
            // stay consistent.
            final X509TrustManager[] x509TrustManagerArr = {trustManager};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, x509TrustManagerArr, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            m2.m0.a loggingInterceptor = new m2.m0.a();
            m2.m0.a.a_2 level = m2.m0.a.a_2.BODY;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            loggingInterceptor.c = level;
            y.b bVar = new y.b();
            bVar.e.add(new ApiInterceptor());
            // These three fields each get a value of 5 seconds.
            bVar.y_2 = c_2.a("timeout", 5L, TimeUnit.SECONDS);
            bVar.z = c_2.a("timeout", 5L, TimeUnit.SECONDS);
            bVar.A = c_2.a("timeout", 5L, TimeUnit.SECONDS);
            bVar.w = false;
            if (socketFactory == null) {
                throw new NullPointerException("sslSocketFactory == null");
            }
            bVar.m_2 = socketFactory;
            bVar.n = f.a_4.a(x509TrustManagerArr[0]);
            ServerConfig.Environment environment = ServerConfig.Environment.INSTANCE;
            String baseUrl = ServerConfig.Environment.Host.current.getBaseUrl();

            // Gson instance used by the converter factory
            o excluder = o.g;
            x longSerializationPolicy = x.DEFAULT;
            i2.e.c.c_2 fieldNamingPolicy = i2.e.c.c_2.IDENTITY;
            HashMap instanceCreators = new HashMap<>();
            ArrayList factories = new ArrayList<>();
            ArrayList hierarchyFactories = new ArrayList<>();
            // Both source lists are empty, so the capacity is 0 + 0 + 3 = 3 and gsonFactories
            // stays empty. If entries are added, the normal factories go in reversed, followed by
            // the hierarchy factories reversed.
            int factoryCount = hierarchyFactories.size() + factories.size() + 3;
            ArrayList gsonFactories = new ArrayList<>(factoryCount);
            gsonFactories.addAll(factories);
            Collections.reverse(gsonFactories);
            ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            gsonFactories.addAll(reversedHierarchyFactories);
            j gson = new j(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, true, false, longSerializationPolicy, gsonFactories);
            final y yVar = new y(bVar);

            // Retrofit instance for the API base URL
            u platform = u.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            b0.a(baseUrl, "baseUrl == null");
            m2.u.a urlBuilder = new m2.u.a();
            urlBuilder.a(null, baseUrl);
            m2.u httpUrl = urlBuilder.a();
            b0.a(httpUrl, "baseUrl == null");
            List<String> pathSegments = httpUrl.f;
            // The parsed URL's last path segment must be the empty string, which the message ties
            // to the base URL ending in "/". A URL that fails this check stops class
            // initialisation.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            p2.d0.a.a converterFactory = new p2.d0.a.a(gson);
            b0.a(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            h callAdapterFactory = new h(null, false);
            b0.a(callAdapterFactory, "factory == null");
            callAdapterFactories.add(callAdapterFactory);
            b0.a(yVar, "client == null");
            b0.a(yVar, "factory == null");
            Executor callbackExecutor = platform.a();
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            allCallAdapterFactories.addAll(platform.a(callbackExecutor));
            // With the one factory added above, this comes to platform.c() + 2 slots. The order is
            // p2.a first, then the factory built from j, then the platform ones.
            int converterCount = platform.c() + (converterFactories.size() + 1);
            ArrayList allConverterFactories = new ArrayList<>(converterCount);
            allConverterFactories.add(new p2.a());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.b());
            // The lists are handed over as read-only views, so nothing can modify them through the
            // z instance.
            List unmodifiableConverters = Collections.unmodifiableList(allConverterFactories);
            List unmodifiableCallAdapters = Collections.unmodifiableList(allCallAdapterFactories);
            z retrofitInstance = new z(yVar, httpUrl, unmodifiableConverters, unmodifiableCallAdapters, callbackExecutor, false);
            retrofit = retrofitInstance;

            // Validates the service interface and creates its proxy
            if (!FindJobApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            if (FindJobApi.class.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }
            if (retrofitInstance.f) {
                u methodPlatform = u.a;
                for (Method method : FindJobApi.class.getDeclaredMethods()) {
                    if (!methodPlatform.a(method)) {
                        retrofitInstance.a(method);
                    }
                }
            }
            // Every call on api is dispatched through p2.y with this retrofitInstance.
            Object apiService = Proxy.newProxyInstance(FindJobApi.class.getClassLoader(), new Class<?>[]{FindJobApi.class}, new p2.y(retrofitInstance, FindJobApi.class));
            api = (FindJobApi) apiService;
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
