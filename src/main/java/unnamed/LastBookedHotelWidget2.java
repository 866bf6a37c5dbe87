/*
 * Defines the home-screen hotel widget for the last booked hotel. It hands most behaviour to
 * BaseHotelWidget and keeps its own typed config reference and a fixed tag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormevan.consumer.home.v2.model.configs.LastBookedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;

public final class LastBookedHotelWidget2 extends BaseHotelWidget {
  @NonNull
  public final String widgetTag;
  public LastBookedHotelWidgetConfig widgetConfig;

  public LastBookedHotelWidget2(@NonNull final LastBookedHotelWidgetConfig widgetConfig,
                               @NonNull final TaskExecutor2 taskManager) {
    super(widgetConfig, taskManager);
    this.widgetConfig = widgetConfig;
    widgetTag = "last_booked_hotel_tag";

  }

  @NonNull
  @Override
  public RecommendedHotelWidgetConfig copyWithPlugin(@NonNull RecommendedHotelWidgetConfig widgetConfig) {
    // Works on a copy, so the caller's config keeps its old plugin.
    RecommendedHotelWidgetConfig configCopy = widgetConfig.getCopy();
    ViewCallbacks eventsListener = this.getEventsListener();
    // The plugin captures whatever events listener is current at the time of the call.
    configCopy.setPlugin(new HotelWidgetPlugin(eventsListener));
    // Restores the original id on the copy.
    configCopy.setId(widgetConfig.getId());
    return configCopy;
  }


  @Override
  public void onStateChanged(boolean expanded, @Nullable WidgetConfigCallback callback) {
    super.onStateChanged(expanded, callback);
  }
}
