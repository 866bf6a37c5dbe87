/*
 * Abstract binding for the search filter screen. It holds a RecyclerView, header and footer
 * containers, a shimmer layout and a root layout. A concrete subclass supplies all five views
 * through the constructor. There are no variables or inflate helpers here, so callers only read
 * the public final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterFooterContainer;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterHeaderContainer;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

public abstract class SearchFilterLayoutBinding extends ViewDataBinding {

    public final SearchFilterFooterContainer footerContainer;

    public final SearchFilterHeaderContainer headerContainer;

    public final OyoShimmerLayout shimmerLayout;

    public final RecyclerView recyclerView;

    public final OyoConstraintLayout rootLayout;

    /**
     * The parameter order (list, footer, root, header, shimmer) differs from the field declaration
     * order. Callers must follow this order.
     */
    public SearchFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView recyclerView,
                                     SearchFilterFooterContainer footerContainer,
                                     OyoConstraintLayout rootLayout,
                                     SearchFilterHeaderContainer headerContainer,
                                     OyoShimmerLayout shimmerLayout) {
        // Must precede the field assignments, because Java requires the superclass call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.footerContainer = footerContainer;
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.shimmerLayout = shimmerLayout;
    }
}
