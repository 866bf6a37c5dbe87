/*
 * Ties the widget key "home_search_header" to a SearchWidgetView built from a Context, through
 * BaseWidget's key-plus-createView contract; the constructor only forwards the context.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;
import com.lormevan.consumer.home.v2.view.SearchWidgetView;

public final class SearchWidgetHeaderFactory extends BaseWidget<SearchWidgetView, SearchWidgetConfig> {

    @Override
    public String getWidgetType() {
        return "home_search_header";
    }

    public SearchWidgetHeaderFactory(Context context) {
        super(context);
    }

    @Override
    public SearchWidgetView createView(Context context) {
        return new SearchWidgetView(context, null, 0, 6, null);
    }
}
