/*
 * Connects to the install referrer service, reads the referrer string and its timestamps, and
 * passes the referrer on to attribution trackers and saved UTM preferences. startConnection builds
 * the client and registers this object as its listener. The service then calls
 * onInstallReferrerSetupFinished, which on success fills the referrer fields, runs processReferrer
 * and ends the connection. processReferrer sends the referrer in an intent to three trackers and,
 * for a non-empty referrer, parses UTM parameters with buildUtmJson and extractUtmParam. Results
 * for ReferrerCallback are posted to BackgroundExecutor rather than called on the listener thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.velriro.VelriRo;
import com.lormevan.consumer.api.model.UtmParams;
import com.lormevan.consumer.utils.install_referrer.InstallReferrerData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class InstallReferrerHandler implements InstallReferrerStateListener {

    /**
     * Supplies the context for the client builder and for each tracker call in processReferrer.
     */
    public final Context appContext;
    public final String logTag;

    public final ReferrerCallback referrerCallback;
    /**
     * Null until a successful read. The fields from here to googlePlayInstant are written on the
     * listener thread and read by posted lambdas, which see the values present when they run, not
     * when they were posted.
     */
    public String referrerString;
    public Long referrerClickTimestamp;
    public Long installBeginTimestamp;
    public Boolean googlePlayInstant;
    /**
     * Only gates the verbose log line built after a successful read.
     */
    public boolean debugEnabled;
    /**
     * Set by startConnection before the connection starts, so the setup callback can find it; it
     * stays null if startConnection is never called.
     */
    public InstallReferrerClient referrerClient;

    public static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    public static final String REFERRER_KEY = "referrer";
    public static final String UTM_SOURCE_KEY = "utm_source";
    public static final String UTM_MEDIUM_KEY = "utm_medium";
    public static final String UTM_CAMPAIGN_KEY = "utm_campaign";
    public static final String UTM_CONTENT_KEY = "utm_content";
    public static final String UTM_TERM_KEY = "utm_term";

    /**
     * Matches the key only at the start or after an ampersand, with the value in group 2 ending at
     * "&", "#" or the end. For "utm_source=news&utm_medium=cpc" group 2 is "news";
     * "xutm_source=news" does not match, and neither does "utm_source=a=b", since the value may
     * not contain "=".
     */
    public static final Pattern utmSourcePattern =
            Pattern.compile("(^|&)" + UTM_SOURCE_KEY + "=([^&#=]*)([#&]|$)");
    public static final Pattern utmMediumPattern =
            Pattern.compile("(^|&)" + UTM_MEDIUM_KEY + "=([^&#=]*)([#&]|$)");
    public static final Pattern utmCampaignPattern =
            Pattern.compile("(^|&)" + UTM_CAMPAIGN_KEY + "=([^&#=]*)([#&]|$)");
    public static final Pattern utmContentPattern =
            Pattern.compile("(^|&)" + UTM_CONTENT_KEY + "=([^&#=]*)([#&]|$)");
    public static final Pattern utmTermPattern =
            Pattern.compile("(^|&)" + UTM_TERM_KEY + "=([^&#=]*)([#&]|$)");

    public final Context getContext() {
        return this.appContext;
    }

    public InstallReferrerHandler(Context app) {
        Intrinsics.checkNotNullParameter(app, "appContext");
        this.appContext = app;
        this.logTag = "InstallReferrer";
        // The timestamps start at 0 and googlePlayInstant at false until a successful read
        // replaces them.
        this.installBeginTimestamp = this.referrerClickTimestamp = 0L;
        this.googlePlayInstant = false;
        this.referrerCallback = new ReferrerCallback();
    }

    /**
     * Uses only the first match. The raw value is URL-decoded as UTF-8, so "news%20feed" or
     * "news+feed" becomes "news feed". A malformed escape such as "%zz" throws
     * IllegalArgumentException, which is logged, and null is returned, just as when the key is
     * absent.
     */
    public final String extractUtmParam(Matcher matcher) {
        String ret = null;
        if (matcher.find()) {
            String rawValue = matcher.group(2);
            if (null != rawValue) {
                try {
                    ret = URLDecoder.decode(rawValue, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    Logger2.INSTANCE.logThrowable(e);
                }
            }
        }
        return ret;
    }

    /**
     * Builds a JSON object holding the raw referrer plus each UTM key that is present and decodes.
     * An exception partway through is logged and the object filled so far is returned, so keys
     * after the failing step are missing.
     */
    public final JSONObject buildUtmJson() {
        JSONObject ret = new JSONObject();

        try {
            ret.put(REFERRER_KEY, this.referrerString);
            // The raw referrer and utm_source are also saved to preferences on a background
            // thread; medium, campaign, content and term only go into the returned object.
            BackgroundExecutor.getInstance().execute(() -> AppPreferences.setInstallReferrer(this.referrerString));

            // A null referrerString makes matcher throw NullPointerException, which the catch
            // below logs; processReferrer only calls this for a non-empty string.
            Matcher matcher = utmSourcePattern.matcher(this.referrerString);
            Intrinsics.checkNotNullExpressionValue(matcher, "sourceMatcher");
            String utmSource = extractUtmParam(matcher);
            if (utmSource != null) {
                ret.put(UTM_SOURCE_KEY, utmSource);
                BackgroundExecutor.getInstance().execute(() -> UserPrefs.setInstallUtmSource(utmSource));
            }

            matcher = utmMediumPattern.matcher(this.referrerString);
            Intrinsics.checkNotNullExpressionValue(matcher, "mediumMatcher");
            String utmValue = extractUtmParam(matcher);
            if (utmValue != null) {
                ret.put(UTM_MEDIUM_KEY, utmValue);
            }

            matcher = utmCampaignPattern.matcher(this.referrerString);
            Intrinsics.checkNotNullExpressionValue(matcher, "campaignMatcher");
            utmValue = extractUtmParam(matcher);
            if (utmValue != null) {
                ret.put(UTM_CAMPAIGN_KEY, utmValue);
            }

            matcher = utmContentPattern.matcher(this.referrerString);
            Intrinsics.checkNotNullExpressionValue(matcher, "contentMatcher");
            utmValue = extractUtmParam(matcher);
            if (utmValue != null) {
                ret.put(UTM_CONTENT_KEY, utmValue);
            }

            matcher = utmTermPattern.matcher(this.referrerString);
            Intrinsics.checkNotNullExpressionValue(matcher, "termMatcher");
            utmValue = extractUtmParam(matcher);
            if (utmValue != null) {
                ret.put(UTM_TERM_KEY, utmValue);
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logThrowable(e);
        }

        return ret;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        BackgroundExecutor.getInstance().execute(
                () -> referrerCallback.onConnectionFailed(ReferrerConnectionStatus.Companion.connectionLost()));
        DebugLogger2.logWithTag(this.logTag, "onInstallReferrerService - Disconnected ");
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            DebugLogger2.logWithTag(this.logTag, "onInstallReferrerSetupFinished");
            // The codes match the response names logged in each branch; a code not listed leaves
            // the switch with no callback and only the first log line.
            switch (responseCode) {
                case -1:
                    BackgroundExecutor.getInstance().execute(
                            () -> referrerCallback.onConnectionFailed(ReferrerConnectionStatus.Companion.serviceDisconnected()));
                    DebugLogger2.logWithTag(this.logTag, "InstallReferrerResponse.SERVICE_DISCONNECTED ");
                    break;
                case 0:
                    DebugLogger2.logWithTag(this.logTag, "InstallReferrerResponse.OK");
                    // If the client is missing or not ready, this branch posts nothing to the
                    // callback.
                    if (this.referrerClient != null) {
                        InstallReferrerClient client = this.referrerClient;
                        Intrinsics.checkNotNull(client);

                        if (client.isReady()) {
                            try {
                                // stays null when no referrer details were received
                                Object result = null;
                                InstallReferrerClient activeClient;
                                if ((activeClient = this.referrerClient) != null) {
                                    ReferrerDetails response = activeClient.getInstallReferrer();
                                    if (response != null) {
                                        this.referrerString = response.getInstallReferrer();
                                        this.referrerClickTimestamp = response.getReferrerClickTimestampSeconds();
                                        this.installBeginTimestamp = Long.valueOf(response.getInstallBeginTimestampSeconds());
                                        this.googlePlayInstant = response.getGooglePlayInstantParam();

                                        // Runs on the listener thread before the data callback is
                                        // posted, so the tracker calls happen first.
                                        this.processReferrer();
                                        if (this.debugEnabled) {
                                            String referrer = this.referrerString;
                                            StringBuilder builder = new StringBuilder(referrer == null ? "" : referrer)
                                                    .append(" referral click time in sec : ");
                                            Long clickTimestamp = this.referrerClickTimestamp;
                                            Object clickTime = null;
                                            // A null click timestamp is appended as the text
                                            // "null", and a null referrer starts the message with
                                            // an empty string.
                                            if (clickTimestamp != null) {
                                                clickTime = String.valueOf(clickTimestamp);
                                            }

                                            String message = builder.append(clickTime).append(" app install time in sec : ")
                                                    .append(ValueUtils.longToString(this.installBeginTimestamp))
                                                    .append(" has user experienced instant app : ")
                                                    .append(ValueUtils.orFalse(this.googlePlayInstant))
                                                    .toString();
                                            Intrinsics.checkNotNullExpressionValue(message, "StringBuilder(mReferrerS\u2026hed.orFalse()).toString()");
                                            DebugLogger2.logWithTag(this.logTag, message);
                                        }

                                        BackgroundExecutor.getInstance().execute(
                                                () -> referrerCallback.onReferrerDataReceived(new InstallReferrerData(
                                                        referrerString, installBeginTimestamp,
                                                        referrerClickTimestamp, googlePlayInstant)));
                                        result = Unit.INSTANCE;
                                    }
                                }

                                // Gives the callback an empty InstallReferrerData, so a null
                                // response still ends in onReferrerDataReceived.
                                if (result == null) {
                                    BackgroundExecutor.getInstance().execute(
                                            () -> referrerCallback.onReferrerDataReceived(
                                                    new InstallReferrerData(null, null, null, null, 15, null)));
                                }

                                if ((activeClient = this.referrerClient) == null) {
                                    break;
                                }

                                // Ends the connection once the referrer has been read. If
                                // getInstallReferrer throws RemoteException or
                                // SecurityException, this call is skipped and the connection stays
                                // open.
                                activeClient.endConnection();
                            } catch (RemoteException e) {
                                // A RemoteException or SecurityException from reading the referrer
                                // is logged, and no data callback is posted for that attempt.
                                Logger2.INSTANCE.logThrowable(e);
                            } catch (SecurityException e) {
                                Logger2.INSTANCE.logThrowable(e);
                            }
                        }
                    }
                    break;
                case 1:
                    BackgroundExecutor.getInstance().execute(
                            () -> referrerCallback.onConnectionFailed(ReferrerConnectionStatus.Companion.serviceUnavailable()));
                    DebugLogger2.logWithTag(this.logTag, "InstallReferrerResponse.SERVICE_UNAVAILABLE ");
                    break;
                case 2:
                    BackgroundExecutor.getInstance().execute(
                            () -> referrerCallback.onConnectionFailed(ReferrerConnectionStatus.Companion.featureNotSupported()));
                    DebugLogger2.logWithTag(this.logTag, "InstallReferrerResponse.FEATURE_NOT_SUPPORTED ");
                    break;
                case 3:
                    BackgroundExecutor.getInstance().execute(
                            () -> referrerCallback.onConnectionFailed(ReferrerConnectionStatus.Companion.developerError()));
                    DebugLogger2.logWithTag(this.logTag, "InstallReferrerResponse.DEVELOPER_ERROR ");
            }

            return;
        } catch (Throwable throwable) {
            // Any other throwable propagates to the caller without being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Builds a new client on every call and replaces referrerClient. onConnectionStarted is posted
     * as soon as startConnection returns, before setup finishes asynchronously, so it only signals
     * that the attempt began. A SecurityException skips both that callback and the log line.
     */
    public final void startConnection() {
        try {
            InstallReferrerClient client = com.android.installreferrer.api.InstallReferrerClient.newBuilder(this.appContext).build();
            this.referrerClient = client;
            if (client != null) {
                client.startConnection(this);
            }

            BackgroundExecutor.getInstance().execute(() -> referrerCallback.onConnectionStarted());
            DebugLogger2.logWithTag(this.logTag, "Install Referrer client connection started.");
        } catch (SecurityException e) {
            Logger2.INSTANCE.logThrowable(e);
        }

    }

    /**
     * Does nothing when no referrer was read. Each tracker call sits in its own try, so one
     * failure does not stop the next.
     */
    public final void processReferrer() {
        if (this.referrerString != null) {
            try {
                // The intent carries the referrer under the "referrer" extra with the
                // install-referrer broadcast action, and it is handed directly to the tracker
                // calls below rather than broadcast.
                Intent intent = new Intent();
                intent.setAction(ACTION_INSTALL_REFERRER);
                intent.putExtra(REFERRER_KEY, this.referrerString);

                try {
                    VelriRo.setApplicationData(this.getContext(), this.referrerString);
                } catch (Exception e) {
                    Logger2.INSTANCE.logThrowable(e);
                }

                try {
                    AnalyticsUtil.trackIntent(this.getContext(), intent);
                } catch (Exception e) {
                    Logger2.INSTANCE.logThrowable(e);
                }

                try {
                    ReferrerTracker.INSTANCE.track(this.getContext(), intent);
                } catch (Exception e) {
                    Logger2.INSTANCE.logThrowable(e);
                }

                // An empty string still reaches the trackers above but leads to no UTM parsing or
                // saving.
                if (!TextUtils.isEmpty(this.referrerString)) {
                    JSONObject utmJson = this.buildUtmJson();
                    if (utmJson != null) {
                        UtmParams utmParams = UtmParams.parse(utmJson);
                        // When parse returns null, the analytics call and the pixel are skipped,
                        // but the JSON is still saved.
                        if (utmParams != null) {
                            UtmUtils.trackUtmAnalytics(utmParams);
                            UtmUtils.sendUtmPixel("Install", utmParams);
                        }

                        BackgroundExecutor.getInstance().execute(() -> UserPrefs.setInstallReferrer(utmJson));
                    }
                }
            } catch (Exception e) {
                Logger2.INSTANCE.logThrowable(e);
            } catch (Error e) {
                Logger2.INSTANCE.logThrowable(e);
            }

        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
