/*
 * Sends analytics events for the saved-hotel city screen, all under the category "Saved Hotel City
 * Selection". Each method wraps a single GaEventTracker call in a Runnable handed to
 * BackgroundExecutor. The calling thread only queues work, and the event is sent later with the
 * arguments captured at call time. The methods share no state and can be called in any order.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class SavedHotelCityTracker extends BaseWizardPage {

    /**
     * The city is sent as the event label.
     */
    public void trackBookClick(String city) {

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaEventTracker.sendEventWithLabel("Saved Hotel City Selection", "Book Clicked", city);
            }
        });
    }

    /**
     * The city is the label and cardPosition the numeric value, sent with an empty dimension map.
     */
    public void trackViewAll(String city, int cardPosition) {

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaDimensionMap dimenstion = new GaDimensionMap();
                GaEventTracker.sendEventWithValue("Saved Hotel City Selection", "View All", city, dimenstion,
                        cardPosition);
            }
        });
    }


    /**
     * Dimensions come from AnalyticsEvents.hotelListEvent with the source "Saved Hotels", and the
     * label is the hotel's city. A null hotel fails at hotel.city inside the Runnable, on the
     * executor's thread rather than in the caller.
     */
    public void trackPropertyClick(Hotel hotel, int cardPosition) {

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaDimensionMap dimenstion = AnalyticsEvents.hotelListEvent(null, hotel,
                        cardPosition, "Saved Hotels");
                GaEventTracker.sendEventWithDimensions("Saved Hotel City Selection", "Property Click", hotel.city,
                        dimenstion);
            }
        });
    }

    public void trackListScrolled() {

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaEventTracker.sendEvent("Saved Hotel City Selection", "Property List scrolled");
            }
        });
    }

    /**
     * The page number is sent twice, as the label text and as the value: 3 gives label "3" and
     * value 3.
     */
    public void trackPageOpen(int number) {

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaDimensionMap dimenstion = new GaDimensionMap();
                GaEventTracker.sendEventWithValue("Saved Hotel City Selection", "Page Open", String.valueOf(number),
                        dimenstion, number);
            }
        });
    }

    public void trackBrowseClick() {

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaEventTracker.sendEvent("Saved Hotel City Selection", "Start Browsing OYOs Click");
            }
        });
    }

    /**
     * The cta text is the label, and the dimensions come from the hotel and card position, as in
     * trackPropertyClick.
     */
    public void trackTopCardClick(Hotel hotel, int cardPos, String cta) {

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaDimensionMap gaDimensionMap = AnalyticsEvents.hotelListEvent(null, hotel, cardPos,
                        "Saved Hotels");
                GaEventTracker.sendEventWithDimensions("Saved Hotel City Selection", "Clicked on the top card", cta,
                        gaDimensionMap);
            }
        });
    }

    /**
     * Sends an action with no label or value.
     */
    public void trackTopCardScroll() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GaEventTracker.sendEvent("Saved Hotel City Selection", "Scrolled top card");
            }
        });
    }
}
