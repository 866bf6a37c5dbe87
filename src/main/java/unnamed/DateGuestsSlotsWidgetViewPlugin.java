package unnamed;

import com.lormevan.consumer.hotel_v2.model.DateVm;
import com.lormevan.consumer.hotel_v2.model.StaySelectionBody;

/**
 * The plugin a dates-guests-slots config carries to its view: each view action is handed to the
 * widget's DateGuestSlotListener.
 */
public class DateGuestsSlotsWidgetViewPlugin extends BaseEventWidget {
    public final DateGuestSlotListener listener;

    public DateGuestsSlotsWidgetViewPlugin(DateGuestSlotListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        listener.onWidgetViewed();
    }

    public void refresh() {
        listener.onRefresh();
    }

    public void setCorporateMode(boolean isCorporate) {
        listener.onCorporateModeChanged(isCorporate);
    }

    public void setDates(DateVm dateVm) {
        listener.onDateSelected(dateVm);
    }

    public void requestStaySelection(StaySelectionBody staySelectionBody) {
        listener.onStaySelected(staySelectionBody);
    }

    public void trackClick(String ctaName) {
        listener.onCtaClicked(ctaName);
    }

    public void trackCta(String ctaName, String customLabel) {
        listener.onCtaWithLabelClicked(ctaName, customLabel);
    }

    public void trackPopup(String customLabel) {
        listener.onLabelClicked(customLabel);
    }
}
