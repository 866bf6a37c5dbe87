/*
 * Sends analytics events to the MoEngage SDK through one shared instance, with a static flag that
 * turns tracking off for every instance.
 */
package unnamed;

import com.moe.pushlibrary.MoEHelper;

public final class MoEngageTracker implements AnalyticsHelper {
    public static boolean disabled;
    public static final MoEngageTracker INSTANCE = new MoEngageTracker();

    @Override
    public void trackEvent(String eventName, AnalyticsParams data) {
        if (disabled) {
            return;
        }
        // A null payload is replaced so the event name can still be stored under the "event" key.
        if (data == null) {
            data = new AnalyticsParams();
        }
        // Any Exception or Error from building or sending the event is logged, not thrown, so
        // tracking cannot break the caller; stack traces are printed only in debug mode.
        try {
            data.put("event", eventName);
            MoEHelper.getInstance(AppContextProvider.INSTANCE.getContext()).trackEvent(eventName, data.build());
            DebugLogger2.debugWithTag("MoEvent", "MoEngage event : " + eventName + " , data : " + data.build());
        } catch (Exception e) {
            if (AppLogger.settings.isDebugMode()) {
                e.printStackTrace();
            }
            AppLogger.logException(e);
        } catch (Error e) {
            if (AppLogger.settings.isDebugMode()) {
                e.printStackTrace();
            }
            AppLogger.logException(e);
        }
    }

    @Override
    public void trackScreen(String eventName) {
        if (disabled) {
            return;
        }
        // A screen view becomes an event named after the screen, whose only data is the "event"
        // key.
        trackEvent(eventName, new AnalyticsParams());
    }

    /**
     * Writes the static flag, so the change reaches INSTANCE and every other instance alike.
     */
    public final void setDisabled(boolean disabled) {
        MoEngageTracker.disabled = disabled;
    }
}
