package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateToggleConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsCorporateToggleView;

/**
 * @Description: View holder for the search results corporate toggle widget.
 */
public final class CorporateToggleViewHolder extends BaseViewHolder3 {

    public final BaseWidget<SearchResultsCorporateToggleView, SearchResultsCorporateToggleConfig> widget;


    /**
     * @constructor: Method will initialize the class object
     */
    public CorporateToggleViewHolder(BaseWidget<SearchResultsCorporateToggleView, SearchResultsCorporateToggleConfig> widget) {
        super(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;
    }

    /**
     * Tags the widget view with its list position and binds the toggle config to the widget.
     */
    @Override
    public void bindWidget(OyoWidgetConfig oyoWidgetConfig, int i) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "oyoWidgetConfig");
        // Tags the view with its adapter position so click handlers can read it back under
        // list_item_position.
        this.widget.getView().setTag(R.id.list_item_position, Integer.valueOf(i));
        // The cast throws if the list hands this holder a config of another widget type.
        this.widget.bind((SearchResultsCorporateToggleConfig) oyoWidgetConfig);
    }

}
