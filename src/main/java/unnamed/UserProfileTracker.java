/*
 * Sends user-profile and behaviour events to a tracking backend through CnRequestInteractor, using
 * one lazily created, process-wide instance. Work runs only while trackingEnabled holds. A profile
 * upsert needs the user's creation time in seconds, so when that is missing, syncCreatedAt fetches
 * it, saves it and repeats the upsert. The upsert reply supplies the memberId kept in the field
 * and in UserPrefs. trackEvent sends events only once that id exists and asks for another upsert
 * otherwise. Event payloads are JSON strings built from buildCommonParams plus event-specific
 * keys.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.igexin.sdk.PushManager;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.cn.model.AddressComponentModel;
import com.lormevan.consumer.cn.model.BINDTYPE;
import com.lormevan.consumer.cn.model.BindCIdRequestModel;
import com.lormevan.consumer.cn.model.EventInfoModel;
import com.lormevan.consumer.cn.model.EventTrackRequestModel;
import com.lormevan.consumer.cn.model.OriginFromModel;
import com.lormevan.consumer.cn.model.PropertyModel;
import com.lormevan.consumer.cn.model.ResultInfoModel;
import com.lormevan.consumer.cn.model.ReverseGeocodeModel;
import com.lormevan.consumer.cn.model.UpsertRequestModel;
import com.lormevan.consumer.cn.model.ValueModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class UserProfileTracker implements Serializable {
    public static final Companion Companion = new Companion(null);
    /**
     * SYNCHRONIZED mode runs InstanceFactory at most once even when first calls overlap, so every
     * getInstance caller shares one tracker.
     */
    public static final Lazy<UserProfileTracker> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            InstanceFactory.INSTANCE);
    /**
     * Computed when the instance is built. It is true only when AppFlags.IS_CHINA is set and a
     * logged-in user is not registered. refreshTrackingEnabled recomputes it later, and
     * setTrackingEnabled overrides it.
     */
    public boolean trackingEnabled = Boolean.valueOf(AppFlags.IS_CHINA.booleanValue()).booleanValue() && UserSession.isLoggedIn() && !UserSession.getInstance().isRegistered();
    public CnRequestInteractor api = new CnRequestInteractor();
    /**
     * Stays null or empty until an upsert reply supplies it; trackEvent checks it before sending
     * anything.
     */
    public String memberId;
    /**
     * The four UTM values are added to the common params only when non-empty.
     */
    public String utmSource;
    public String utmMedium;
    public String utmCampaign;
    public String utmContent;

    public UserProfileTracker() {
        // Field initializers run before this body, so trackingEnabled and api are already set when
        // the stored member id is loaded.
        this.memberId = UserPrefs.getCrmMemberId();
    }

    /**
     * Static entry point the anonymous listener in syncCreatedAt uses to reach toEpochSeconds; it
     * throws the same ParseException.
     */
    public static final String parseTimestamp(final UserProfileTracker tracker, final String value) throws ParseException {
        return tracker.toEpochSeconds(value);
    }

    public static final Lazy<UserProfileTracker> getLazyInstance() {
        return lazyInstance;
    }

    /**
     * Deserialization returns the shared instance instead of the copy just read, so only one
     * tracker exists.
     */
    private final Object readResolve() {
        return Companion.getInstance();
    }

    public static final UserProfileTracker getInstance() {
        return Companion.getInstance();
    }

    /**
     * Parses a timestamp written with a literal +05:30 suffix in that zone and returns epoch
     * seconds as a string. For example, a parse result of 1700000000123 ms gives the result
     * "1700000000".
     */
    public final String toEpochSeconds(String $this$toEpochSeconds) throws ParseException {
        // parsed in the +05:30 zone before the milliseconds are dropped
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+05:30");
        format.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
        String result = Long.toString(
                (format.parse($this$toEpochSeconds)).getTime()
        );
        // A result shorter than three characters, such as "42", becomes an empty string, and
        // syncCreatedAt treats that as no timestamp.
        if (result.length() >= 3) {
            // drop the last 3 digits (milliseconds)
            String resultSubstring = result.substring(0, result.length() - 3);
            Intrinsics.checkNotNullExpressionValue(resultSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            result = resultSubstring;
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Returns a new object on each call, so callers can add event keys without affecting other
     * events. Example: with only utmSource set to "ads", the object holds eventChannel, origin,
     * cid, userId and utm_source.
     */
    public final JsonObject buildCommonParams() {
        final JsonObject params = new JsonObject();
        params.addProperty("eventChannel", "app:android");
        params.addProperty("origin", "app:android");
        // The push client id of this install, read at call time, is sent as cid.
        String clientId = PushManager.getInstance().getClientid(
                AppController.getInstance().getApplicationContext());
        params.addProperty("cid", clientId);

        String userId = String.valueOf(UserSession.getInstance().getUserId());
        params.addProperty("userId", userId);
        if (!TextUtils.isEmpty(this.utmSource)) {
            params.addProperty("utm_source", this.utmSource);
        }
        if (!TextUtils.isEmpty(this.utmContent)) {
            params.addProperty("utm_content", this.utmContent);
        }
        if (!TextUtils.isEmpty(this.utmMedium)) {
            params.addProperty("utm_medium", this.utmMedium);
        }
        if (!TextUtils.isEmpty(this.utmCampaign)) {
            params.addProperty("utm_campaign", this.utmCampaign);
        }
        return params;
    }

    public final String getMemberId() {
        return memberId;
    }

    /**
     * Fetches the user record with the access token. On success it saves created_at as epoch
     * seconds, then calls upsertUserProfile again with the same arguments. A request error does
     * nothing, so no upsert follows.
     */
    public final void syncCreatedAt(final boolean withPhone, final String phoneNumber) {
        if (api != null) {
            // The check throws if the token is null, before any request is made.
            String apiToken = ApiHeaders.getAccessToken();
            Intrinsics.checkNotNullExpressionValue(apiToken, "getBasicAuth()");

            api.fetchWithToken(apiToken, new ResponseListener() {
                public void onResponse(final JsonObject response) {
                    UserProfileTracker tracker = UserProfileTracker.this;
                    boolean retryWithPhone = withPhone;
                    String retryPhoneNumber = phoneNumber;
                    String createdAt = null;

                    // Each step is checked, so a missing user, a non-object user, or a missing or
                    // JSON-null created_at leaves createdAt null and ends the handler.
                    if (null != response
                            && null != response.get("user")
                            && response.get("user").isJsonObject()
                            && null != response.get("user").getAsJsonObject().get("created_at")
                            && !response.get("user").getAsJsonObject().get("created_at").isJsonNull()) {
                        createdAt = response.get("user").getAsJsonObject().get("created_at").getAsString();
                    }
                    // A parse failure is only reported. createdAtSeconds stays null, which skips both the
                    // save and the retry, so upsertUserProfile cannot loop.
                    if (!StringUtils4.isNullOrEmpty(createdAt)) {
                        String createdAtSeconds = null;
                        try {
                            createdAtSeconds = UserProfileTracker.parseTimestamp(tracker, createdAt);
                        } catch (Exception ex) {
                            DebugLogger2.reportThrowable(ex);
                        }
                        if (!StringUtils4.isNullOrEmpty(createdAtSeconds)) {
                            UserPrefs.setUserCreatedTime(createdAtSeconds);
                            // The time is saved first, so the upsert finds it in UserPrefs and
                            // goes ahead instead of coming back here.
                            tracker.upsertUserProfile(retryWithPhone, retryPhoneNumber);
                        }
                    }
                }

                @Override
                public void onResponse(Object response) {
                    // Bridges the generic callback to the typed handler; a response of any other
                    // type fails the cast.
                    onResponse((JsonObject) response);
                }

                @Override
                public void onDataParsed(RequestInfo request, String rawResponse, Object parsedData) {
                    ResponseDispatcher.onDataParsed(this, request, rawResponse, parsedData);
                }

                // Errors are ignored, so the creation time stays unset and the next
                // upsertUserProfile call fetches it again.
                @Override
                public void onErrorResponse(final VolleyError error) {
                }

                @Override
                public void onRequestStarted(RequestInfo request) {
                    ResponseDispatcher.onRequestStarted(this, request);
                }

                @Override
                public void onResponse(RequestInfo request, Object response) {
                    ResponseDispatcher.onResponse(this, request, response);
                }
            });
        }

    }

    /**
     * Reports the current flag, including any override from setTrackingEnabled.
     */
    public final boolean isTrackingEnabled() {
        if (trackingEnabled) {
            return true;
        }
        return false;
    }

    /**
     * Links the current memberId with this install's push client id under the given bind type. The
     * member id is used as is and may be null or empty when no upsert has succeeded.
     */
    public final void bindClientId(final String bindType) {
        Intrinsics.checkNotNullParameter(bindType, "bindType");
        if (!this.trackingEnabled) {
            return;
        }
        final String memId = memberId;
        final String clientId = PushManager.getInstance().getClientid(
                AppController.getInstance().getApplicationContext());

        final BindCIdRequestModel payload = new BindCIdRequestModel(memId, clientId, bindType);
        if (api != null) {
            // EmptyResponseListener discards the reply.
            api.bindCid(payload, new EmptyResponseListener());
        }
    }

    /**
     * Applies the defaults marked by the mask bits: bit 1 forces withPhone to false, and bit 2
     * forces phoneNumber to null. Example: mask 3 with (true, "123") calls
     * upsertUserProfile(false, null), while mask 0 passes both values through.
     */
    public static void upsertUserProfile$default(final UserProfileTracker instance, final boolean withPhone, final String phoneNumber,
                                                                final int mask, final Object param) {
        boolean booleanPhone;
        String phone;
        booleanPhone = ((mask & 1) != 0) ? false : withPhone;
        phone = (mask & 2) != 0 ? null : phoneNumber;
        instance.upsertUserProfile(booleanPhone, phone);

    }

    /**
     * Sends the user's mobile, user id and stored creation time as profile properties, and the
     * reply sets memberId. withPhone and phoneNumber matter only on success, where they trigger a
     * c_login event carrying the phone number and a client-id bind.
     */
    public final void upsertUserProfile(final boolean withPhone, final String phoneNumber) {
        if (!this.trackingEnabled) {
            return;
        }
        final String createdAt = UserPrefs.getUserCreatedTime();
        // Without the creation time the upsert is put off to syncCreatedAt, which calls back here
        // once the time is saved.
        if (StringUtils4.isNullOrEmpty(createdAt)) {
            syncCreatedAt(withPhone, phoneNumber);
            return;
        }
        final List<PropertyModel> pList = new ArrayList<PropertyModel>();
        final ValueModel valueMobile = new ValueModel(
                UserSession.getInstance().getPhone());
        // The mobile and userId values go in the second PropertyModel slot, while createdAt below
        // goes in the third.
        pList.add(new PropertyModel("mobile", valueMobile, null));
        final ValueModel valueUserId = new ValueModel(String.valueOf(
                UserSession.getInstance().getUserId()));
        pList.add(new PropertyModel("userId", valueUserId, null));
        final ValueModel valueCreatedAt = new ValueModel(createdAt);
        pList.add(new PropertyModel("createdAt", null, valueCreatedAt));
        final OriginFromModel originFrom = new OriginFromModel();
        final UpsertRequestModel model = new UpsertRequestModel(pList, originFrom);

        if (api != null) {
            api.upsert(model, new ResponseListener() {
                public void onResponse(final JsonObject response) {
                    UserProfileTracker tracker = UserProfileTracker.this;
                    boolean loginWithPhone = withPhone;
                    String phone = phoneNumber;
                    String newMemberId = null;
                    // A missing memberId key leaves newMemberId null. That null is still written
                    // to the field and to UserPrefs, replacing any earlier id.
                    if (null != response) {
                        final JsonElement jsonElement = response.get("memberId");
                        if (null != jsonElement) {
                            newMemberId = jsonElement.getAsString();
                        }
                    }
                    tracker.setMemberId(newMemberId);
                    UserPrefs.setCrmMemberId(tracker.getMemberId());
                    // memberId was set just above, so the trackEvent call below finds it and sends
                    // c_login instead of starting another upsert.
                    if (loginWithPhone && !TextUtils.isEmpty(tracker.getMemberId())) {
                        final JsonObject jsonObject = tracker.buildCommonParams();
                        jsonObject.addProperty("phoneNumber", phone);
                        String eventValue = ConfigCopier.toJsonString(jsonObject);
                        tracker.trackEvent("c_login", eventValue);
                        // Runs after the login event, and both use the memberId from this reply.
                        tracker.bindClientId(BINDTYPE.ZERO.getType());
                    }
                }

                // On failure the member id is cleared in memory to null and in UserPrefs to an
                // empty string. trackEvent then sends nothing until a later upsert succeeds.
                @Override
                public void onErrorResponse(final VolleyError error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    UserProfileTracker.this.setMemberId(null);
                    UserPrefs.setCrmMemberId("");
                }

                @Override
                public void onResponse(Object response) {
                    onResponse((JsonObject) response);
                }

                @Override
                public void onDataParsed(RequestInfo request, String rawResponse, Object parsedData) {
                    ResponseDispatcher.onDataParsed(this, request, rawResponse, parsedData);
                }

                @Override
                public void onRequestStarted(RequestInfo request) {
                    ResponseDispatcher.onRequestStarted(this, request);
                }

                @Override
                public void onResponse(RequestInfo request, Object response) {
                    ResponseDispatcher.onResponse(this, request, response);
                }
            });
        }
    }

    /**
     * Re-evaluates, against the current session, the same three conditions used by the field
     * initializer.
     */
    public final void refreshTrackingEnabled() {
        this.trackingEnabled = (Boolean.valueOf(AppFlags.IS_CHINA.booleanValue()).booleanValue() && UserSession.isLoggedIn() &&
                !UserSession.getInstance().isRegistered());
    }

    /**
     * Looks up the address for a location string and tracks it as c_gps_position. Nothing is sent
     * when tracking is off or the reply is null or has no result, and request errors are dropped.
     */
    public final void reverseGeocode(final String locationStr) {
        Intrinsics.checkNotNullParameter(locationStr, "locationStr");
        if (this.trackingEnabled) {
            if (api != null) {
                api.fetchLocation(locationStr, new ResponseListener() {
                    public void onResponse(final JsonObject response) {
                        if (null != response) {
                            // Converts the raw reply to a ReverseGeocodeModel; a null model ends
                            // the handler.
                            final ReverseGeocodeModel geocodeModel = ConfigCopier.fromJsonObject(
                                    response, ReverseGeocodeModel.class);
                            if (null != geocodeModel) {
                                final ResultInfoModel resultInfoModel = geocodeModel.getResult();
                                if (null != resultInfoModel) {
                                    UserProfileTracker tracker = UserProfileTracker.this;
                                    final JsonObject jsonParams = tracker.buildCommonParams();
                                    final AddressComponentModel addressComponent = resultInfoModel.getAddressComponent();
                                    // A missing address component gives a null province, city and
                                    // district, which Gson stores as JSON nulls; the formatted
                                    // address is still added.
                                    jsonParams.addProperty("province", (addressComponent == null) ? null : addressComponent.getProvince());
                                    final AddressComponentModel addressComponent2 = resultInfoModel.getAddressComponent();
                                    jsonParams.addProperty("city", (addressComponent2 == null) ? null : addressComponent2.getCity());
                                    final AddressComponentModel addressComponent3 = resultInfoModel.getAddressComponent();
                                    jsonParams.addProperty("district", (addressComponent3 == null) ? null : addressComponent3.getDistrict());
                                    jsonParams.addProperty("address", resultInfoModel.getFormatted_address());
                                    String eventValue = ConfigCopier.toJsonString(jsonParams);
                                    tracker.trackEvent("c_gps_position", eventValue);
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        onResponse((JsonObject) response);
                    }

                    @Override
                    public void onDataParsed(RequestInfo request, String rawResponse, Object parsedData) {
                        ResponseDispatcher.onDataParsed(this, request, rawResponse, parsedData);
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                    }

                    @Override
                    public void onRequestStarted(RequestInfo request) {
                        ResponseDispatcher.onRequestStarted(this, request);
                    }

                    @Override
                    public void onResponse(RequestInfo request, Object response) {
                        ResponseDispatcher.onResponse(this, request, response);
                    }
                });
            }
        }
    }

    /**
     * Overrides the computed flag until refreshTrackingEnabled recomputes it.
     */
    public final void setTrackingEnabled(final boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * Changes only the in-memory id; the upsert handlers write UserPrefs separately.
     */
    public final void setMemberId(final String memberId) {
        this.memberId = memberId;
    }

    public final void setUtmCampaign(final String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public final void setUtmContent(final String utmContent) {
        this.utmContent = utmContent;
    }

    public final void setUtmMedium(final String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public final void setUtmSource(final String utmSource) {
        this.utmSource = utmSource;
    }

    /**
     * Mask 3 means withPhone is false and there is no phone number, so this upsert never sends
     * c_login.
     */
    public final void syncUserProfile() {
        upsertUserProfile$default(this, false, null, 3, null);
    }

    /**
     * Sends one event stamped with the current time. When memberId is empty or tracking is off,
     * the event is dropped and an upsert is started instead, and that upsert returns at once when
     * tracking is off. The event is not sent again after the upsert sets memberId.
     */
    public final void trackEvent(final String eventName, final String eventValue) {

        Intrinsics.checkNotNullParameter(eventName, "eventName");
        if (TextUtils.isEmpty(this.memberId) || !this.trackingEnabled) {
            upsertUserProfile$default(this, false, null, 3, null);
        } else {
            final List<EventInfoModel> eventList = new ArrayList<EventInfoModel>();
            // Two time forms are sent: epoch milliseconds as digits, and a UTC ISO-8601 string
            // with milliseconds and a Z suffix. Each is read separately, so they can differ
            // slightly.
            final String eventTimestamp = String.valueOf(System.currentTimeMillis());
            final SimpleDateFormat df = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            final String eventCreatedAt = df.format(new Date());
            Intrinsics.checkNotNullExpressionValue(eventCreatedAt, "df.format(Date())");

            eventList.add(new EventInfoModel(eventTimestamp, eventName, eventCreatedAt, eventValue));
            final String userId = String.valueOf(UserSession.getInstance().getUserId());
            // The event list holds exactly this one event, with the user id, member id and a
            // channel string alongside it.
            final EventTrackRequestModel eventTrackRequestModel = new EventTrackRequestModel(eventList, userId, memberId, "YOUR_CHANNEL_ID");

            if (api != null) {
                // EventResponseListener ignores the reply, so a failed send is not retried.
                api.trackEvent(eventTrackRequestModel, new EventResponseListener());
            }
        }
    }

    /**
     * Adds the hotel's city id, city, id, name and address to the common params and tracks
     * c_hotel_collect. A null hotel still sends the event, with every hotel key present as JSON
     * null.
     */
    public final void trackHotelCollect(final Hotel hotel) {
        if (!this.trackingEnabled) {
            return;
        }
        final JsonObject params = buildCommonParams();
        String hotelAddress = null;
        String cityId = (null == hotel) ? null : Integer.valueOf(hotel.cityId).toString();
        params.addProperty("cityId", cityId);
        String city = (null == hotel) ? null : hotel.city;
        params.addProperty("city", city);
        String hotelId = (null == hotel) ? null : Integer.valueOf(hotel.id).toString();
        params.addProperty("hotelId", hotelId);
        String hotelName = (null == hotel) ? null : hotel.hotelName;
        params.addProperty("hotelName", hotelName);
        if (null != hotel) {
            hotelAddress = hotel.address;
        }
        params.addProperty("hotelAddress", hotelAddress);
        String eventValue = ConfigCopier.toJsonString(params);
        trackEvent("c_hotel_collect", eventValue);


    }

    public final void trackPageView(final String pageName, final double durationSeconds) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        if (!this.trackingEnabled) {
            return;
        }
        final JsonObject params = buildCommonParams();
        params.addProperty("content", pageName);
        // The key is spelled durationinSeconds, and the value is a JSON number, so 12.5 stays
        // 12.5.
        params.addProperty("durationinSeconds", durationSeconds);
        String eventValue = ConfigCopier.toJsonString(params);
        trackEvent("c_page_view", eventValue);

    }

    /**
     * Kotlin-style constructor that InstanceFactory calls with null; it delegates to the
     * no-argument constructor.
     */
    public UserProfileTracker(final DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Static-style access point whose getInstance forces the lazy holder, creating the tracker on
     * first use.
     */
    public static final class Companion {
        public Companion() {
        }

        public final UserProfileTracker getInstance() {
            return lazyInstance.getValue();
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
