/*
 * Accepts a widget config only when its type code is 243 and its data source is "deferred", or
 * "inline" with data already present. Because && binds tighter than ||, a deferred widget matches
 * even when its data is null.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuidedFilterConfig;

import java.util.Objects;

public final class SearchResultFilterMatcher implements PaymentOptionHolderContract {
   @Override
   public boolean matches(OyoWidgetConfig config) {
      boolean isMatch = false;
      if (config != null && 243 == config.getTypeInt()) {
         // Both casts expect every type-243 config to be a SearchResultsGuidedFilterConfig.
         SearchResultWidgetConfig widget = (SearchResultWidgetConfig)config;
         boolean isDeferred = Objects.equals("deferred", widget.getDataSource());
         boolean isInline = Objects.equals("inline", widget.getDataSource());
         if (isDeferred || isInline && ((SearchResultsGuidedFilterConfig)config).getData() != null) {
            isMatch = true;
         }
      }

      return isMatch;
   }
}
