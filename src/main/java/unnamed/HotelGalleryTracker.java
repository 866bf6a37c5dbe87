/*
 * Sends gallery open, close and tag-click events under the "Hotel Gallery Page" category. Each
 * method queues a task on the shared BackgroundExecutor, so the caller's thread only captures the
 * arguments. The task builds a fresh CustomDimensionMap and passes it to the single
 * EcommerceAnalytics held by the tracker. Dimension 3 always carries the index or position. What
 * goes into dimension 49 and into the event label differs from method to method.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.lormevan.consumer.core.ga.models.CustomDimensionMap;

public final class HotelGalleryTracker {

    public final EcommerceAnalytics analytics = new EcommerceAnalytics();

    public HotelGalleryTracker() {

    }

    /**
     * The hotel id is the event label, and the category is added as dimension 49 only when it is
     * non-null.
     */
    public final void trackHorizontalGalleryClose(final int index, @Nullable final String hotelId, @Nullable final String category) {
        BackgroundExecutor.getInstance().execute(() -> {
                    CustomDimensionMap analyticsDimensions = new CustomDimensionMap();
                    analyticsDimensions.put(3, index);
                    if (category != null) analyticsDimensions.put(49, category);
                    analytics.sendEvent("Hotel Gallery Page", "Horizontal Gallery Close", hotelId, analyticsDimensions);
                }
        );
    }

    /**
     * The action text is sent exactly as written, so its casing differs from the close event's
     * ("Horizontal gallery open" against "Horizontal Gallery Close").
     */
    public final void trackHorizontalGalleryOpen(final int index, @Nullable final String hotelId, @Nullable final String category) {
        BackgroundExecutor.getInstance().execute(() -> {
                    CustomDimensionMap analyticsDimensions = new CustomDimensionMap();
                    analyticsDimensions.put(3, index);
                    if (category != null) analyticsDimensions.put(49, category);
                    analytics.sendEvent("Hotel Gallery Page", "Horizontal gallery open", hotelId, analyticsDimensions);
                }
        );
    }

    /**
     * No hotel id is taken; the category becomes the event label and no dimension 49 is set.
     */
    public final void trackVerticalGalleryClose(final int index, @Nullable final String category) {
        BackgroundExecutor.getInstance().execute(() -> {
                    CustomDimensionMap analyticsDimensions = new CustomDimensionMap();
                    analyticsDimensions.put(3, index);
                    analytics.sendEvent("Hotel Gallery Page", "Vertical Gallery Close", category, analyticsDimensions);
                }
        );
    }

    /**
     * Unlike the horizontal methods, dimension 49 is written even when the category is null, and
     * the boxed position is passed as is.
     */
    public final void trackVerticalGalleryOpen(Integer position, @Nullable final String hotelId, @Nullable final String category) {
        BackgroundExecutor.getInstance().execute(() -> {
                    CustomDimensionMap analyticsDimensions = new CustomDimensionMap();
                    analyticsDimensions.put(3, position);
                    analyticsDimensions.put(49, category);
                    analytics.sendEvent("Hotel Gallery Page", "Vertical Gallery Open", hotelId, analyticsDimensions);
                }
        );
    }

    /**
     * Like vertical close, the category is sent as the label rather than as a dimension.
     */
    public final void trackVerticalGalleryTagClick(final int position, @Nullable final String category) {
        BackgroundExecutor.getInstance().execute(() -> {
                    CustomDimensionMap analyticsDimensions = new CustomDimensionMap();
                    analyticsDimensions.put(3, position);
                    analytics.sendEvent("Hotel Gallery Page", "Vertical Gallery Tag clicked", category, analyticsDimensions);
                }
        );
    }

}
