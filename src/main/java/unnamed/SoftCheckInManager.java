/*
 * Holds the soft check-in page's process-wide state in static fields. These are a preferences
 * object loaded from UserPrefs, a map from booking id to per-booking prefs, the current booking id
 * and a cached entry for it. loadPrefs must run before savePrefs, which throws while the prefs
 * object is unset, and until then getCurrentPrefs can only return a cached value. setBookingId
 * switches bookings and creates an entry when none exists. The showcase, location and timer
 * getters and setters work through getCurrentPrefs and do nothing when it returns null. Widget
 * lists pass through prepareWidgets, which keeps valid widgets of supported types, numbers them
 * and attaches a type-specific plugin wired to the page's event bus and tracker.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.softcheckin.manualCheckIn.location.LocationWidgetConfig;
import com.lormevan.consumer.softcheckin.manualCheckIn.locationError.LocationErrorWidgetConfig;
import com.lormevan.consumer.softcheckin.model.SoftCheckInInitData;
import com.lormevan.consumer.softcheckin.model.SoftCheckInPrefsData;
import com.lormevan.consumer.softcheckin.model.SoftcheckInPrefs;
import com.lormevan.consumer.softcheckin.widgets.model.LockUnlockButtonData;
import com.lormevan.consumer.softcheckin.widgets.model.LockUnlockButtonWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.MegaContestWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOffersWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.RoomNumberWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.RoundedProfileWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.TimerWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.TitleSubtitleWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.WeeklyContestWidgetConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SoftCheckInManager {
    /**
     * Set only by loadPrefs; savePrefs throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public static SoftcheckInPrefs softcheckInPrefs;
    public static final SoftCheckInManager INSTANCE = new SoftCheckInManager();
    /**
     * The currently selected booking. getCurrentPrefs returns null while StringUtils4.isEmpty
     * reports it empty.
     */
    public static String bookingId = "";
    /**
     * Declared after INSTANCE and bookingId, so both are initialised when getCurrentPrefs runs
     * during class initialisation. bookingIdPrefsMap is still null at that point, so the map is
     * not consulted.
     */
    public static SoftCheckInPrefsData currentPrefs = INSTANCE.getCurrentPrefs();
    /**
     * Null until loadPrefs runs; ensurePrefsExist and getCurrentPrefs skip it while it is null.
     */
    public static HashMap<String, SoftCheckInPrefsData> bookingIdPrefsMap;
    /**
     * Type ids that validateWidget accepts. Types 281, 212 and 302 pass this filter but match no
     * case in bindWidgetPlugin, so they get a null plugin.
     */
    public static final ArrayList<Integer> supportedWidgetTypes = CollectionsKt.arrayListOf(new Integer[]{277, 278, 279, 280, 281, 282, 283, 284, 285, 212, 287, 302, 301, 303, 286});
    public static final WidgetConfigHelper widgetValidator = new WidgetConfigHelper();

    public final void assignMissingIds(List<? extends OyoWidgetConfig> widgetList) {
        Intrinsics.checkNotNullParameter(widgetList, "widgetList");
        Iterator<? extends OyoWidgetConfig> it = widgetList.iterator();
        // widgets without an id get consecutive ids starting here
        int nextId = 89899;
        while (it.hasNext()) {
            OyoWidgetConfig next = it.next();
            // A widget counts as missing an id when BooleanUtils.toInt of its id is 0 or less. The
            // counter advances for every missing entry, so three missing entries in a row receive
            // 89899, 89900 and 89901. A null entry that counts as missing still uses up a number
            // without receiving it.
            if (BooleanUtils.toInt(next == null ? null : Integer.valueOf(next.getId())) <= 0) {
                if (next != null) {
                    next.setId(nextId);
                }
                nextId++;
            }
        }
    }

    public final void ensurePrefsExist() {
        // Creates an empty entry only when nothing is cached or mapped for bookingId, and does
        // nothing before loadPrefs. The entry goes into the map, not the cache, so later
        // getCurrentPrefs calls find it there.
        if (getCurrentPrefs() == null) {
            HashMap<String, SoftCheckInPrefsData> prefsMap = bookingIdPrefsMap;
            if (prefsMap != null) {
                prefsMap.put(bookingId, new SoftCheckInPrefsData());
            }
        }
    }

    public final void handleBookingDeepLink(String bookingIdOrLink, boolean isDeepLink) {
        String resolvedBookingId;
        if (StringUtils4.isEmpty(bookingIdOrLink)) {
            return;
        }
        if (isDeepLink) {
            SoftCheckInInitData.Builder.Companion companion = SoftCheckInInitData.Builder.Companion;
            Uri parse = Uri.parse(bookingIdOrLink);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(string)");
            // For a deep link, the booking id comes from the builder that SoftCheckInInitData
            // makes from the URI. A link without one resolves to an empty id.
            resolvedBookingId = companion.getBuilder(parse).bookingId;
            if (resolvedBookingId == null) {
                resolvedBookingId = "";
            }
        } else {
            Intrinsics.checkNotNull(bookingIdOrLink);
            resolvedBookingId = bookingIdOrLink;
        }
        // The resolved id is turned into an int by StringUtils4.parseInt and passed with 1 to
        // updateBadge on a new NotificationConfigManager made for each call.
        new NotificationConfigManager().updateBadge(StringUtils4.parseInt(resolvedBookingId), 1);
    }

    public final ArrayList<OyoWidgetConfig> processWidgets(ArrayList<OyoWidgetConfig> widgetsConfig) {
        Intrinsics.checkNotNullParameter(widgetsConfig, "widgetsConfig");
        // Returns whatever SearchResultMapper.copyWidgetConfigs builds from the list; nothing here
        // filters, numbers or binds the widgets.
        return SearchResultMapper.INSTANCE.copyWidgetConfigs(widgetsConfig);
    }

    public final List<OyoWidgetConfig> filterSupportedWidgets(List<? extends OyoWidgetConfig> widgets) {
        ArrayList<OyoWidgetConfig> supportedWidgets = new ArrayList<>();
        // A null list gives an empty list, never null. Kept widgets stay in input order, and each
        // is the same instance that validateWidget returned.
        if (widgets != null) {
            for (OyoWidgetConfig oyoWidgetConfig : widgets) {
                OyoWidgetConfig validateWidget = INSTANCE.validateWidget(oyoWidgetConfig);
                if (validateWidget != null) {
                    supportedWidgets.add(validateWidget);
                }
            }
        }
        return supportedWidgets;
    }

    public final String getBookingId() {
        return bookingId;
    }

    /**
     * With no booking id set this is always null. A cached currentPrefs wins over the map, and
     * setBookingId clears the cache so it never holds the previous booking's entry.
     */
    public final SoftCheckInPrefsData getCurrentPrefs() {
        HashMap<String, SoftCheckInPrefsData> prefsMap;
        if (!StringUtils4.isEmpty(bookingId)) {
            SoftCheckInPrefsData softCheckInPrefsData = currentPrefs;
            if (softCheckInPrefsData == null) {
                softCheckInPrefsData = null;
            }
            // With nothing cached, the map is searched on every call; the value found is not
            // stored back into currentPrefs here.
            if (softCheckInPrefsData == null && (prefsMap = bookingIdPrefsMap) != null) {
                return prefsMap.get(bookingId);
            }
            return softCheckInPrefsData;
        }
        return null;
    }

    public final boolean isCodeCopyShowCaseViewed() {
        SoftCheckInPrefsData prefs = getCurrentPrefs();
        return BooleanUtils.isTrue(prefs == null ? null : prefs.getCodeCopyShowCaseViewed());
    }

    public final boolean isLocationAsked() {
        SoftCheckInPrefsData prefs = getCurrentPrefs();
        return BooleanUtils.toBoolean(prefs == null ? null : prefs.getLocationAsked());
    }

    public final long getTimerTimestamp() {
        SoftCheckInPrefsData prefs = getCurrentPrefs();
        // With no current prefs, null is passed, and -1L is the fallback given to
        // BooleanUtils.toLong.
        return BooleanUtils.toLong(prefs == null ? null : prefs.getUserTimeStampForTimer(), -1L);
    }

    public final String formatTextLines(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Each single space becomes a newline, so "Room 101 ready" renders as three lines, and two
        // spaces in a row give a blank line.
        return text.replace(" ", "\n");
    }


    public final List<String> filterNonBlank(List<String> strings) {
        String nonBlank;
        ArrayList<String> nonBlankStrings = new ArrayList<>();
        if (strings != null) {
            for (String string : strings) {
                // Drops null entries and any that StringUtils4.isEmpty rejects, keeping the rest
                // in order.
                if (!StringUtils4.isEmpty(string)) {
                    Intrinsics.checkNotNull(string);
                    nonBlank = string;
                } else {
                    nonBlank = null;
                }
                if (nonBlank != null) {
                    nonBlankStrings.add(nonBlank);
                }
            }
        }
        return nonBlankStrings;
    }

    public final int randomColorRes() {
        // Math.random()*5 truncated gives 0 to 4, and adding 1 gives 1 to 5. For example, 0.63
        // gives 3.15, which truncates to 3 and becomes 4, which maps to guest_card_end. 1 maps to
        // bars_view_done, 2 to text_gold, 3 to review_verified_stays_text_color and 5 to dark_red.
        int nextDouble = ((int) (Math.random() * 5)) + 1;
        return nextDouble != 1 ? nextDouble != 2 ? nextDouble != 3 ? nextDouble != 4 ? R.color.dark_red : R.color.guest_card_end : R.color.review_verified_stays_text_color : R.color.text_gold : R.color.bars_view_done;
    }

    public final OyoWidgetConfig findHeaderWidget(ArrayList<OyoWidgetConfig> activeHeaderWidgetList) {
        Object match;
        Intrinsics.checkNotNullParameter(activeHeaderWidgetList, "activeHeaderWidgetList");
        Iterator<OyoWidgetConfig> it = activeHeaderWidgetList.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            // Stops at the first widget of type 281 and returns it, or null when none matches. A
            // null element would throw here.
            if (((OyoWidgetConfig) match).getTypeInt() == 281) {
                break;
            }
        }
        return (OyoWidgetConfig) match;
    }

    public final OyoWidgetConfig findStickyLockUnlockWidget(ArrayList<OyoWidgetConfig> activeStickyWidgetList) {
        Object match;
        Intrinsics.checkNotNullParameter(activeStickyWidgetList, "activeStickyWidgetList");
        Iterator<OyoWidgetConfig> it = activeStickyWidgetList.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (((OyoWidgetConfig) match).getTypeInt() == 280) {
                break;
            }
        }
        OyoWidgetConfig oyoWidgetConfig = (OyoWidgetConfig) match;
        // A type-280 widget is returned only if it is also a LockUnlockButtonWidgetConfig;
        // otherwise the result is null.
        LockUnlockButtonWidgetConfig lockUnlockButtonWidgetConfig = oyoWidgetConfig instanceof LockUnlockButtonWidgetConfig ? (LockUnlockButtonWidgetConfig) oyoWidgetConfig : null;
        if (lockUnlockButtonWidgetConfig != null) {
            LockUnlockButtonData data = lockUnlockButtonWidgetConfig.getData();
            String checkInTime = data == null ? null : data.getCheckInTime();
            if (checkInTime == null) {
                checkInTime = "";
            }
            // Mutates the widget in place on every call. remainingTime is the check-in time,
            // parsed with this pattern, minus System.currentTimeMillis(), so it goes negative once
            // that time has passed. A missing time is parsed as an empty string.
            lockUnlockButtonWidgetConfig.setRemainingTime(DateUtils.parseTime(checkInTime, "yyyy-MM-dd'T'HH:mm:ss") - System.currentTimeMillis());
        }
        return lockUnlockButtonWidgetConfig;
    }

    public final void loadPrefs() {
        // With nothing stored, a fresh SoftcheckInPrefs is used, so the steps below always have an
        // object.
        SoftcheckInPrefs softCheckInPrefs = UserPrefs.getSoftCheckInPrefs();
        if (softCheckInPrefs == null) {
            softCheckInPrefs = new SoftcheckInPrefs();
        }
        softcheckInPrefs = softCheckInPrefs;
        // An empty map is installed when none is stored, before bookingIdPrefsMap reads it back.
        if (softCheckInPrefs.getBookingIdMapWithPrefsData() == null) {
            SoftcheckInPrefs prefs = softcheckInPrefs;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("softcheckInPrefs");
                prefs = null;
            }
            prefs.setBookingIdMapWithPrefsData(new HashMap<>());
        }
        SoftcheckInPrefs prefs = softcheckInPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("softcheckInPrefs");
            prefs = null;
        }
        bookingIdPrefsMap = prefs.getBookingIdMapWithPrefsData();
        // The cache is cleared first so that getCurrentPrefs looks up bookingId in the newly
        // loaded map instead of returning the cached entry.
        currentPrefs = null;
        currentPrefs = getCurrentPrefs();
    }

    public final OyoWidgetConfig validateWidget(OyoWidgetConfig oyoWidgetConfig) {
        // Both checks must pass: WidgetConfigHelper's validity check and membership of the type in
        // supportedWidgetTypes. On success the same instance is returned, not a copy.
        if (widgetValidator.isValidWidget(oyoWidgetConfig) && CollectionUtils3.contains(supportedWidgetTypes, oyoWidgetConfig == null ? null : Integer.valueOf(oyoWidgetConfig.getTypeInt()))) {
            return oyoWidgetConfig;
        }
        return null;
    }

    public final List<OyoWidgetConfig> prepareWidgets(List<? extends OyoWidgetConfig> widgets, EventBus eventBus, GaTracker2 gaTracker, String pageName, String theme) {
        Intrinsics.checkNotNullParameter(gaTracker, "logger");
        List<OyoWidgetConfig> filterSupportedWidgets = filterSupportedWidgets(widgets);
        int position = 0;
        for (Object item : filterSupportedWidgets) {
            int nextPosition = position + 1;
            // position counts from 0 over the filtered list, so positions have no gaps even when
            // input widgets were dropped. The negative check only catches int overflow.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            OyoWidgetConfig oyoWidgetConfig = (OyoWidgetConfig) item;
            oyoWidgetConfig.setPosition(position);
            // Each kept widget is mutated in place: position, page name, theme and plugin are all
            // set on it.
            INSTANCE.bindWidgetPlugin(oyoWidgetConfig, eventBus, gaTracker, pageName, theme);
            position = nextPosition;
        }
        // An empty result comes back as null, not as an empty list, so callers must check for
        // null.
        if (filterSupportedWidgets.isEmpty()) {
            return null;
        }
        return filterSupportedWidgets;
    }

    public final void savePrefs() {
        SoftcheckInPrefs prefs = softcheckInPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("softcheckInPrefs");
            prefs = null;
        }
        // Writes the prefs object back to UserPrefs; this can only succeed after loadPrefs has set
        // it.
        UserPrefs.setSoftCheckInPrefs(prefs);
    }

    /**
     * Switching bookings resets currentPrefs and makes sure an entry exists for the new id.
     */
    public final void setBookingId(String newBookingId) {
        Intrinsics.checkNotNullParameter(newBookingId, "bookingId");
        bookingId = newBookingId;
        // The cache must be cleared before ensurePrefsExist runs. Otherwise getCurrentPrefs would
        // return the old booking's entry and no entry would be made for the new id.
        currentPrefs = null;
        ensurePrefsExist();
    }

    public final void setCodeCopyShowCaseViewed(boolean viewed) {
        SoftCheckInPrefsData prefs = getCurrentPrefs();
        // Silently ignored when no booking is selected or no entry exists for it.
        if (prefs == null) {
            return;
        }
        prefs.setCodeCopyShowCaseViewed(viewed);
    }

    public final void setLocationAsked(String str, boolean asked) {
        Intrinsics.checkNotNullParameter(str, "it");
        SoftCheckInPrefsData prefs = getCurrentPrefs();
        if (prefs == null) {
            return;
        }
        prefs.setLocationAsked(asked);
    }

    public final void setTimerTimestamp(long timestamp) {
        SoftCheckInPrefsData prefs = getCurrentPrefs();
        if (prefs == null) {
            return;
        }
        prefs.setUserTimeStampForTimer(timestamp);
    }

    public final void bindWidgetPlugin(OyoWidgetConfig oyoWidgetConfig, EventBus eventBus, GaTracker2 gaTracker, String pageName, String theme) {
        BaseEventWidget baseEventWidget;
        // The page name is always set to this fixed label; the pageName argument reaches only
        // RoomNumberWidgetPlugin's logger.
        oyoWidgetConfig.setPageName("Soft check in page");
        oyoWidgetConfig.setTheme(theme);
        int typeInt = oyoWidgetConfig.getTypeInt();
        // Types 301 and 303 are tested first, then 277 to 280, then 282 to 287. Types 284 and 285
        // share CheckinWidgetPresenter, and any other type leaves the plugin null.
        if (typeInt != 301) {
            if (typeInt != 303) {
                switch (typeInt) {
                    case 277:
                        RoundedProfileWidgetPresenter roundedProfileWidgetPresenter = new RoundedProfileWidgetPresenter((RoundedProfileWidgetConfig) oyoWidgetConfig);
                        roundedProfileWidgetPresenter.setBaseLogger(gaTracker);
                        baseEventWidget = roundedProfileWidgetPresenter;
                        break;
                    case 278:
                        RewardsOffersWidgetPresenter rewardsOffersWidgetPresenter = new RewardsOffersWidgetPresenter((RewardsOffersWidgetConfig) oyoWidgetConfig);
                        rewardsOffersWidgetPresenter.setLogger(gaTracker);
                        baseEventWidget = rewardsOffersWidgetPresenter;
                        break;
                    case 279:
                        TitleSubtitleWidgetPlugin titleSubtitleWidgetPresenter = new TitleSubtitleWidgetPlugin((TitleSubtitleWidgetConfig) oyoWidgetConfig);
                        titleSubtitleWidgetPresenter.setLogger(gaTracker);
                        baseEventWidget = titleSubtitleWidgetPresenter;
                        break;
                    case 280:
                        LockUnlockButtonWidgetPresenter lockUnlockButtonWidgetPresenter = new LockUnlockButtonWidgetPresenter((LockUnlockButtonWidgetConfig) oyoWidgetConfig);
                        lockUnlockButtonWidgetPresenter.setLogger(gaTracker);
                        baseEventWidget = lockUnlockButtonWidgetPresenter;
                        break;
                    default:
                        switch (typeInt) {
                            case 282:
                                RoomNumberWidgetPlugin roomNumberWidgetPlugin = new RoomNumberWidgetPlugin((RoomNumberWidgetConfig) oyoWidgetConfig);
                                roomNumberWidgetPlugin.setLogger(gaTracker, pageName);
                                baseEventWidget = roomNumberWidgetPlugin;
                                break;
                            case 283:
                                CheckInTimerNotifier timerWidgetPresenter = new CheckInTimerNotifier((TimerWidgetConfig) oyoWidgetConfig);
                                timerWidgetPresenter.setLogger(gaTracker);
                                baseEventWidget = timerWidgetPresenter;
                                break;
                            case 284:
                            case 285:
                                CheckinWidgetPresenter checkinWidgetPresenter = new CheckinWidgetPresenter(oyoWidgetConfig);
                                checkinWidgetPresenter.setBaseLogger(gaTracker);
                                baseEventWidget = checkinWidgetPresenter;
                                break;
                            case 286:
                                MegaContestWidgetPresenter megaContestWidgetPresenter = new MegaContestWidgetPresenter((MegaContestWidgetConfig) oyoWidgetConfig);
                                megaContestWidgetPresenter.setLogger(gaTracker);
                                baseEventWidget = megaContestWidgetPresenter;
                                break;
                            case 287:
                                WeeklyContestWidgetPresenter weeklyContestWidgetPresenter = new WeeklyContestWidgetPresenter((WeeklyContestWidgetConfig) oyoWidgetConfig);
                                weeklyContestWidgetPresenter.setLogger(gaTracker);
                                baseEventWidget = weeklyContestWidgetPresenter;
                                break;
                            default:
                                baseEventWidget = null;
                                break;
                        }
                }
            } else {
                LocationWidgetPresenter locationWidgetPresenter = new LocationWidgetPresenter((LocationWidgetConfig) oyoWidgetConfig);
                locationWidgetPresenter.setLogger(gaTracker);
                baseEventWidget = locationWidgetPresenter;
            }
        } else {
            LocationErrorWidgetPresenter locationErrorWidgetPresenter = new LocationErrorWidgetPresenter((LocationErrorWidgetConfig) oyoWidgetConfig);
            locationErrorWidgetPresenter.setLogger(gaTracker);
            baseEventWidget = locationErrorWidgetPresenter;
        }
        // Plugins that take a bus (lifecycle-aware ones, listener holders) get the page's bus.
        EventBus3 pageBus = new EventBus3() {
            @Override
            public <T> void dispatch(int type, T value) {
                eventBus.post(type, value);
            }
        };
        // The checks run in order, so a plugin that is LifecycleAware2 gets setEventBus even if it
        // is also a listener holder. A plugin matching none of the three gets no bus.
        if (baseEventWidget instanceof LifecycleAware2) {
            ((LifecycleAware2) baseEventWidget).setEventBus(pageBus);
        } else if (baseEventWidget instanceof RoundedProfileWidgetPresenter) {
            ((RoundedProfileWidgetPresenter) baseEventWidget).setEventBus(pageBus);
        } else if (baseEventWidget instanceof WidgetListenerHolder) {
            ((WidgetListenerHolder) baseEventWidget).setWidgetListener(pageBus);
        }
        // Stored even when null, which replaces any plugin set earlier.
        oyoWidgetConfig.setPlugin(baseEventWidget);
    }
}
