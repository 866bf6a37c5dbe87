/*
 * A list view holder for the search-results relationship banner. It tags the widget's view with
 * the adapter position, then binds the config to the widget.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipBannerConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsRelationshipBannerView;

public final class RelationshipBannerHolder extends BaseViewHolder3 {

   public final BaseWidget<SearchResultsRelationshipBannerView, SearchResultsRelationshipBannerConfig> widget;


   public RelationshipBannerHolder(BaseWidget<SearchResultsRelationshipBannerView, SearchResultsRelationshipBannerConfig> widget) {
      super(widget);
      Intrinsics.checkNotNullParameter(widget, "widget");
      this.widget = widget;
   }

   @Override
   public void bind(OyoWidgetConfig oyoWidgetConfig, int position) {
      Intrinsics.checkNotNullParameter(oyoWidgetConfig, "oyoWidgetConfig");
      View view = this.widget.getView();
      Integer tag = Integer.valueOf(position);
      // Stores the position under R.id.list_item_position, where code holding only the view can
      // read it back.
      view.setTag(R.id.list_item_position, tag);
      // The cast throws ClassCastException if the adapter passes any other OyoWidgetConfig subtype
      // here.
      this.widget.bind((SearchResultsRelationshipBannerConfig)oyoWidgetConfig);
   }
}
