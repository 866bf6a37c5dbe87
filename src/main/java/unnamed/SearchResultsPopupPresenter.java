/*
 * Widget of type search_popup that builds a SearchResultsPopupView with the Sheet style and hands
 * it the search event bus.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.R;

import com.lormevan.consumer.search_v2.network.model.SearchResultsPopupConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsPopupView;

public final class SearchResultsPopupPresenter extends BaseWidget<SearchResultsPopupView, SearchResultsPopupConfig> {
	public final SearchEventBus callback;

	public SearchResultsPopupPresenter(Context context, SearchEventBus searchEventBus) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
		this.callback = searchEventBus;
		// The event bus is stored in callback and also set on the view, so both use the same bus.
		getView().setCallback(searchEventBus);
	}

	@Override
	public String getWidgetType() {
		return "search_popup";
	}

	@Override
	public SearchResultsPopupView createView(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// No attrs and the view's default style.
		return new SearchResultsPopupView(context, null, R.style.Sheet);
	}
}
