package unnamed;

import com.google.gson.JsonObject;
import com.android.volley.toolbox.RequestFuture;

import java.util.concurrent.TimeUnit;

/**
 * Service for uploading data to the cloud.
 */
public class UploadService implements NetworkService {

    public static final String TAG = "rm4";
    public RequestQueue queue;
    public EnvironmentNameProvider urlProvider;

    public UploadService(RequestQueue queue) {
        super();
        this.queue = queue;
        urlProvider = new EnvironmentNameProvider();
    }

    /**
     * Uploads the data via HTTP client to cloud and waits up to 60 seconds for the response.
     *
     * @param data to be uploaded.
     * @return true if a response was received, false otherwise.
     */
    @Override
    public boolean upload(String data) {
        // The flag is read before the empty checks, so it is sampled even when the upload is
        // skipped.
        boolean UPLOADAPES = AppConfig2.INSTANCE.isUploadEnabled();
        String url = urlProvider.getEnvironmentName();
        // A missing endpoint or empty payload returns false without queuing any request.
        if (StringUtils4.isNullOrEmpty(url) ||
                StringUtils4.isNullOrEmpty(data)) {
            return false;
        }

        RequestFuture<JsonObject> future = RequestFuture.newFuture();
        try {
            DebugLogger2.logWithTag(TAG, "NetworkService: Data length(bytes): "
                    + data.length() + " upload endpoint :" + url);

            RequestInfo<JsonObject> request = new RequestInfo<>(JsonObject.class, 1, url,
                    ApiHeaders.getAuthHeaders(), data, null, future, future);
            request.setFlag(UPLOADAPES);
            queue.add(request);
            // Blocks the calling thread for up to 60 seconds, so this must not run on the main
            // thread; a timeout or request failure lands in the catch and yields false.
            JsonObject response = future.get(60L, TimeUnit.SECONDS);
            DebugLogger2.logWithTag(TAG, "NetworkService: Upload response ::" + response);
            // Any received response counts as success, including a null one; its content is not
            // inspected.
            return true;
        } catch (Exception e) {
            DebugLogger2.reportThrowable(e);
        }
        return false;
    }
}
