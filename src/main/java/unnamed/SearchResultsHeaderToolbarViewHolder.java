/*
 * View holder that binds a search-results header toolbar widget to its config. On each bind it
 * tags the view with the adapter position, then passes the config, cast to the toolbar type, to
 * the view's own bind.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderToolbarConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderToolbarView;

public final class SearchResultsHeaderToolbarViewHolder
  extends BaseViewHolder3 {
  public final BaseWidget<SearchResultsHeaderToolbarView, SearchResultsHeaderToolbarConfig> widget;

  public SearchResultsHeaderToolbarViewHolder(
    BaseWidget<SearchResultsHeaderToolbarView, SearchResultsHeaderToolbarConfig> widget) {
    super(widget);
    this.widget = widget;
  }

  @Override
  public void bind(OyoWidgetConfig oyoWidgetConfig, int position) {
    // Stores the position under list_item_position, so code that has only the view can find which
    // row it is.
    widget.getView().setTag(R.id.list_item_position, position);
    // Throws ClassCastException if a config of another type reaches this holder.
    SearchResultsHeaderToolbarConfig config =
        (SearchResultsHeaderToolbarConfig) oyoWidgetConfig;
    widget.getView().bind(config);
  }
}
