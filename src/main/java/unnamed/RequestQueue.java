package unnamed;

import com.android.volley.Network;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * The app's one Volley queue, which runs every RequestInfo, and the OkHttp client for the
 * ApiCallback requests. Created on first use over the app's cache folder, already started.
 */
public class RequestQueue extends com.android.volley.RequestQueue {
    public static RequestQueue instance;
    public static final OkHttpClient httpClient = new OkHttpClient();

    public RequestQueue(com.android.volley.Cache cache, Network network) {
        super(cache, network);
    }

    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            File cacheDir = new File(AppContextHolder.INSTANCE.getContext().getCacheDir(), "volley");
            instance = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            instance.start();
        }
        return instance;
    }

    public <T> RequestInfo<T> addRequest(RequestInfo<T> request) {
        add(request);
        return request;
    }

    public <T> void addHttpRequest(ApiCallback<T> apiCallback) {
        httpClient.newCall(apiCallback.getRequest()).enqueue(apiCallback);
    }

    /** A request queued with no tag (the interactors record its null tag too) has none to cancel it by. */
    public void cancelByTag(String tag) {
        if (tag != null) {
            cancelAll(tag);
        }
    }

    public void cancelRequests(String tag) {
        cancelAll(tag);
    }
}
