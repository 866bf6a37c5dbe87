package unnamed;

import com.lormevan.consumer.hotel_v2.model.DateVm;
import com.lormevan.consumer.hotel_v2.model.StaySelectionBody;

/**
 * Told what happens in the dates and guests slot of the hotel page: a refresh, a stay picked,
 * corporate mode switched, dates picked, calls to action and labels tapped, and the widget seen.
 */
public interface DateGuestSlotListener {
    void onRefresh();

    void onStaySelected(StaySelectionBody staySelectionBody);

    void onCorporateModeChanged(boolean isCorporate);

    void onWidgetViewed();

    void onDateSelected(DateVm dateVm);

    void onCtaClicked(String ctaName);

    void onCtaWithLabelClicked(String ctaName, String customLabel);

    void onLabelClicked(String customLabel);
}
