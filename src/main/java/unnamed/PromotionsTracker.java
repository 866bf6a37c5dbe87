package unnamed;

import com.lormevan.consumer.hotel_v2.model.PromotionItem;

/**
 * Analytics of the hotel page's promotions widget: its impression and the promotions tapped, sent
 * as custom events of the widget.
 */
public final class PromotionsTracker {

    private final HotelDetailsAnalytics analytics = new HotelDetailsAnalytics();
    private int widgetId;
    private String widgetTitle;
    private String widgetType;

    public void attachProvider(HotelWizardContract provider) {
        analytics.onEnvironmentInfoChanged(provider);
    }

    public void trackImpression(Integer id, String title, String type) {
        widgetId = id == null ? 0 : id;
        widgetTitle = title;
        widgetType = type;
        analytics.sendCustomEvent(widgetId, widgetTitle, widgetType, 49, "Promotions Viewed");
    }

    public void trackClick(PromotionItem item) {
        analytics.sendCustomEvent(widgetId, widgetTitle, widgetType, 49, item == null ? null : item.getTitle());
    }
}
