/*
 * Builds one shared Retrofit instance and caches the API proxies it creates. init must run before
 * getApiService, because mRetrofit is assigned only there. Calling init again rebuilds the client
 * and clears cached proxies, so later lookups use the new instance.
 */
package top.torrovio.foundation.datasource.network;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import top.torrovio.foundation.BuildConfig;
import top.torrovio.foundation.datasource.network.interceptor.BaseInterceptor;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.datasource.network.interceptor.CookieInterceptor;
import top.torrovio.foundation.datasource.network.interceptor.HttpLogger;
import top.torrovio.foundation.service.ServiceFactory;

/**
 * Retrofit 单例：公共请求头、登录凭证、Cookie、BaseUrl 切换、日志
 */
public class NetWorkManager {

    private static final NetWorkManager INSTANCE = new NetWorkManager();

    /**
     * Keyed by API interface class; ConcurrentHashMap allows lookups from several threads.
     */
    private final Map<Class<?>, Object> mApiServices = new ConcurrentHashMap<>();
    private Retrofit mRetrofit;

    private NetWorkManager() { }

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs headers and bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order added: base, auth and community header, cookie, base-URL
        // switch, then logging. Because logging is last, it sees the headers the earlier
        // interceptors added. Connect and read time out after 15 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new BaseInterceptor(application))
                .addInterceptor(chain -> {
                    // 与 H5 页面一致：登录凭证与当前小区
                    Request.Builder builder = chain.request().newBuilder();
                    // Values are read per request, so login, logout or a community change applies
                    // to the next call without rebuilding the client. Authorization is added only
                    // when signed in.
                    if (ServiceFactory.getInstance().getAccountService().isLogin()) {
                        builder.header("Authorization", "Bearer " + ServiceFactory.getInstance().getAccountService().getToken());
                    }
                    // Always sent and replaces any existing header of that name; with
                    // ICommunityService and no saved id it carries -1.
                    builder.header("Community-Id", String.valueOf(ServiceFactory.getInstance().getCommunityService().getCommunityId()));
                    return chain.proceed(builder.build());
                })
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        // Relative API paths resolve against BuildConfig.HTTP_BASE. Gson converts bodies and the
        // RxJava2 adapter lets API methods return Observable.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.HTTP_BASE)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Proxies built from a previous Retrofit are dropped so they are not reused.
        mApiServices.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> T getApiService(Class<T> service) {
        Object api = mApiServices.get(service);
        // Proxies are created on the first request for an interface and reused afterwards.
        if (api == null) {
            api = mRetrofit.create(service);
            mApiServices.put(service, api);
        }
        return (T) api;
    }
}
