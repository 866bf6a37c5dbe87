/*
 * Sends a single membership card viewed analytics event once the widget is both visible and its
 * analytics helper exists. The helper is built on a background executor, so environment info
 * passed to attachProvider before then is held and replayed when the helper arrives. The handled,
 * visible, wizardView and pendingContract fields are read and written under this object's monitor
 * in onAnalyticsReady, sendCardViewedOnce and attachProvider.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelWizardPendingConfig;

public final class HotelWizardPendingPresenter extends BaseEventWidget implements HotelWizardReceiver, ConfigurableWidget<HotelWizardPendingConfig>, ConfigHost, LifecycleAwareWidget {
    /**
     * Set once the event has gone out and never reset, so later visibility changes send nothing.
     */
    public boolean handled;
    public HotelDetailsAnalytics wizardView;
    /**
     * Holds only the latest contract received before analytics was ready. An earlier one is
     * overwritten.
     */
    private HotelWizardContract pendingContract;
    public final TriggerListener listener;
    public HotelWizardPendingConfig config;
    public boolean visible;

    public HotelWizardPendingPresenter(HotelWizardPendingConfig hotelWizardPendingConfig) {
        this.config = hotelWizardPendingConfig;
        // Analytics may become ready before or after visibility, so both paths end in
        // sendCardViewedOnce.
        BackgroundExecutor.getInstance().execute(() -> onAnalyticsReady(new HotelDetailsAnalytics(null, 1, null)));
        listener = new TriggerListener() {

            @Override
            public void onTriggered() {
                sendCardViewedOnce();
            }
        };
    }

    private synchronized void onAnalyticsReady(HotelDetailsAnalytics analytics) {
        this.wizardView = analytics;
        if (pendingContract != null) {
            analytics.onEnvironmentInfoChanged(pendingContract);
            pendingContract = null;
        }
        sendCardViewedOnce();
    }

    // Sends the event only once, and only after the widget became visible and analytics is ready
    private synchronized void sendCardViewedOnce() {
        HotelDetailsAnalytics analytics = wizardView;
        if (!handled && visible && analytics != null) {
            handled = true;
            analytics.sendMembershipCardViewed();
        }
    }

    @Override
    public void attachProvider(HotelWizardContract hotelWizardContract) {
        // If analytics is not ready yet, this environment update is kept and replayed once it
        // is ready.
        synchronized (this) {
            HotelDetailsAnalytics hotelDetailsAnalytics = this.wizardView;
            if (hotelDetailsAnalytics != null) {
                hotelDetailsAnalytics.onEnvironmentInfoChanged(hotelWizardContract);
            } else {
                pendingContract = hotelWizardContract;
            }
        }
    }

    @Override
    public HotelWizardPendingConfig applyConfig(HotelWizardPendingConfig hotelWizardPendingConfig) {
        HotelWizardPendingConfig hotelWizardPendingConfig2 = ConfigCopier.copy(hotelWizardPendingConfig, HotelWizardPendingConfig.class);
        // Returns a copy carrying a plugin bound to this presenter's listener, so the plugin's
        // trigger also tries to send the event.
        hotelWizardPendingConfig2.setPlugin(new WizardPendingPlugin(this.listener));
        return hotelWizardPendingConfig2;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onEventReceived(IntMapper intMapper) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onVisibilityChanged(boolean z, WidgetConfigCallback widgetConfigCallback) {
        // Only a true value is acted on. Becoming hidden leaves visible set.
        if (z) {
            this.visible = true;
            this.listener.onTriggered();
        }
    }

    @Override
    public void onVisibilityEnd(boolean z, WidgetConfigCallback widgetConfigCallback) {
    }

    @Override
    public int getInitialValue() {
        return 6;
    }
}
