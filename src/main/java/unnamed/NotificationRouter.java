/*
 * Routes an app launch payload to a screen. handlePushPayload chooses between a named screen, a
 * push notification and a deep link. Notifications first try their web or search URL and fall back
 * to a resolved intent. Deep links either go through AppDataInteractor's asynchronous route
 * resolution, with this class as the listener, or open directly. Navigation is delegated to
 * ActivityNavigator, and opens are reported to HomePageTracker tagged with source.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.RouteResolverV2;
import com.lormevan.consumer.api.model.UtmParams;

public class NotificationRouter implements AppDataInteractor.RouteListener {

    public final AppDataInteractor deepLinkRouter;
    public final ActivityNavigator pushHelper;
    /**
     * Passed with every analytics event to identify where the launch came from.
     */
    public final String source;

    public final HomePageTracker analytics;

    public NotificationRouter(String source, AppDataInteractor deepLinkRouter, ActivityNavigator pushHelper, HomePageTracker analytics) {
        this.source = source;
        this.deepLinkRouter = deepLinkRouter;
        this.pushHelper = pushHelper;
        this.analytics = analytics;
    }

    public void handlePushPayload(final LaunchIntentData item) {
        if (item.isScreenItem()) {
            // The screen open is tracked whether or not the callback reports it as sent, because
            // trackActionClick ignores that flag.
            pushHelper.openScreenByName(item.getScreenName(), item.getExtras(), (isSent, sentData) -> trackActionClick(item, isSent, sentData));
        } else if (item.isNotification()) {
            handleNotificationPayload(item);
        } else {
            // Anything that is neither a screen nor a notification is treated as a deep link; a
            // null URI is ignored there.
            handleDeepLink(item.getUri());
        }
    }

    private void trackActionClick(final LaunchIntentData item, boolean hasSent, String sentData) {
        analytics.postAppIconLongPress(source, item.getScreenName(), sentData);
    }

    public final void handleNotificationPayload(LaunchIntentData item) {
        Bundle bundle = item.getExtras();
        // The extras are turned into JSON and parsed; if parsing yields null, the method does
        // nothing.
        Notification notification = Notification.newInstance(AppUtils2.bundleToJson(bundle));
        if (notification != null) {
            boolean handled = false;
            String url = notification.webUrl;
            // webUrl wins; searchParamsUrl is used only when webUrl is empty.
            if (TextUtils.isEmpty(url)) {
                url = notification.searchParamsUrl;
            }

            if (!TextUtils.isEmpty(url)) {
                // For example, a bundle title "Sale" gives "Push Sale", and a null bundle gives
                // "Push ".
                String title = "Push " + (bundle != null ? bundle.getString("title") : "");
                handled = pushHelper.openUrlWithCallback(url, title, (hasSent, sentData) -> trackWebNotification(notification, hasSent, sentData));
            }
            // handled is true only when a URL existed and openUrlWithCallback returned true;
            // otherwise the notification goes through openNotification.
            if (handled) {
                pushHelper.handleNotification(notification);
            } else {
                openNotification(notification, item);
            }
        }
    }

    private void trackWebNotification(Notification notification, boolean hasSent, String sentData) {
        // Records the open only when the callback reports it as sent.
        if (hasSent) {
            analytics.postPushNotificationOpened(
                    source, notification.notificationType, sentData);
        }
    }

    /**
     * Opens the notification through a resolved intent, or handles it directly when no intent is found.
     */
    public final void openNotification(Notification notification, LaunchIntentData item) {
        Bundle bundle = item.getExtras();
        // Quiz URLs skip intent resolution: the deal detail is opened, the outcome is tracked and
        // the method returns.
        if (AppUtils2.isQuizUrl(notification.webUrl)) {
            boolean isOpened = pushHelper.openDealDetail(notification.dealDetail);
            analytics.trackTypeformUrlHandled(isOpened, notification);
            return;
        }
        Intent intent = pushHelper.resolveIntent(item.getIntentData(), (isHandled, url) -> trackIntentNotification(notification, isHandled, url));
        // When no intent resolves and there are no extras, nothing happens.
        if (intent != null) {
            pushHelper.openNotification(notification, intent);
        } else if (bundle != null) {
            //  handle the notification directly if no intent could be resolved
            pushHelper.handleNotification(notification);
        }
    }

    private void trackIntentNotification(Notification notification, boolean hasSent, String sentData) {
        if (hasSent) {
            analytics.postPushNotificationOpened(source, notification.notificationType, sentData);
        }
    }

    public void handleUrl(String url) {
        handleDeepLink(Uri.parse(url));
    }

    public final void handleDeepLink(Uri uri) {
        if (uri == null) {
            return;
        }
        // Every non-null URI is logged before routing; UTM parameters are tracked only when they
        // parse and are valid.
        analytics.handleUriOpened(source, uri);
        final UtmParams params = UtmParams.parse(uri);
        if (params != null && params.isValid()) {
            analytics.trackUtmParams(params);
        }
        if (DeepLinkRouter2.isRouteResolverUri(uri)) {
            resolveDeepLink(uri);
            // This is recorded as soon as the request starts, before the route resolves or fails.
            analytics.handleDeepLinkUri(uri);
        } else {
            pushHelper.openUri(uri, "Deep Link", (hasSent, sentData) -> trackDeepLink(uri, hasSent, sentData));
        }
    }

    private void trackDeepLink(Uri uri, boolean hasSent, String sentData) {
        analytics.postDeeplinkOpened(source, uri.toString(), sentData);
    }

    public final void resolveDeepLink(Uri uri) {
        if (uri == null) return;
        // The loader shown here is hidden by onRouteResolved or onErrorResponse.
        pushHelper.showLoader();
        deepLinkRouter.resolveRoute(uri, this);
    }

    @Override
    public void onRouteResolved(RouteResolverV2 s, Uri uri) {
        // If the activity is finishing, the callback returns without hiding the loader or
        // navigating.
        if (pushHelper.isActivityFinishing()) return;
        pushHelper.hideLoader();
        pushHelper.openResolverRoute(uri, s);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (pushHelper.isActivityFinishing()) return;
        pushHelper.hideLoader();
    }

}
