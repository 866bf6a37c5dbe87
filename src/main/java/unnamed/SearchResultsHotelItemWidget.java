/*
 * Widget of type "hotel_item" that shows a SearchResultsHotelView. On construction it gives the
 * view an event callback and a GA dimensions provider.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsHotelView;

public final class SearchResultsHotelItemWidget extends BaseWidget<SearchResultsHotelView, SearchResultsHotelConfig> {
  @Override
  public String getWidgetType() {
    return "hotel_item";
  }

  public SearchResultsHotelItemWidget(Context context, ValueCallback2 eventBus, GaDimensionsProvider gaProvider) {
    super(context);
    getView().setCallback(eventBus);
    this.view.setGaDimensionsProvider(gaProvider);
  }

  /**
   * Constructor for Kotlin default arguments: when bit 4 of mask is set, gaProvider is treated as
   * omitted and null is passed instead.
   */
  public SearchResultsHotelItemWidget(Context context, ValueCallback2 eventBus, GaDimensionsProvider gaProvider, int mask, DefaultConstructorMarker marker) {
    this(context, eventBus, (mask & 4) != 0 ? null : gaProvider);
  }

  @Override
  public SearchResultsHotelView createView(Context context) {
    // No attrs and the default style.
    return new SearchResultsHotelView(context);
  }
}
