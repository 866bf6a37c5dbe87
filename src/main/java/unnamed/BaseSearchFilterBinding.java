package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterFooterContainer;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterHeaderContainer;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

/**
 * Binding base of fragment_filter_v2: the filter list between its header and footer, with a shimmer while loading.
 */
public abstract class BaseSearchFilterBinding extends ViewDataBinding {
    public final RecyclerView applicableRvList;
    public final OyoConstraintLayout rootLayout;
    public final SearchFilterFooterContainer footerContainer;
    public final SearchFilterHeaderContainer headerContainer;
    public final OyoShimmerLayout shimmerLayout;

    public BaseSearchFilterBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView applicableRvList, OyoConstraintLayout rootLayout, SearchFilterFooterContainer footerContainer, SearchFilterHeaderContainer headerContainer, OyoShimmerLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.applicableRvList = applicableRvList;
        this.rootLayout = rootLayout;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.shimmerLayout = shimmerLayout;
    }
}
