/*
 * Sends analytics for a hotel description widget: one impression once the widget becomes visible,
 * and a custom event for each click. attachPlugin attaches a DescriptionPlugin around the shared
 * listener. onVisibilityChanged marks the widget visible and tries the impression, and
 * onProviderChanged passes environment info to the analytics object. That HotelDetailsAnalytics
 * object is created on a background executor in the constructor, so until it exists, impressions,
 * clicks and provider changes do not reach it. The remaining lifecycle callbacks are empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelDescriptionWidgetConfig;

public final class HotelDescriptionPresenter extends BaseEventWidget implements HotelWizardReceiver, ConfigurableWidget<HotelDescriptionWidgetConfig>, LifecycleAwareWidget, ConfigHost {
    public HotelDetailsAnalytics descriptionPresenter;
    /**
     * Nothing resets this flag once it is set, so a presenter reports at most one impression.
     */
    public boolean impressionSent;
    public boolean visible;
    public HotelDescriptionWidgetConfig config;
    public final ImpressionListener listener;

    public HotelDescriptionPresenter(HotelDescriptionWidgetConfig config) {
        this.config = config;
        this.listener = new ImpressionListener() {
            @Override
            public void onImpression() {
                // Both conditions are needed: the impression has not been sent, and the widget is
                // visible. The flag is set before the analytics null check, so if the analytics
                // object does not exist yet, the impression is marked as sent but never tracked.
                if(!access$getImpressionSent$p(HotelDescriptionPresenter.this) && access$getVisible$p(HotelDescriptionPresenter.this)) {
                    access$setImpressionSent$p(HotelDescriptionPresenter.this, true);
                    HotelDetailsAnalytics descriptionPresenter = access$getDescriptionPresenter$p(HotelDescriptionPresenter.this);
                    if(descriptionPresenter != null) {
                        OyoWidgetConfig widgetConfig = HotelDescriptionPresenter.this.getConfig();
                        Integer id;
                        if(widgetConfig == null) {
                            id = null;
                        } else {
                            id = widgetConfig.getId();
                        }
                        // A null config or a null id throws here instead of sending an event.
                        Intrinsics.checkNotNull(id);
                        int intValue = id;
                        HotelDescriptionWidgetConfig titleConfig = HotelDescriptionPresenter.this.getConfig();
                        String title = titleConfig == null ? null : titleConfig.getTitle();
                        HotelDescriptionWidgetConfig typeConfig = HotelDescriptionPresenter.this.getConfig();
                        descriptionPresenter.trackWidgetView(intValue, title, typeConfig != null ? typeConfig.getType() : null);
                    }
                }
            }

            @Override
            public void onClicked(String widgetId) {
                HotelDetailsAnalytics descriptionPresenter = access$getDescriptionPresenter$p(HotelDescriptionPresenter.this);
                if(descriptionPresenter != null) {
                    OyoWidgetConfig widgetConfig = HotelDescriptionPresenter.this.getConfig();
                    Integer id;
                    if(widgetConfig == null) {
                        id = null;
                    } else {
                        id = widgetConfig.getId();
                    }
                    Intrinsics.checkNotNull(id);
                    int intValue = id;
                    HotelDescriptionWidgetConfig titleConfig = HotelDescriptionPresenter.this.getConfig();
                    String title = titleConfig == null ? null : titleConfig.getTitle();
                    HotelDescriptionWidgetConfig typeConfig = HotelDescriptionPresenter.this.getConfig();
                    // The event carries the same id, title and type as the impression, plus the
                    // fixed value 190 and the clicked widget id.
                    descriptionPresenter.sendCustomEvent(intValue, title, typeConfig != null ? typeConfig.getType() : null, 190, widgetId);
                }
            }
        };

        // Creation runs off the calling thread, so descriptionPresenter may still be null when the
        // first events arrive. Every reader of it checks for null first.
        BackgroundExecutor.getInstance().execute(() -> createPresenter(this));
    }

    public static final void createPresenter(HotelDescriptionPresenter target) {
        Intrinsics.checkNotNullParameter(target, "this$0");
        target.descriptionPresenter = new HotelDetailsAnalytics(null, 1, null);
    }

    public static final HotelDetailsAnalytics access$getDescriptionPresenter$p(HotelDescriptionPresenter $this) {
        return $this.descriptionPresenter;
    }

    public static final boolean access$getImpressionSent$p(HotelDescriptionPresenter $this) {
        return $this.impressionSent;
    }

    public static final boolean access$getVisible$p(HotelDescriptionPresenter $this) {
        return $this.visible;
    }

    public static final void access$setImpressionSent$p(HotelDescriptionPresenter $this, boolean value) {
        $this.impressionSent = value;
    }

    @Override
    public void onProviderChanged(HotelWizardContract provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        HotelDetailsAnalytics descriptionPresenter = this.descriptionPresenter;
        if(descriptionPresenter != null) {
            descriptionPresenter.onEnvironmentInfoChanged(provider);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, WidgetConfigCallback widgetState) {
        // A false visibility is ignored, so visible never goes back to false.
        if(isVisible) {
            this.visible = true;
            this.listener.onImpression();
        }
    }

    @Override
    public HotelDescriptionWidgetConfig attachPlugin(HotelDescriptionWidgetConfig config) {
        HotelDescriptionWidgetConfig copy = ConfigCopier.copy(config, HotelDescriptionWidgetConfig.class);
        // Each call makes a new DescriptionPlugin, but each one wraps the same listener, so
        // impressions stay deduplicated across the copies.
        copy.setPlugin(new DescriptionPlugin(this.listener));
        Intrinsics.checkNotNullExpressionValue(copy, "copyConfig");
        return copy;
    }

    public final HotelDescriptionWidgetConfig getConfig() {
        return this.config;
    }

    public void onAttach(WidgetHost host) {
    }

    @Override
    public int getInitialValue() {
        return 38;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStateChanged(boolean flag, WidgetConfigCallback widgetState) {
    }
}
