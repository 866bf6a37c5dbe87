/*
 * Holds a list row whose view must be a CorrectionQueryView and passes a correction item to it.
 * The click listener given at construction is kept and handed to the view on each bind, so every
 * row of one holder shares one listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lormevan.consumer.api.model.SearchQueryCorrectionItem;
import com.lormevan.consumer.search.results.listing.CorrectionQueryView;

public final class CorrectionQueryViewHolder extends BaseRecyclerAdapter.ViewHolder {

    public final View view;

    public final CorrectionQueryView.ClickListener clickListener;

    public CorrectionQueryViewHolder(View view, CorrectionQueryView.ClickListener clickListener) {
        super(view);
        // Both arguments are checked up front, so a null view or listener throws here rather than
        // at bind time.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(clickListener, "searchCorrectionQueryClickListener");
        this.view = view;
        this.clickListener = clickListener;
    }

    /**
     * The stored view is cast on every call, so a holder built around any other View type fails
     * with ClassCastException when bound.
     */
    public final void bind(SearchQueryCorrectionItem itemConfig) {
        Intrinsics.checkNotNullParameter(itemConfig, "itemConfig");
        ((CorrectionQueryView) this.view).bind(itemConfig, this.clickListener);
    }
}
