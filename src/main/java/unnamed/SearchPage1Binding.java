/*
 * Abstract binding base for a search results page. It keeps references to the collapsing app bar
 * and its toolbar, the deal banner, the results list, the loading shimmer and the back icon, all
 * supplied by a concrete subclass after it maps them from the inflated layout.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1DealBannerView;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

public abstract class SearchPage1Binding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final SearchPage1DealBannerView dealBannerView;
    public final SuperRecyclerView resultsList;
    public final OyoShimmerLayout shimmerLayout;
    public final MaterialToolbar toolbar;
    public final SimpleIconView backIcon;

    /**
     * Stores each view exactly as passed and forwards localFieldCount to ViewDataBinding. The
     * parameter types differ, so a subclass passing views in the wrong order fails to compile
     * rather than filling the wrong field.
     */
    public SearchPage1Binding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, SearchPage1DealBannerView dealBannerView, SuperRecyclerView resultsList, OyoShimmerLayout shimmerLayout, MaterialToolbar toolbar, SimpleIconView backIcon) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.dealBannerView = dealBannerView;
        this.resultsList = resultsList;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
        this.backIcon = backIcon;
    }
}
