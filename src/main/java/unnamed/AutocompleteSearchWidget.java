/*
 * Wraps the autocomplete search view as a widget of type "autocomplete_search_widget". The
 * constructor passes the callback and logger to the inherited view field, so that field must
 * already hold the view once super(context) returns.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchConfig;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1AutocompleteSearchView;

public final class AutocompleteSearchWidget extends BaseWidget<SearchPage1AutocompleteSearchView, SearchPage1AutocompleteSearchConfig> {
    public AutocompleteSearchWidget(Context context, SearchPage1AutocompleteSearchView.Callback2 callback, SearchPage1Logger logger) {
        super(context);
        view.setCallback(callback);
        view.setLogger(logger);
    }

    @Override
    public SearchPage1AutocompleteSearchView createView(Context context) {
        // Builds the view in code with a null second argument and zero as the third.
        return new SearchPage1AutocompleteSearchView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "autocomplete_search_widget";
    }
}
