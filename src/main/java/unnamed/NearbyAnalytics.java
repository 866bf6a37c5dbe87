/*
 * Sends events about the nearby widget, all under the one category fixed at construction. Two of
 * the three events attach a single dimension, 49: the city when the widget is used, and the tab
 * title when a tab is selected.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyAnalytics extends EcommerceAnalytics {
    public final String category;

    public NearbyAnalytics(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }

    public final void trackNearbyWidgetUsed(String querySource, String city) {
        Intrinsics.checkNotNullParameter(querySource, "querySource");
        GaDimensionMap dimensions = new GaDimensionMap();
        // The city goes in dimension 49, and the query source becomes the event label.
        dimensions.putOptionalValue(49, city);
        sendEvent(this.category, "Nearby Widget Used", querySource, dimensions);
    }

    public final void trackNearbyWidgetOpened() {
        sendEvent(this.category, "Nearby Widget on Bcp Opened");
    }

    public final void trackTabSelected(String tabTitle) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.putOptionalValue(49, tabTitle);
        // No label is sent; the tab title travels only as dimension 49.
        sendEvent(this.category, "Tab Selected In Nearby", null, dimensions);
    }
}
