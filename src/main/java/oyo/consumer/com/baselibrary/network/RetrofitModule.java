package oyo.consumer.com.baselibrary.network;

import cn.symerel.android.core.AppContext;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services on the base URL that AppContext holds, reading JSON with Gson and
 * answering with RxJava streams.
 */
public final class RetrofitModule {

    private static Retrofit retrofit;

    private RetrofitModule() {
    }

    /** The service for the given interface; fails when no base URL has been set. */
    public static synchronized <T> T createService(Class<T> service) {
        String baseUrl = AppContext.Companion.getBaseUrl();
        if (baseUrl == null) {
            throw new IllegalStateException("The API base URL is not set");
        }
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
