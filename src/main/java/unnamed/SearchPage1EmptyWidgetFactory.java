/*
 * Widget factory that registers the "invalid_empty_widget" type and creates an empty search-page
 * view for it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1EmptyConfig;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1EmptyView;

public final class SearchPage1EmptyWidgetFactory extends BaseWidget<SearchPage1EmptyView, SearchPage1EmptyConfig> {
   @Override
   public SearchPage1EmptyView createView(Context context) {
      return new SearchPage1EmptyView(context, null, 0, 6, null);
   }

   @Override
   public String getWidgetType() {
      return "invalid_empty_widget";
   }

   /**
    * The context is checked for null only after super(context) has already received it.
    */
   public SearchPage1EmptyWidgetFactory(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }
}
