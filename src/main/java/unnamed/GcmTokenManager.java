/*
 * Keeps the saved push registration token in step with the server and stores the advertising ID.
 * syncGcmToken uploads the saved token only when one exists and the saved-to-server flag is false.
 * uploadGcmToken clears that flag before sending and sets it again only when a JSON response
 * arrives, so a failed upload leaves the token due for the next sync. Flag writes run on a
 * background executor.
 */
package unnamed;

import com.google.gson.JsonObject;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.core.api.model.User;

public class GcmTokenManager
{
    public static void checkPlayServices() {
        // Runs the Play services check on the shared thread pool, so it does not queue behind
        // other AsyncTasks.
        new PlayServicesCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public static void postTokenSent(final boolean sent) {
        BackgroundExecutor.getInstance().execute(() -> setTokenSent(sent));
    }

    public static void setTokenSent(final boolean gcmTokenSavedToServer) {
        UserPrefs.setGcmTokenSavedToServer(gcmTokenSavedToServer);
    }

    public static void syncGcmToken() {
        final String gcmRegId = UserPrefs.getGcmRegId();
        if (!TextUtils.isEmpty(gcmRegId) && !UserPrefs.isGcmTokenSavedToServer()) {
            uploadGcmToken(gcmRegId);
        }
    }

    public static void uploadGcmToken(final String gcmRegisterInput) {
        final boolean hasUser = UserSession.getInstance().getUser() != null;
        // Proceeds if the session reports logged in or a user object exists; it returns only when
        // both are missing.
        if (!UserSession.isLoggedIn() && !hasUser) {
            return;
        }
        final User user = new User();
        user.setGcmRegisterInput(gcmRegisterInput);
        // Marking the token unsent before the request means an error or interruption leaves it due
        // for another upload.
        postTokenSent(false);
        new RequestInteractor().startRequest(new RequestBuilder2<>().responseClass(JsonObject.class).body(user.toJson()).headers(ApiHeaders.getAuthHeaders()).url(ApiQueryBuilder.registerDeviceTokenQuery()).tag("gcm_token").listener(new ResponseListener() {
            @Override
            public void onDataParsed(final RequestInfo requestInfo, final String s, final Object o) {
                ResponseDispatcher.deliverEvent(this, requestInfo, s, o);
            }

            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                postTokenSent(false);
            }

            @Override
            public void onRequestStarted(final RequestInfo requestInfo) {
                ResponseDispatcher.deliverEmpty(this, requestInfo);
            }

            @Override
            public void onResponse(final RequestInfo requestInfo, final Object o) {
                ResponseDispatcher.deliverResponse(this, requestInfo, o);
            }

            @Override
            public void onResponse(final Object o) {
                // Responses are cast to JsonObject and routed to the overload below, which marks
                // the token sent.
                onResponse((JsonObject) o);
            }

            public void onResponse(final JsonObject jsonObject2) {
                postTokenSent(true);
            }
        }).build());
    }

    public static class PlayServicesTimeoutException extends RuntimeException {
        public PlayServicesTimeoutException(String message) {
            super(message);
        }
    }

    public static class PlayServicesCheckTask extends AsyncTask<Void, Void, String>
    {
        public static void logError(String adId) {
            AppPreferences.setGoogleAdvertisementId(adId);
        }
        
        @Override
        public String doInBackground(final Void... array) {
            long startTime = System.currentTimeMillis();
            final boolean googlePlayAvailable = AppUtils2.isGooglePlayAvailable();
            // Times the availability check. A check taking over 10 seconds (10000 ms) is recorded
            // as an exception, but the task still continues.
            long taken = System.currentTimeMillis() - startTime;
            if (taken > 10 * 1000) {
                Logger2.instance.recordException(new PlayServicesTimeoutException(
                    "Too much time taken to check play service. Move this to ThreadPoolExecutor. Time taken: " + taken +
                    "ms"));
            }
            if (!googlePlayAvailable) {
                // Without Play services the task yields null, and onPostExecute passes that null
                // on.
                return null;
            }
            return AnalyticsUtil.getTrackingId();
        }
        
        @Override
        public void onPostExecute(final String result) {
            // onPostExecute runs on the main thread, so the preference write is moved to the
            // background executor.
            BackgroundExecutor.getInstance().execute(() -> logError(result));
        }
    }
}
