package unnamed;

import com.lormevan.consumer.api.model.AppPartnerInfo;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.google.gson.Gson;
import com.networkbench.agent.impl.NBSAppAgent;
import com.truecaller.android.sdk.TrueProfile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import com.lormevan.consumer.core.api.model.LazyInitResponse;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App-wide helpers: {@link AppUtils2} with the search dates, app broadcasts and the few lookups
 * the screens share.
 */
public class AppUtils extends AppUtils2 {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /** The customer care number the app's start-up config gives; null before it has loaded. */
    /** The account screen's title: a greeting with the user's first name, or a plain one without it. */
    public static String getGreetingWithName(Context context) {
        String name = UserSession.getInstance().getFirstName();
        return TextUtils.isEmpty(name) ? context.getString(R.string.greeting_guest)
                : context.getString(R.string.greeting_with_name, name);
    }

    /**
     * The partner app this session came through, for the OEM_AUTH header and a booking's
     * app_partner_info; null, as nothing in this build records a partner hand-off.
     */
    public static AppPartnerInfo buildAppPartnerInfo() {
        return null;
    }

    public static String getSupportPhone() {
        LazyInitResponse response = CacheManager.getInstance().getLazyInitResponse();
        return response == null ? null : response.customerCareNumber;
    }

    /** The Truecaller profile saved at sign-in as JSON; null when none is saved. */
    public static TrueProfile getTrueProfile() {
        String profile = UserPrefs.getTrueProfileValue();
        return TextUtils.isEmpty(profile) ? null : new Gson().fromJson(profile, TrueProfile.class);
    }

    /** Names the signed-in user to the performance monitor. */
    public static void logLong(long userId) {
        NBSAppAgent.setUserIdentifier(String.valueOf(userId));
    }

    /** Today, "yyyy-MM-dd". */
    public static String getDefaultCheckIn() {
        return DateUtils.dateStringAfterDays(0);
    }

    /** Tomorrow, "yyyy-MM-dd". */
    public static String getDefaultCheckOut() {
        return DateUtils.dateStringAfterDays(1);
    }

    /** When breakfast ordering opens again, for the next morning: 19:00, as the food menu loads it, "h:mm a". */
    public static String getDefaultTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 0);
        return DateUtils.format(calendar.getTime(), "h:mm a");
    }

    /** The given check-in date, or today when it is missing, unreadable or past. */
    public static String getCheckInDateFor(String date) {
        return isOnOrAfter(date, getDefaultCheckIn()) ? date : getDefaultCheckIn();
    }

    /** The given check-out date, or tomorrow when it is missing, unreadable or before tomorrow. */
    public static String getCheckOutDateFor(String date) {
        return isOnOrAfter(date, getDefaultCheckOut()) ? date : getDefaultCheckOut();
    }

    private static boolean isOnOrAfter(String date, String earliest) {
        // compareDates gives -1 for a date it cannot read.
        return !TextUtils.isEmpty(date) && DateUtils.compareDates(date, earliest, DATE_FORMAT) >= 0;
    }

    /** The day after the given check-in (after today for a SearchDate with no date yet), "yyyy-MM-dd". */
    public static String getCheckOutDateString(SearchDate checkIn) {
        Calendar calendar = checkIn.getCalendar() == null ? Calendar.getInstance()
                : (Calendar) checkIn.getCalendar().clone();
        calendar.add(Calendar.DATE, 1);
        return DateUtils.formatCalendarPattern(calendar, DATE_FORMAT);
    }

    /** The early check-in charge among a hotel's or booking's extra charges; null when none. */
    public static AdditionChargeInfo findEarlyCheckin(List<AdditionChargeInfo> infos) {
        if (infos != null) {
            for (AdditionChargeInfo info : infos) {
                if (info != null && "early_checkin".equals(info.key)) {
                    return info;
                }
            }
        }
        return null;
    }

    public static String toDateString(SearchDate date) {
        return date == null ? null : date.getDate();
    }

    /** The id of the named city as text, or null when the city is unknown. */
    public static String getCityId(String cityName) {
        City city = TextUtils.isEmpty(cityName) ? null : CitiesManager.get().getCity(cityName);
        return city == null ? null : String.valueOf(city.id);
    }

    public static ArrayList<City> filterCitiesByIds(List<Integer> cityIds) {
        ArrayList<City> cities = new ArrayList<>();
        if (cityIds == null) {
            return cities;
        }
        for (Integer cityId : cityIds) {
            City city = cityId == null ? null : CitiesManager.get().getCityById(cityId);
            if (city != null) {
                cities.add(city);
            }
        }
        return cities;
    }

    public static boolean isRelMode() {
        return UserSession.getInstance().isRelationshipMode();
    }

    /** Comma-separated names of the items whose ids are selected. */
    public static String joinNames(List<ApiDataInfo> items, Collection<String> selectedIds) {
        if (items == null || selectedIds == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (ApiDataInfo item : items) {
            if (item != null && selectedIds.contains(item.id)) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(item.name);
            }
        }
        return names.toString();
    }

    /** Puts the hotel's rating into dimension 135, where the trackers keep it. */
    public static void trackHotelRating(GaDimensionMap dimensions, Hotel hotel) {
        if (dimensions != null && hotel != null) {
            dimensions.put(135, hotel.rating);
        }
    }

    /** The app's locale, as "en" or, with the country, "en_IN". */
    public static String getLocaleCode(boolean withCountry) {
        Locale locale = LocaleUtils.getCurrentLocale();
        if (!withCountry || TextUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /** Adds the app's locale to a web page URL, so the page shows in the app's language. */
    public static String appendLocale(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("locale", getLocaleCode(true)).build().toString();
    }

    /** Turns a JSON object of post data into URL-encoded "key=value" pairs. */
    public static String encodeQuery(String postData) {
        if (TextUtils.isEmpty(postData)) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(postData);
            StringBuilder query = new StringBuilder();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (query.length() > 0) {
                    query.append("&");
                }
                query.append(URLEncoder.encode(key, "UTF-8")).append("=")
                        .append(URLEncoder.encode(json.optString(key), "UTF-8"));
            }
            return query.toString();
        } catch (JSONException | UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
            return postData;
        }
    }

    public static String getAdultCountText(int adults) {
        return getAdultCountTextWithContext(AppController.getInstance(), adults);
    }

    public static String getAdultCountTextWithContext(Context context, int adults) {
        return context.getResources().getQuantityString(R.plurals.adult_count_cap, adults, String.valueOf(adults));
    }

    /** The drawable with the given resource name, or 0 when there is none. */
    public static int getDrawableResId(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        Context context = AppController.getInstance();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** An icon-font glyph is one character; anything longer is a name or a URL. */
    public static boolean isFontIconNoContext(String icon) {
        return !TextUtils.isEmpty(icon) && icon.codePointCount(0, icon.length()) == 1;
    }

    public static boolean isMalaysiaCode(String countryCode) {
        return "MY".equalsIgnoreCase(countryCode);
    }

    public static void splitFullName(String fullName, User user) {
        String name = fullName == null ? "" : fullName.trim();
        int space = name.indexOf(' ');
        user.firstName = space < 0 ? name : name.substring(0, space);
        user.lastName = space < 0 ? "" : name.substring(space + 1).trim();
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(AppController.getInstance()).areNotificationsEnabled();
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** True on the first start after the app was installed or updated to another version. */
    public static boolean isUpdateAvailable() {
        Context context = AppController.getInstance();
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return AppPreferences.getAppVersion() != versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** One GA event a launch, telling a first launch from a repeated one. */
    public static void trackAppLaunch() {
        GaEventTracker.sendEvent("App Launch", UserPrefs.isAppDownloaded() ? "Repeat Launch" : "First Launch");
    }

    /** The icon's glyph for the layout direction (its right-to-left glyph where it has one), 24dp in white. */
    public static LabelDrawable buildIconForDirection(OyoIcon icon, boolean rtl) {
        int glyph = rtl && icon.rtlIconId != 0 ? icon.rtlIconId : icon.iconId;
        int size = AppUtils2.dpToPx(24f);
        return DrawableUtils.createIconDrawable(ResourceUtils.getString(glyph), size,
                ResourceUtils.getColor(R.color.white), size, LabelDrawable.DrawMode.WRAP);
    }

    /** Makes the tab titles bold. */
    public static void boldTabTitles(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                boldTextViews(tab.view);
            }
        }
    }

    private static void boldTextViews(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(((TextView) view).getTypeface(), Typeface.BOLD);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                boldTextViews(group.getChildAt(i));
            }
        }
    }

    /** Starts the launcher as a new task, closing every open screen. */
    public static void openLauncher(Context context) {
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Opens the FAQ page in the app's web view, in the app's language, as the other site pages open. */
    public static void openFaq(Context context) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", appendLocale("https://www.stayhost.example/faq"));
        // The FAQ link is itself a deep link to this page; the router must not take it again.
        intent.putExtra("deep_link_handled", true);
        context.startActivity(intent);
    }

    public static void restartApp() {
        openLauncher(AppController.getInstance());
    }

    /** Tells the open screens that a booking changed; a null booking names none. */
    public static void broadcastBookingUpdate(Booking booking) {
        Intent intent = new Intent("action_booking_update");
        if (booking != null) {
            intent.putExtra("booking_id", booking.id);
        }
        sendLocalBroadcast(intent);
    }

    public static void broadcastBookingStatus(String bookingId, int status) {
        Intent intent = new Intent("action_booking_update");
        intent.putExtra("booking_id", parseIntOrDefault(bookingId, -1));
        intent.putExtra("status_key", status);
        sendLocalBroadcast(intent);
    }

    public static void refreshBooking(Context context, int bookingId) {
        Intent intent = new Intent("action_booking_update");
        intent.putExtra("booking_id", bookingId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** Removes the notification shown for the booking. */
    public static void clearBookingAction(Context context, int bookingId) {
        NotificationManagerCompat.from(context).cancel(bookingId);
    }

    /**
     * The OyoNow push of a booking: posted under the booking id (so clearBookingAction removes it),
     * it opens the booking with its expected check-in time; a sticky one stays until cleared.
     */
    public static void showOyoNowNotification(Context context, String imageUrl, String title, String text, int bookingId,
                                              boolean sticky, String action1, String action2) {
        NotificationCompat.Builder builder = NotificationHelper.createBuilder()
                .setSmallIcon(R.drawable.ic_oyo_small).setContentTitle(title).setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(!sticky).setOngoing(sticky);
        if (!TextUtils.isEmpty(imageUrl)) {
            Bitmap image = ImageRequestBuilder.with(context).load(imageUrl).getBitmap();
            if (image != null) {
                builder.setLargeIcon(image);
            }
        }
        Intent intent = bookingNotificationIntent(context, bookingId, title);
        intent.putExtra("open_expected_time", true);
        builder.setContentIntent(PendingIntent.getActivity(context, bookingId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        for (String action : new String[]{action1, action2}) {
            if ("action_checked_in_call".equals(action)) {
                addCheckedInCallAction(context, bookingId, action, builder, title, sticky);
            }
        }
        new NotificationHelper(context).show(null, bookingId, builder);
    }

    /** Adds the "call the hotel" button of a checked-in booking: it opens the booking with the action named. */
    public static void addCheckedInCallAction(Context context, int bookingId, String action, NotificationCompat.Builder builder,
                                              String title, boolean sticky) {
        Intent intent = bookingNotificationIntent(context, bookingId, title).setAction(action);
        builder.addAction(0, context.getString(R.string.call_hotel),
                PendingIntent.getActivity(context, bookingId + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setOngoing(sticky);
    }

    private static Intent bookingNotificationIntent(Context context, int bookingId, String title) {
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("is_notification", true);
        intent.putExtra("notification_title", title);
        intent.putExtra("booking_id", String.valueOf(bookingId));
        return intent;
    }

    public static void broadcastCorporateToggle(boolean corporateMode) {
        sendLocalBroadcast(new Intent("action_corporate_toggle").putExtra("corporate_mode", corporateMode));
    }

    public static void broadcastMembershipUpdate() {
        sendLocalBroadcast(new Intent("wizard_membership_update"));
    }

    public static void broadcastLocationReceived() {
        sendLocalBroadcast(new Intent("location_received"));
    }

    public static void broadcastLanguageChanged() {
        sendLocalBroadcast(new Intent("language_changed"));
    }

    /** Tells the navigation screens (BaseNavActivity's receiver) that the assistant is being opened. */
    public static void broadcastAssistNavigation() {
        sendLocalBroadcast(new Intent("Oyo Assist Navigation"));
    }

    public static void broadcastAppInBackground() {
        sendLocalBroadcast(new Intent("app_in_background"));
    }

    public static void refreshDeals() {
        sendLocalBroadcast(new Intent("action_refresh_deal"));
    }

    public static void refreshHeroImage() {
        sendLocalBroadcast(new Intent("action_refresh_hero_image"));
    }

    /** The Yo tab's badge flag was set (UserPrefs.setShowBadgeOnYo); the open screens show it. */
    public static void notifyBadgeOnYo() {
        sendLocalBroadcast(new Intent("action_show_badge_on_yo"));
    }

    private static void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent);
    }
}
