package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.RequestUrlBody;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

/**
 * Events of the hotel room-category (MRC) views: item, image and link clicks, category and plan
 * requests, and the booking CTA of a plan.
 */
public interface HotelMrcListener {
    /** A plan of a category was picked and needs the request behind it. */
    void onRequestAction(int categoryId, int planPosition, RequestUrlBody requestUrlBody);

    /** An image or media link of a category was clicked. */
    void onUrlClick(int categoryId, String url);

    /** A deep link was clicked and is to be opened with the given context. */
    void onUrlOpen(int position, String url, Context context);

    /** A category was picked and needs the request behind it. */
    void onRequestClick(int categoryId, RequestUrlBody requestUrlBody);

    void onItemClick(int categoryId);

    /** The list changed and no longer holds earlier state. */
    default void notifyAction() {
    }

    void onRequestOpen(RequestUrlBody requestUrlBody, Context context);

    void onCtaClick(int categoryId, int position, int widgetType, CTAData ctaData, String storePageUrl,
                    String popUpUrl, String utmSource, String utmContent);
}
