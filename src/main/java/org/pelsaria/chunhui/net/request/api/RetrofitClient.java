/*
 * Builds one Retrofit instance on first use and makes API services from it. Every request passes
 * an interceptor that may send news-platform hosts to the configured server; bodies are read as
 * plain strings, and callbacks are posted to the main thread.
 */
package org.pelsaria.chunhui.net.request.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    /**
     * The setting that points requests for the news platform's hosts at another "host:port", such
     * as the stand-in server on 127.0.0.1 (a system property, else the environment's
     * NEWSPLATFORM_SERVER); unset, the addresses in the code stand.
     */
    public static final String SERVER_SETTING = "newsplatform.server";
    public static final String PLATFORM_HOST = "newsplatform.example";

    private static Retrofit retrofit;

    public static synchronized <T> T create(Class<T> service) {
        // create is synchronized, so concurrent first calls still build one instance.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The setting is read per request, so setting it later takes effect without
                    // rebuilding.
                    return chain.proceed(chain.request().newBuilder().url(platformUrl(chain.request().url())).build());
                }
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://h5." + PLATFORM_HOST + "/")
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit.create(service);
    }

    private static HttpUrl platformUrl(HttpUrl url) {
        // The system property wins; the environment variable is only the fallback.
        String server = System.getProperty(SERVER_SETTING, System.getenv("NEWSPLATFORM_SERVER"));
        // Hosts ending in PLATFORM_HOST, such as its h5 subdomain, are rewritten; other hosts go
        // through untouched.
        if (server == null || !url.host().endsWith(PLATFORM_HOST)) {
            return url;
        }
        HttpUrl to = HttpUrl.get("http://" + server);
        // Only scheme, host and port change: with the setting host:8080 a request keeps its path
        // and query but goes over http to that host on port 8080, and a setting without a port
        // gives port 80.
        return url.newBuilder().scheme("http").host(to.host()).port(to.port()).build();
    }
}
