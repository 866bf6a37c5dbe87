/*
 * Sends analytics events on a background coroutine scope. Each track method wraps its work in
 * launchIo, which hands a block to executeJob on ioScope. Inside the block the screen name gets
 * the optional prefix, and dispatchDimensions adds the user id and default dimensions to the map.
 * sendEvent from the base class then receives fixed action and label texts. Prefix and user id are
 * read when the block runs, not when the method is called, so setPrefix or setUserId calls made in
 * between still apply.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class GaTracker2 extends EcommerceAnalytics {
    public final CoroutineScope ioScope;
    public String screenPrefix;
    public String userId;

    public GaTracker2(CoroutineScope ioScope) {
        this.ioScope = ioScope;
    }

    // Applies the default action name when bit 2 of the mask is set
    public static void onPageOpen(GaTracker2 tracker, String screenName, String actionName, int mask, Object marker) {
        // A non-null marker means a default-argument call path that is not supported, so the
        // method fails at once instead of tracking anything.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPageOpen");
        }
        tracker.trackAction(screenName, (mask & 2) != 0 ? "Page Open" : actionName);
    }

    public final String prefixScreenName(String screenName) {
        String prefix = this.screenPrefix;
        // A null prefix counts as empty, so with no prefix set "Search" stays "Search", and with
        // prefix "Home_" it becomes "Home_Search".
        if (prefix == null) {
            prefix = "";
        }
        return prefix + screenName;
    }

    public final void dispatchDimensions(GaDimensionMap gaDimension) {
        // The user id is added only when it is non-empty and there is a map to add it to; a null
        // map skips both steps without error.
        if (!StringHelper.isEmpty(this.userId) && gaDimension != null) {
            GaEventTracker.addUserId(gaDimension, this.userId);
        }
        if (gaDimension != null) {
            GaEventTracker.addDefaultDimensions(gaDimension);
        }
    }

    public final void launchIo(Function0<Unit> block) {
        CoroutinesExtensionKt.executeJob(this.ioScope, () -> {
            block.invoke();
            return Unit.INSTANCE;
        });
    }

    public final void setPrefix(String prefix) {
        this.screenPrefix = prefix;
    }

    public final void setUserId(String id) {
        this.userId = id;
    }

    public final void trackAction(String screenName, String actionName) {
        launchIo(() -> {
            String screen = prefixScreenName(screenName);
            // A fresh map is made for each event, so dimensions from one action never carry into
            // another.
            GaDimensionMap gaDimension = new GaDimensionMap();
            dispatchDimensions(gaDimension);
            sendEvent(screen, actionName, null, gaDimension);
            return Unit.INSTANCE;
        });
    }

    public final void trackViewTerms(String screenName, GaDimensionMap gaDimension) {
        launchIo(() -> {
            dispatchDimensions(gaDimension);
            sendEvent(prefixScreenName(screenName), "Click action", "View Terms", gaDimension);
            return Unit.INSTANCE;
        });
    }

    public final void trackWidgetClicked(String screenName, Integer position, GaDimensionMap gaDimension) {
        launchIo(() -> {
            dispatchDimensions(gaDimension);
            // The position goes through BooleanUtils.orZero before it becomes the event label
            // text.
            sendEvent(prefixScreenName(screenName), "Widget Clicked", String.valueOf(BooleanUtils.orZero(position)), gaDimension);
            return Unit.INSTANCE;
        });
    }

    public final void trackWidgetClickedWithAction(String screenName, Integer position, GaDimensionMap gaDimension, String actionName) {
        launchIo(() -> {
            dispatchDimensions(gaDimension);
            String screen = prefixScreenName(screenName);
            // A null actionName falls back to the same action text that trackWidgetClicked uses.
            sendEvent(screen, actionName == null ? "Widget Clicked" : actionName, String.valueOf(BooleanUtils.orZero(position)), gaDimension);
            return Unit.INSTANCE;
        });
    }

    public final void trackWidgetViewed(String screenName, Integer position, GaDimensionMap gaDimension) {
        launchIo(() -> {
            dispatchDimensions(gaDimension);
            sendEvent(prefixScreenName(screenName), "Widget Viewed", String.valueOf(BooleanUtils.orZero(position)), gaDimension);
            return Unit.INSTANCE;
        });
    }
}
