/*
 * Presents a profile list widget. The constructor appends the config's CTA to the profile list as
 * one extra clickable entry. prepareConfig returns a copy of the config with a view plugin wired
 * to pluginCallback. On confirm, the callback logs a widget viewed event once. On cancel, it logs
 * a click and sends event 5 to the listener set by bindConfig. Both tracking methods need
 * setBaseLogger first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.softcheckin.widgets.model.RoundedProfileData;
import com.lormevan.consumer.softcheckin.widgets.model.RoundedProfileWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.UserProfile;

import java.util.List;

public final class RoundedProfileWidgetPresenter extends BaseEventWidget implements LifecycleAware2, ConfigurableWidget<RoundedProfileWidgetConfig> {

    public final RoundedProfileWidgetConfig widgetConfig;
    public final PluginCallback pluginCallback;
    public EventBus3 listener;
    public boolean ctaInProgress;
    public GaTracker2 baseLogger;

    public RoundedProfileWidgetPresenter(RoundedProfileWidgetConfig config) {
        super();
        Intrinsics.checkNotNullParameter(config, "widgetConfig");

        widgetConfig = config;
        // Changes the passed config's data in place, so each presenter built on the same config
        // appends another CTA entry.
        appendCtaProfile(widgetConfig);

        pluginCallback = new PluginCallback() {
            @Override
            public void onConfirm() {
                // Nothing in this class resets ctaInProgress, so only the first onConfirm sends
                // the viewed event.
                if (!ctaInProgress) {
                    ctaInProgress = true;
                    trackCtaDismiss();
                }
            }

            @Override
            public void onCancel() {
                trackCtaClick();
                EventSink callback = listener;
                if (callback != null) {
                    // Nothing is sent until bindConfig has set the listener.
                    callback.accept(5, Boolean.TRUE);
                }
            }
        };
    }

    @Override
    public void bindConfig(EventBus3 eventBus) {
        listener = eventBus;
    }

    public final void appendCtaProfile(RoundedProfileWidgetConfig config) {
        RoundedProfileData data = config.getData();
        if (data == null) {
            return;
        }
        if (data.getCta() != null) {
            List<UserProfile> profileList = data.getProfileList();
            // The CTA goes onto a copy, which then replaces the data's list; a null list stays
            // null, so no CTA is added.
            List<UserProfile> userList = profileList == null ?
                    null : CollectionUtils3.toMutableList(profileList);

            if (userList != null) {
                // The CTA appears as an extra profile holding only its title, with the other two
                // fields empty, and it is marked clickable.
                UserProfile profile = new UserProfile(data.getCta().getTitle(), "", "");
                profile.setClickable(true);
                userList.add(profile);
            }
            data.setProfileList(userList);
        }
    }

    @Override
    public RoundedProfileWidgetConfig prepareConfig(RoundedProfileWidgetConfig config) {
        // The plugin is set on the copy, so the passed config stays without one.
        RoundedProfileWidgetConfig widgetConfig = ConfigCopier.copy(config, RoundedProfileWidgetConfig.class);
        widgetConfig.setPlugin(new RoundedProfileWidgetViewPlugin(pluginCallback));
        return widgetConfig;
    }

    public final void setBaseLogger(GaTracker2 gaTracker) {
        Intrinsics.checkNotNullParameter(gaTracker, "baseLogger");
        this.baseLogger = gaTracker;
    }

    public final void trackCtaClick() {
        // Without setBaseLogger, both tracking methods send nothing.
        if (baseLogger != null) {
            String pageName = widgetConfig.getPageName();
            if (pageName == null) {
                pageName = "";
            }
            Integer widgetId = widgetConfig.getId();
            GaDimensionMap gaDimensionMap = new GaDimensionMap();
            GaEventTracker.putWidgetId(gaDimensionMap, widgetConfig.getId());
            GaEventTracker.putWidgetLabel(gaDimensionMap, "");
            GaEventTracker.putWidgetType(gaDimensionMap, widgetConfig.getType());
            GaEventTracker.putWidgetPosition(gaDimensionMap, widgetConfig.getPosition());
            // Only the click event carries the position and the fixed CTA name; the viewed event
            // has just the id, an empty label and the type.
            GaEventTracker.putCtaName(gaDimensionMap, "View Winners");
            baseLogger.trackWidgetClicked(pageName, widgetId, gaDimensionMap);
        }
    }

    public final void trackCtaDismiss() {
        if (baseLogger != null) {
            String pageName = widgetConfig.getPageName();
            if (pageName == null) {
                pageName = "";
            }
            Integer widgetId = widgetConfig.getId();
            GaDimensionMap gaDimensionMap = new GaDimensionMap();
            GaEventTracker.putWidgetId(gaDimensionMap, widgetConfig.getId());
            GaEventTracker.putWidgetLabel(gaDimensionMap, "");
            GaEventTracker.putWidgetType(gaDimensionMap, widgetConfig.getType());
            baseLogger.trackWidgetViewed(pageName, widgetId, gaDimensionMap);
        }
    }
}
