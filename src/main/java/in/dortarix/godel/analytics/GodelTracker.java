/*
 * Collects analytics records as string maps in an in-memory queue and uploads them in JSON batches
 * to the analytics URL. Each track method builds a map and hands it to addData, which stamps time,
 * session id, bank and a sequence number, filters it by log level and black/white lists, then
 * appends it to dataList. A main-thread Handler reruns dataPostingRunnable every batchInterval
 * once initDataTimer has started it. Each run either defers or sends up to 75 records (all of them
 * when exiting) on an AsyncTask, removing that many from the head of the queue on success.
 * resetSingleton cancels scheduled runs, empties the queues and drops the singleton so the next
 * getInstance builds a fresh session.
 */
package in.dortarix.godel.analytics;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import in.dortarix.godel.core.ConfigService;
import in.dortarix.godel.core.LoggingUtil;
import in.dortarix.godel.core.PaymentDetails;
import in.dortarix.godel.core.RestClient;
import in.dortarix.godel.core.WebLabService;
import in.dortarix.godel.ui.GodelFragment;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.EncryptionHelper;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.SessionInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to track usage analytics throughout the app
 *
 */
public class GodelTracker {

    public static final String TAG = GodelTracker.class.getName();
    /**
     * Created only on the main thread, because the Handler it gets must bind to a Looper;
     * fallbackInstance, built for other threads while this is null, never gets a handler and so
     * never schedules posting.
     */
    public static GodelTracker instance = null;
    public static GodelTracker fallbackInstance = null;

    public Handler handler;
    /**
     * A copy-on-write list lets the posting loop iterate a snapshot while track calls append from
     * other threads; records leave only from the head, after a successful upload.
     */
    public List<Map<String, String>> dataList = new CopyOnWriteArrayList<Map<String, String>>();
    /**
     * Label/value pairs buffered by trackInfo while no singleton exists, moved here from
     * bufferedEvents when the singleton is built; a repeated label overwrites the earlier value.
     */
    public Map<String, String> pendingEvents = new HashMap<String, String>();
    private static final Map<String, String> bufferedEvents = new HashMap<String, String>();
    public String appVersion;
    public String environment;
    public String clientId;
    public String bank;
    public String appName;
    public String sessionId;
    public String invocationType;
    public Map<String, String> sessionData;
    public final String trackerVersion;

    /**
     * Number of records in the in-flight batch; the background task removes exactly this many from
     * the head of dataList.
     */
    public int pendingCount;
    /**
     * Pre-incremented for every record given to addData or trackOrderId, so the first record
     * carries "1"; records dropped by the filters still use a number, leaving gaps in the uploaded
     * sequence.
     */
    public int sequenceNumber = 0;
    /**
     * True from building a batch until its background upload ends; while set, the runnable only
     * reschedules itself.
     */
    public boolean isPosting = false;
    /**
     * Once true, the 75-record batch cap no longer applies and the runnable stops rescheduling
     * after it posts.
     */
    public boolean exiting = false;
    /**
     * Only trusted while lastActivityTime is within sessionTimeout; see isActivityActive.
     */
    public boolean sessionActive = true;
    public boolean trackingDisabled;

    public long sessionStartTime;
    public long lastActivityTime = 0;

    public String orderId = "";
    public String paymentId = "";
    public String transactionId = "";
    /**
     * Two-character history of the last two page views, '0' for statusCode above zero and '1'
     * otherwise; "00" means neither failed.
     */
    public String pageCode = "00";
    public boolean loggingEnabled = false;
    public boolean exitPending = false;

    public static String CANCELLED =  "CANCELLED" ;
    public static String SUCCESS =  "SUCCESS" ;
    public static String FAILURE = "FAILURE" ;

    public GodelTracker() {
        sessionId = UUID.randomUUID().toString();
        String msg = "Godel Session Id - " + sessionId;
        sessionStartTime = new Date().getTime();

        // Evaluated once per instance: tracking is off for the tracker's whole life when the
        // analytics URL is the literal "DISABLED".
        trackingDisabled = DortarixBrowserFragment.getAnalyticsUrl()!=null && DortarixBrowserFragment.getAnalyticsUrl().equals("DISABLED");
        // Sent with every upload, from both the batch runnable and postData.
        trackerVersion = "v0";
    }

    /**
     * Delay before the first posting of analytics data; may be overridden from config
     */
    public static long startInterval = 3000;

    /**
     * Default value of analytics data posting interval if not found in remotes
     */
    public static long batchInterval = 5000;

    /**
     * Time after the last activity state change within which that state is still used
     */
    public static long sessionTimeout = 25000;

    /**
     * Get singleton instance
     */
    public static GodelTracker getInstance() {
        // Off the main thread each call returns a new fallbackInstance and leaves instance null,
        // so those calls share no queue and nothing they track is posted by a timer.
        if (instance == null) {
            if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
                instance = new GodelTracker();
                instance.handler = new Handler();
                synchronized (bufferedEvents) {
                    instance.pendingEvents.putAll(bufferedEvents);
                    bufferedEvents.clear();
                }
                instance.flushPendingEvents();
            } else {
                fallbackInstance = new GodelTracker();
                return fallbackInstance;
            }
        }

        return instance;
    }

    /**
     * Runnable that periodically posts analytics data to remote url
     */
    public Runnable dataPostingRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                // Posting is deferred while an upload is running or the activity counts as active;
                // with default settings the next try is 5000 ms later. A handler-less instance
                // skips this check and posts at once.
                if((isPosting || isActivityActive()) && handler != null) {
                    handler.postDelayed(dataPostingRunnable, batchInterval);
                    return;
                }

                DortarixLogger.debug(TAG, "mDataPostingRunnable run() called");
                final List<JSONObject> postingList = new ArrayList<>();
                int currentCount = 0;

                DortarixLogger.debug(TAG, "Length of dataList :" + dataList.size());

                // An empty queue or disabled tracking sends nothing and just keeps the periodic
                // loop alive.
                if (dataList != null && dataList.size() > 0 && !trackingDisabled && DortarixBrowserFragment.isTrackingEnabled()) {
                    isPosting = true;
                    for (Map<String, String> map : dataList) {
                        currentCount++;
                        // Caps a normal batch at 75 records: with 100 queued, the 76th pass raises
                        // currentCount to 76, it is stepped back to 75 and the loop stops, so 75
                        // are sent and 25 wait for the next tick.
                        if (currentCount > 75 && !exiting) {
                            currentCount--;
                            break;
                        }
                        JSONObject mapAsJson = new JSONObject(map);
                        postingList.add(mapAsJson);
                    }
                    // Recorded on the calling thread before the task starts so the background
                    // removal matches what this batch included.
                    pendingCount = currentCount;
                    JSONArray jsonArray = new JSONArray(postingList);
                    final JSONObject object = new JSONObject();
                    object.put("data", jsonArray);
                    final String payloadJson = object.toString();
                    new AsyncTask<Void, Void, Void>() {
                        protected Void doInBackground(Void... params) {
                        try {
                            // If the upload throws, nothing is removed and the same records lead
                            // the next batch.
                            RestClient.postZipEncrypted(DortarixBrowserFragment.getAnalyticsUrl(), payloadJson, trackerVersion);
                            DortarixLogger.debug(TAG, "Posting: " + payloadJson.length());
                            // Removal from the head keeps records appended after the snapshot; the
                            // isEmpty guard stops early if the queue was emptied meanwhile, for
                            // example by resetSingleton.
                            for (int i = 0; i<pendingCount; i++) {
                                if(!dataList.isEmpty()) {
                                    dataList.remove(0);
                                }
                            }
                        } catch (Throwable throwable) {
                            DortarixLogger.logException(TAG, "Exception trying to post analytics data as JSON ", throwable);
                        }
                        // Runs after both success and failure; postDelayed from this background
                        // thread still queues the next run on the handler's main looper.
                        isPosting = false;
                        if(!exiting && handler != null) {
                            handler.postDelayed(dataPostingRunnable, batchInterval);
                        }
                        return null;

                    }
                }.execute();
                    DortarixLogger.debug(TAG, "Post data: " + payloadJson.length());
                } else {
                    // When exiting, the loop is not rescheduled, so periodic posting ends here.
                    if(!exiting && handler != null) {
                        handler.postDelayed(dataPostingRunnable, batchInterval);
                    }
                }
            } catch (JSONException e) {
                DortarixLogger.logException(TAG, e.getMessage(), e);
            }
        }

    };

    /**
     * Runnable that resets the tracker singleton on finishing
     */
    public Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            DortarixLogger.debug(TAG, "mExitRunnable run() called");
            // With FINISHING, the reset only happens when the browser fragment's
            // shouldResetOnFinish is true.
            GodelTracker.resetSingleton(DortarixBrowserFragment.state.FINISHING);
        }
    };


    /**
     * Forcefully posts all remaining data immediately.
     */
    public void exitTracking() {
        try {
            // Set before running so the flush sends the whole queue and does not reschedule; if an
            // upload is in flight or the activity is active, the run only defers and the full
            // flush happens on a later tick.
            exiting = true;
            if (dataPostingRunnable != null) {
                dataPostingRunnable.run();
            }
        } catch (Throwable t) {
            DortarixLogger.logException(TAG, "Exception during sendAndDestroy Analytics", t);
        }
    }

    /**
     * Forcefully posts all remaining data immediately along with exitRunnable post delayed by the configured exit delay
     */
    public void exitTrackingWithDelay() throws JSONException {

        // exiting is not set here, so this is an ordinary batch capped at 75 and the loop keeps
        // running until exitRunnable resets the singleton.
        if (dataPostingRunnable != null) {
            dataPostingRunnable.run();
        }

        if (handler != null) {
            // Uses the configured delay when it is positive and otherwise 60000 ms; a missing or
            // unreadable config value counts as 0.
            handler.postDelayed(exitRunnable, getExitDelay() > 0 ? getExitDelay() : 60000);
        }
    }

    private long getExitDelay() {

        try {
            JSONObject rules = WebLabService.getInstance().getWebLabRules(ConfigService.getInstance());
            // A missing key throws JSONException and null rules throw NullPointerException; both
            // lead to the 0 return below.
            return rules.getLong("godelTrackerExitDelayMills");
        } catch (JSONException|NullPointerException e) {
            DortarixLogger.logException(TAG, "Error reading godelTrackerExitDelayMills value from config", e);
        }
        return 0;
    }

    /**
     * Returns the activity state if it was set within the session timeout, else marks it inactive
     */
    public boolean isActivityActive() {
        // Example with the 25000 ms timeout: lastActivityTime 10000 and now 30000 gives 35000 >
        // 30000, so sessionActive is returned; at now 40000 the state is set inactive, which also
        // refreshes lastActivityTime so later calls return false for another 25 s. Before any
        // setActivityActive call, lastActivityTime is 0 and the first check marks the activity
        // inactive.
        if((lastActivityTime + sessionTimeout) > System.currentTimeMillis()) {
            return sessionActive;
        } else {
            setActivityActive(false);
            return false;
        }
    }

    /**
     * Get session start data
     */
    public Map<String, String> getSessionData() {
        // Returns the live map, not a copy, and is null until createSessionData has run;
        // trackSession adds fields to it.
        return sessionData;
    }

    /**
     * Method to set the dataTimer interval value for 'start' and 'batch' signals from Config.
     */
    public void initDataTimer() {
        try {
            JSONObject logPushData = ConfigService.getInstance().getJSONObject("log_push_config");
            if (logPushData != null) {
                // optLong keeps the current values when a key is absent; the first post is
                // scheduled with startInterval.
                startInterval = logPushData.optLong("interval_start", startInterval);
                batchInterval = logPushData.optLong("interval_batch", batchInterval);
            }
            Event event = new Event()
                    .setCategory(Event.Category.CONFIG)
                    .setAction(Event.Action.INFO)
                    .setLabel("log_push_config")
                    .setValue("START_INTERVAL = " + startInterval + " BATCH_INTERVAL = " + batchInterval);
            // Reports the chosen intervals as a CONFIG event through whichever tracker getInstance
            // returns.
            GodelTracker.getInstance().trackEvent(event);
        } catch (Exception e) {
            DortarixLogger.logException(TAG, "Exception while setting dataTimer interval", e);
        } finally {
            // In finally so posting starts even when reading config fails; each call queues one
            // more copy of the runnable, so one call per instance keeps a single posting chain.
            startTimer();
        }
    }

    /**
     * Schedules the data posting runnable after the start interval.
     */
    private void startTimer() {
        // A handler-less fallback instance schedules nothing.
        if(handler != null) {
            handler.postDelayed(dataPostingRunnable, startInterval);
        }
    }

    //GETTERS AND SETTERS

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean hasPageLoadError() {
        // True when either of the last two page views had a statusCode of zero or less, e.g. "01"
        // or "10".
        return !pageCode.equals("00");
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isExitPending() {
        return exitPending;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getBank() {
        return bank;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppName() {
        // Falls back to clientId, which may itself be null.
        if (appName != null) {
            return appName;
        } else {
            DortarixLogger.warn(TAG, "App name is null. Returning client Id");
            return clientId;
        }
    }

    public void setOrderId(String ordId) {
        orderId = ordId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setLoggingEnabled(boolean exitPend) {
        this.loggingEnabled = exitPend;
    }

    public void setExitPending(boolean exitPend) {
        this.exitPending = exitPend;
    }

    public void setActivityActive(boolean isActivityActive) {
        // The timestamp is refreshed on every set, so the new state holds for sessionTimeout from
        // now.
        lastActivityTime = System.currentTimeMillis();
        sessionActive = isActivityActive;
    }

    public void setEnvironment(String env) {
        environment = env;
    }

    public void setClientId(String cId) {
        clientId = cId;
    }

    public void setBank(String bankName) {
        bank = bankName;
    }

    public void setAppVersion(String v) {
        appVersion = v;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void trackInfoLabel(String html) {
        Event event = new Event()
                .setCategory(Event.Category.GODEL)
                .setAction(Event.Action.INFO)
                .setLabel(html);

        // Routed through the singleton rather than this object.
        GodelTracker.getInstance().trackEvent(event);
    }

    /**
     * Method used to reset session Id.
     */
    public void resetSessionId() {
        try {
            String oldSessionId = sessionId;
            // The new id applies to every later record, including the link_session event below,
            // whose value carries both the old and the new id.
            sessionId = UUID.randomUUID().toString();
            String msg = "Godel Session Id reset to - " + sessionId;
            JSONObject sessionIdData = new JSONObject();
            sessionIdData.put("oldSessionId", oldSessionId);
            sessionIdData.put("newSessionId", sessionId);
            Event event = new Event()
                    .setCategory(Event.Category.GODEL)
                    .setLabel("link_session")
                    .setValue(sessionIdData.toString());
            trackEvent(event);
        } catch (JSONException e) {
            DortarixLogger.logException(TAG, "Error while resetting session ID", e);
        }
    }

    /**
     * Tracks payment status
     */
    public void trackPaymentStatus(String paymentId, String status) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("at", String.valueOf(System.currentTimeMillis()));
        map.put("client_id", clientId);
        map.put("app_name", getAppName());
        map.put("payment_id", paymentId);
        map.put("payment_status", status);
        // Log level 2 keeps the record through the level filter unless the configured level is
        // higher; exitTracking then flushes the whole queue right away.
        map.put("log_level", String.valueOf(2));
        addData(map);

        SessionInfo.getInstance().setPaymentStatusTracked(true);
        exitTracking();
    }

    /**
     * Tracks PaymentDetails object
     */
    public void trackPaymentDetails(PaymentDetails paymentDetails) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("at", String.valueOf(System.currentTimeMillis()));
        map.put("amount", String.valueOf(paymentDetails.getAmount()));
        map.put("bank", paymentDetails.getBank());
        map.put("card_token", paymentDetails.getCardToken());
        map.put("card_brand", paymentDetails.getCardBrand());
        map.put("card_last_four_digits", paymentDetails.getLastFourDigitsOfCard());
        map.put("customer_email", paymentDetails.getCustomerEmail());
        map.put("customer_phone_number", paymentDetails.getCustomerPhoneNumber());
        map.put("client_id", paymentDetails.getClientId());
        map.put("display_note", String.valueOf(paymentDetails.getDisplayNote()));
        map.put("merchant_id", paymentDetails.getMerchantId());
        map.put("order_id", paymentDetails.getOrderId());
        map.put("remarks", String.valueOf(paymentDetails.getRemarks()));
        map.put("status", paymentDetails.getStatus());
        map.put("transaction_id", String.valueOf(paymentDetails.getTransactionId()));
        map.put("type", "payment_details");

        // Extra params overwrite same-named fields and must be non-null; log_level is set after
        // the merge so extras cannot change it, while addData later overwrites "bank" with the
        // tracker's own bank.
        Map<String, String> payload = mergeExtraParams(map, paymentDetails.getExtraParams());
        payload.put("log_level", String.valueOf(2));
        addData(payload);
    }

    /**
     * Tracks session Map
     */
    private void trackSession(String dataDir, String packageName) {
        try {
            // Adds to sessionData itself, so dir_name and package_name stay in that map; if
            // session data was never created the NullPointerException is caught and logged.
            Map<String, String> map = getSessionData();
            map.put("at", String.valueOf(System.currentTimeMillis()));
            map.put("dir_name", dataDir);
            map.put("package_name", packageName);
            addData(map);
        } catch (Throwable t) {
            DortarixLogger.logException(TAG, "Exception while trying to trackSession", t);
        }
    }

    /**
     * Private function to verify log is not black-listed and adheres to current log level
     */
    private boolean shouldLog(Map<String,String> map) {
        // Three rules in order: drop records below the configured log level, drop black-listed
        // ones, then keep any white-listed record regardless. A record without log_level counts as
        // level 0, and a non-numeric value throws NumberFormatException.
        boolean shouldLog = true;

        int logLevel = 0;
        if(map.containsKey("log_level")) {
            logLevel = Integer.valueOf(map.get("log_level"));
        }

        if(logLevel < ConfigService.getInstance().getCurrentLogLevel()) {
            shouldLog = false;
        }

        if(matchesAny(map, ConfigService.getInstance().getBlackListedLogs())) {
            shouldLog = false;
        }

        if (matchesAny(map, ConfigService.getInstance().getWhiteListedLogs())) {
            shouldLog = true;
        }
        return shouldLog;
    }

    private void addData(Map<String, String> map) {
        // Overwrites any "at", "session_id" or "bank" set by the caller, so the caller's timestamp
        // (for example a page view's) is replaced by the enqueue time.
        map.put("at", String.valueOf(System.currentTimeMillis()));
        map.put("session_id", sessionId);
        map.put("bank", bank);
        map.put("sn", String.valueOf(++sequenceNumber));
        if (shouldLog(map) && !trackingDisabled && DortarixBrowserFragment.isTrackingEnabled()) {
            dataList.add(map);
        }
    }


    /**
     * Helper method for tracking PageView object
     */
    public void trackPage(String url, String title) {
        PageView pageView = new PageView();
        pageView.title = title;
        pageView.url = url;
        // The counter is bumped first so the recorded pageId refers to this page.
        PageView.incrementPageCounter();
        trackPageView(pageView);
    }

    /**
     * Tracks an order id
     */
    public void trackOrderId(PaymentDetails details) {

        // Bypasses the queue and the log filters: the record is sent at once as a one-element
        // batch, while still using the shared sequence number.
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("at", String.valueOf(System.currentTimeMillis()));
            jsonObject.put("type", "payment_details");
            jsonObject.put("client_id", details.getClientId());
            jsonObject.put("order_id", details.getOrderId());
            jsonObject.put("transaction_id", details.getTransactionId());
            jsonObject.put("log_level", String.valueOf(2));
            jsonObject.put("session_id", sessionId);
            jsonObject.put("sn", String.valueOf(++sequenceNumber));

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            postData(jsonArray, trackerVersion);

        } catch (Exception e) {
            DortarixLogger.logException(TAG, "Happened while tracking the init order_id", e);
        }
    }

    /**
     * Copies extraParams into map and returns that same map rather than a new one.
     */
    private Map<String, String> mergeExtraParams(Map<String, String> map, Map<String, String> extraParams) {
        Iterator<Map.Entry<String, String>> iterator = extraParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> pairs = iterator.next();
            map.put(pairs.getKey(), pairs.getValue());
        }
        return map;
    }

    /**
     * Tracks session-start data
     */
    public void trackSessionStart(String dataDir, String packageName, String appName, Map<String, String> map) {

        // The app name must be set first because createSessionData reads getAppName; the session
        // record is then built and queued.
        setAppName(appName);
        createSessionData(map);
        trackSession(dataDir, packageName);
    }

    private void createSessionData(Map<String, String> map) {
        // Replaced on every call; the caller's map is applied last, so its entries override the
        // defaults, log_level included. If a field lookup throws, the partly filled map is kept.
        sessionData = new HashMap<>();
        try {
            sessionData.put("at", String.valueOf(System.currentTimeMillis()));
            sessionData.put("brand", String.valueOf(android.os.Build.BRAND));
            sessionData.put("model", String.valueOf(android.os.Build.MODEL));
            sessionData.put("manufacturer", android.os.Build.MANUFACTURER);
            sessionData.put("os", "android");
            sessionData.put("os_version", String.valueOf(android.os.Build.VERSION.RELEASE));
            sessionData.put("locale", Locale.getDefault().getDisplayLanguage());
            sessionData.put("app_name", getAppName());
            sessionData.put("client_id", clientId);
            sessionData.put("godel_version", SessionInfo.getInstance().getGodelVersion());
            sessionData.put("godel_build_version", SessionInfo.getInstance().getGodelBuildVersion());
            sessionData.put("godel_remotes_version", SessionInfo.getInstance().getGodelRemotesVersion());
            sessionData.put("invocation_type", invocationType);
            sessionData.put("ip_address", DortarixBrowserFragment.getIpAddress());
            sessionData.put("is_rooted", String.valueOf(SessionInfo.getInstance().isRooted()));
            sessionData.put("log_level", String.valueOf(2));
            sessionData.putAll(map);
        } catch (Throwable t) {
            DortarixLogger.logException(TAG, "Exception while creatingSession Data Map", t);
        }
    }

    /**
     * Tracks a PageView object
     */
    public void trackPageView(PageView pageView) {

        // Shifts the history left: the old second character becomes the first and this view's
        // result is appended. From "00", a statusCode of 0 gives "01", a following 200 gives "10",
        // and another 200 gives "00".
        pageCode = pageCode.charAt(1) + (pageView.statusCode > 0 ? "0" : "1");

        Map<String, String> map = new HashMap<>();
        map.put("type", "page");
        map.put("at", String.valueOf(pageView.timestamp.getTime()));
        map.put("url", pageView.url);
        map.put("page_load_start", String.valueOf(pageView.pageLoadStart));
        map.put("page_load_end", String.valueOf(pageView.pageLoadEnd));
        // loadTime is null for views made by trackPage, since it never sets it.
        map.put("latency", pageView.loadTime);
        map.put("title", pageView.title);
        map.put("status_code", String.valueOf(pageView.statusCode));
        map.put("pageId", String.valueOf(PageView.pageCounter));
        map.put("log_level", String.valueOf(1));
        addData(map);
    }

    /**
     * Tracks a Screen Entry
     */
    public void trackScreen(Date del, String title, String canonicalName, String simpleName) {

        Map<String, String> map = new HashMap<>();
        map.put("type", "screen");
        map.put("at", String.valueOf(del.getTime()));
        map.put("title", title);
        map.put("uri", canonicalName);
        map.put("url", simpleName);
        map.put("pageId", String.valueOf(PageView.pageCounter));
        map.put("log_level", String.valueOf(1));
        addData(map);
    }

    /**
     * Tracks stackTrace during javascript error
     */
    public void trackJsError(Date del, String stackTrace) {

        // No log_level is set, so the record counts as level 0 and is dropped whenever the
        // configured level is above 0 unless white-listed.
        Map<String, String> map = new HashMap<>();
        map.put("type", "jsError");
        map.put("at", String.valueOf(del.getTime()));
        map.put("stackTrace", stackTrace);
        map.put("pageId", String.valueOf(PageView.pageCounter));
        addData(map);
    }

    /**
     * Tracks Event object
     */
    public void trackEvent(Event event) {
        // LoggingUtil may substitute another event or return null, which drops it.
        Event e = LoggingUtil.getInstance().getLogEvent(event);
        if (e == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "event");
        map.put("at", String.valueOf(e.timestamp.getTime()));
        map.put("category", e.category);
        map.put("action", e.action);
        map.put("label", e.label);
        map.put("value", e.value);
        map.put("pageId", String.valueOf(PageView.pageCounter));

        addData(map);
    }

    /**
     * Tracks label and value of an event
     */
    public void trackInfo(String label, String value) {

        // Tests the static singleton, not this object; pairs are buffered in the shared
        // bufferedEvents until the singleton is built.
        if (instance == null) {
            synchronized (bufferedEvents) {
                bufferedEvents.put(label, value);
            }
        } else {
            Event event = new Event()
                    .setCategory(Event.Category.GODEL)
                    .setAction(Event.Action.INFO)
                    .setLabel(label)
                    .setValue(value);

            GodelTracker.getInstance().trackEvent(event);
        }

    }

    /**
     * Replays each buffered pair as a GODEL INFO event through the singleton and then clears the
     * buffer; nothing happens while no singleton exists.
     */
    private void flushPendingEvents() {
        if (instance != null) {
            for (Map.Entry<String, String> entry : pendingEvents.entrySet()) {
                Event event = new Event()
                        .setCategory(Event.Category.GODEL)
                        .setAction(Event.Action.INFO)
                        .setLabel(entry.getKey())
                        .setValue(entry.getValue());
                GodelTracker.getInstance().trackEvent(event);

            }
            pendingEvents.clear();

        }

    }

    /**
     * Resets the singleton when starting, or when finishing if the browser allows it
     */
    public static void resetSingleton(DortarixBrowserFragment.state browserState) {
        // Resets on STARTING always, and on FINISHING only when shouldResetOnFinish is true; any
        // other state just logs. For example, FINISHING with shouldResetOnFinish false makes both
        // parts of the condition true, so nothing is reset.
        if (browserState != DortarixBrowserFragment.state.STARTING
                && (browserState != DortarixBrowserFragment.state.FINISHING || !DortarixBrowserFragment.shouldResetOnFinish)) {
            DortarixLogger.debug(TAG, "Stopping reset singleton of Godel Tracker");
        } else {
            if (instance != null) {
                if (instance.handler != null) {
                    // Scheduled runs are cancelled before the handler is dropped; an upload task
                    // already running still finishes, but then sees no handler and does not
                    // reschedule.
                    instance.handler.removeCallbacks(instance.dataPostingRunnable);
                    instance.handler.removeCallbacks(instance.exitRunnable);
                    instance.handler = null;
                }
                // Nulling the runnables makes the null checks in exitTracking and
                // exitTrackingWithDelay skip on this old object.
                instance.dataPostingRunnable = null;
                instance.exitRunnable = null;
                instance.pendingEvents.clear();
                instance.dataList.clear();
            }
            // The next getInstance builds a fresh tracker with a new session id; fallbackInstance
            // is left untouched.
            instance = null;
            PaymentDetails.CREATOR = null;
            EncryptionHelper.getInstance().reset();
        }
    }


    /**
     * Method used to track exceptions
     */
    public void trackException(String url, Date d, Throwable exception) {

        Map<String, String> map = new HashMap<>();
        map.put("type", "Exception");
        map.put("at", String.valueOf(d.getTime()));
        map.put("message", exception.getLocalizedMessage());
        map.put("stackTrace", Log.getStackTraceString(exception));
        map.put("description", url);
        map.put("pageId", String.valueOf(PageView.pageCounter));
        map.put("log_level", String.valueOf(2));

        addData(map);
    }

    /**
     * Tracks a fragment as a screen entry
     */
    public void trackFragment(String name, GodelFragment frag) {

        // The fragment's simple class name becomes the title, its canonical name the uri, and name
        // the url.
        trackScreen(new Date(),
                frag.getClass().getSimpleName(),
                frag.getClass().getCanonicalName(),
                name
        );
    }

    /**
     * Helper method used to check if a log matches any entry of the given list
     */
    private boolean matchesAny(Map<String, String> currMap, JSONArray blackLists) {
        // Each list entry is a JSON object, and a record matches when any single key of an entry
        // has an equal value, not all keys: an entry {"type":"page","label":"x"} matches every
        // page record. Values are compared with String.equals against the JSON value, so a numeric
        // entry such as 2 never equals the string "2". Malformed entries are logged and skipped.
        for (int i=0; i < blackLists.length(); i++) {
            try {
                JSONObject blackList = blackLists.getJSONObject(i);
                Iterator<String> keys = blackList.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (currMap.get(key) != null && currMap.get(key).equals(blackList.get(key))) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                DortarixLogger.logThrowable(TAG, e);
            }

        }
        return false;
    }

    /**
     * Helper method for tracking PageView object
     */
    public void trackPageLoad(String url, String v, long start, long end) {
        PageView pageView = new PageView();
        // loadTime is the difference end - start, and the fixed statusCode 200 counts as a success
        // in pageCode.
        pageView.loadTime = String.valueOf(end - start);
        pageView.title = v;
        pageView.pageLoadStart = start;
        pageView.pageLoadEnd = end;
        pageView.url = url;
        pageView.statusCode = 200;
        PageView.incrementPageCounter();
        trackPageView(pageView);
    }

    /**
     * Helper method for tracking PageView object
     */
    public void trackPageLoadStatus(String url, long latency, int statusCode) {
        PageView pageView = new PageView();
        pageView.loadTime = String.valueOf(latency);
        pageView.title = "";
        pageView.url = url;
        // A statusCode of zero or less is recorded as a failure in pageCode.
        pageView.statusCode = statusCode;
        PageView.incrementPageCounter();
        trackPageView(pageView);
    }

    /**
     * Posts zipped data to a given analytics URL
     */
    private void postData(JSONArray data, final String version) throws Exception {
        // A single upload with no queue and no retry: failures are swallowed and the data is not
        // re-queued.
        if (!trackingDisabled && DortarixBrowserFragment.isTrackingEnabled()) {
            final JSONObject object = new JSONObject();
            object.put("data", data);
            final String payloadJson = object.toString();

            new AsyncTask<Void, Void, Void>() {
                protected Void doInBackground(Void... params) {
                try {
                    RestClient.postZipEncrypted(DortarixBrowserFragment.getAnalyticsUrl(), payloadJson, version);
                    DortarixLogger.debug(TAG, "Posting: " + payloadJson.length());
                } catch (Exception ignored) {

                }
                return null;
            }
        }.execute();
        }
    }


}
