/*
 * Loads the app start-up info on each call and reports it through a Loader.Callback. The query is
 * built from the selected country code. App headers are used for a logged-in user, and basic auth
 * headers with language otherwise. For a parsed reply, the data and network time are passed on
 * first. Then, if the reply's locale differs from the device's, caches are cleared and that
 * language is applied, and finally the current time is stored for the bottom navigation data.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.VersionInfoResponse;

public class VersionInfoLoader implements Loader<VersionInfoResponse> {
    @Override
    public void load(final Loader.Callback<VersionInfoResponse> loadCallback) {
        boolean isLoggedIn = UserSession.isLoggedIn();
        String query = ApiQueryBuilder.appInitQuery(AppUtils.getSelectedCountryCode(false), null);
        androidx.collection.ArrayMap<String, String> headers = isLoggedIn ? RequestHeaders.getAppHeaders() : RequestHeaders.getBasicAuthHeadersWithLanguage();
        Interactor.startApiRequest(new RequestBuilder<>().responseClass(VersionInfoResponse.class).query(query).headers(headers).listener(new ResponseListener() {
            public void onDataParsed(RequestInfo<VersionInfoResponse> requestInfo, String rawResponse, VersionInfoResponse versionInfoResponse) {
                Bundle extras = requestInfo.getExtras();
                // The network time comes from the request extras and is 0 when the extras or the
                // key are missing.
                long networkTime = extras != null ? extras.getLong("network_time_millis", 0L) : 0L;
                // The callback runs before the caches are cleared and the language is applied.
                loadCallback.onLoaded(versionInfoResponse, networkTime);
                if (versionInfoResponse != null) {
                    String locale = versionInfoResponse.getLocale();
                    // The comparison ignores case, so en and EN count as the same locale.
                    if (!DeviceInfo.getCurrentLocale().equalsIgnoreCase(locale)) {
                        // Both the cache clearing and the language change use the application
                        // context, not an activity.
                        Context applicationContext = AppController.getInstance().getApplicationContext();
                        CacheUtils.clearCaches(applicationContext);
                        LocaleUtils.applyLanguage(applicationContext, locale);
                    }
                    UserPrefs.setUpdateTsBottomNavData(System.currentTimeMillis());
                }
            }

            public void onResponse(VersionInfoResponse versionInfoResponse) {
                loadCallback.onResponse(versionInfoResponse);
            }

            @Override
            public void onDataParsed(RequestInfo requestInfo, String rawResponse, Object response) {
                // Bridges the untyped call to the typed overload above; a response of another type
                // throws on the cast.
                onDataParsed(requestInfo, rawResponse, (VersionInfoResponse) response);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadCallback.onError();
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                // Priority is raised as the request starts, before the callback is told.
                requestInfo.setPriority(Request.Priority.IMMEDIATE);
                loadCallback.onStart();
            }

            @Override
            public void onResponse(Object response) {
                onResponse((VersionInfoResponse) response);
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                // Hands the reply, together with this listener, to ResponseDispatcher.
                ResponseDispatcher.deliverResponse(this, requestInfo, response);
            }
        }).tag("oyoAppRequestTag").build());
    }
}
