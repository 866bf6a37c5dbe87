/*
 * Banner widget that sends analytics events with the config's id, title and type. It sends one
 * view event the first time it is shown, and a click event on each onHidden callback. The
 * analytics object is created on a background executor and published through a volatile field, so
 * events that arrive before it exists are dropped. prepareConfig returns a copy of the config
 * carrying a plugin built on the same visibility listener.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.GenericBannerWidgetConfig;

public final class GenericBannerWidget extends BaseEventWidget implements HotelWizardReceiver, LifecycleAwareWidget, ConfigurableWidget<GenericBannerWidgetConfig>, ConfigHost {

    /**
     * Volatile so that the instance written on the background thread is seen by the callbacks. It
     * stays null until that task has run.
     */
    public volatile HotelDetailsAnalytics presenter;

    public boolean visible;

    /**
     * Set before tracking is tried. If the analytics object is still null at that moment, the view
     * event is lost for good and is never retried.
     */
    public boolean requestSent;

    public GenericBannerWidget(GenericBannerWidgetConfig config) {
        pluginEvents = new VisibilityListener() {
            @Override
            public void onShown() {
                // For example, a second onShown after a successful first one finds requestSent
                // true and sends nothing.
                if (!requestSent && visible) {
                    requestSent = true;
                    HotelDetailsAnalytics2 presenter = GenericBannerWidget.this.presenter;
                    if (presenter != null) {
                        // A null config gives id -1 and a null title and type.
                        presenter.trackWidgetView(config == null ? -1 : config.getId(),
                                config == null ? null : config.getTitle(),
                                config == null ? null : config.getType());
                    }
                }
            }

            @Override
            public void onHidden() {
                HotelDetailsAnalytics2 presenter = GenericBannerWidget.this.presenter;
                if (presenter != null) {
                    int id = config == null ? -1 : config.getId();
                    String title = config == null ? null : config.getTitle();
                    String type = config == null ? null : config.getType();
                    // Unlike the view event, the click event turns a null type into an empty
                    // string.
                    presenter.trackWidgetClick(id, title, type == null ? "" : type);
                }
            }
        };
        // Queued after pluginEvents is assigned. Until the task runs, every callback sees a null
        // presenter and skips tracking.
        BackgroundExecutor.getInstance().execute(() -> presenter = new HotelDetailsAnalytics());
    }

    public void setDataProvider(HotelWizardContract provider) {
        HotelDetailsAnalytics presenter = this.presenter;
        if (presenter != null) {
            presenter.onEnvironmentInfoChanged(provider);
        }
    }

    public final VisibilityListener pluginEvents;

    @Override
    public void onVisibilityChanged(boolean isVisible, WidgetConfigCallback source) {
        // Only a true value is stored. visible is never set back to false here, and the
        // requestSent check in onShown is what limits the view event to one.
        if (isVisible) {
            visible = isVisible;
            pluginEvents.onShown();
        }
    }

    @Override
    public int getInitialValue() {
        // ORs the bits 0x2, 0x4 and 0x20 into whatever the base class returns.
        return super.getInitialValue() | 4 | 0x20 | 2;
    }

    @Override
    public void onEventReceived(IntMapper intMapper) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public GenericBannerWidgetConfig prepareConfig(GenericBannerWidgetConfig widgetConfig) {
        // The plugin is set on the object returned by ConfigCopier, and that object is what the
        // caller receives.
        GenericBannerWidgetConfig copy = ConfigCopier.getCopy(widgetConfig, GenericBannerWidgetConfig.class);
        copy.setPlugin(new BannerWidgetPlugin(pluginEvents));
        return copy;
    }

    @Override
    public void onActiveChanged(boolean active, WidgetConfigCallback source) {}
}
