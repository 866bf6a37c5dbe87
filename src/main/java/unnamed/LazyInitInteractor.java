/*
 * Fetches the lazy app-init response through a request built with Volley listeners and reports the
 * outcome to one observer per addListener call. Logged-in users send the app headers, and others
 * send basic-auth headers with language. On success the observer is told first. Then any user
 * payment methods go to the tracker, the last-update time is stored and a local refresh is
 * scheduled. On error only observer.onError runs.
 */
package unnamed;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.core.api.model.LazyInitResponse;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;

import java.util.List;

public class LazyInitInteractor implements ValueObservable<LazyInitResponse> {

    /**
     * Static bridge that only calls syncPaymentMethods on the given instance.
     */
    public static void callSyncPaymentMethods(LazyInitInteractor lazyInitInteractor, List list) {
        lazyInitInteractor.syncPaymentMethods(list);
    }

    @Override // unnamed.ValueObservable
    public void addListener(final ResponseObserver<LazyInitResponse> observer) {
        boolean zIsLoggedIn = UserSession.isLoggedIn();
        String strLazyAppInitQuery = ApiQueryBuilder.lazyAppInitQuery();
        androidx.collection.ArrayMap<String, String> appHeaders = zIsLoggedIn ? ApiHeaders.getAppHeaders() : ApiHeaders.getBasicAuthHeadersWithLanguage();
        RequestInfo request = new RequestBuilder2<>().setResponseClass(LazyInitResponse.class).setUrl(strLazyAppInitQuery).setHeaders(appHeaders).setListener(new ResponseListener<LazyInitResponse>() {

            @Override // unnamed.ResponseListener
            public void onDataParsed(RequestInfo apiRequest, String str, Object lazyInitResponse) {
                Bundle extras = apiRequest.getExtras();
                // Network time is read from the request extras under network_time_millis. It
                // defaults to 0 when there are no extras or the key is missing.
                long networkTimeMillis = extras != null ? extras.getLong("network_time_millis", 0L) : 0L;
                observer.onParsed((LazyInitResponse) lazyInitResponse, networkTimeMillis);
            }

            @Override // com.android.volley.Response.ErrorListener
            public void onErrorResponse(VolleyError volleyError) {
                observer.onError();
            }

            @Override // com.android.volley.Response.Listener
            public void onResponse(LazyInitResponse lazyInitResponse) {
                observer.onResponse(lazyInitResponse);
                // A null response still reaches the observer, still updates the last-update time
                // and still schedules the refresh. Only the payment sync is skipped.
                if (lazyInitResponse != null) {
                    LazyInitInteractor.this.syncPaymentMethods(lazyInitResponse.userPaymentMethods);
                }
                UserPrefs.setLazyAppInitLastUpdate(System.currentTimeMillis());
                new LocalNotificationManager().scheduleRefresh();
            }
        }).setTag("oyoAppRequestTag").build();
        // The request carries a shared tag, is built, is given normal priority and is then
        // started.
        request.setPriority(RequestInfo.Priority.NORMAL);
        Interactor.startApiRequest(request);
    }

    /**
     * A null list is ignored. For each entry whose provider passes the isEmpty check, the provider
     * and its connected-and-verified flag go to the tracker, one call per entry, so a repeated
     * provider is sent more than once.
     */
    public final void syncPaymentMethods(List<UserPaymentMethod> list) {
        if (list == null) {
            return;
        }
        for (UserPaymentMethod userPaymentMethod : list) {
            if (!StringUtils4.isEmpty(userPaymentMethod.provider)) {
                MoeWrapper.INSTANCE.getTrackerHelper().updatePaymentMethodStatus(userPaymentMethod.provider, userPaymentMethod.isConnectedAndVerified());
            }
        }
    }
}
