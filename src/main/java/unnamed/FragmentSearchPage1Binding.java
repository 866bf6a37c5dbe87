/*
 * Data-binding class for the fragment_search_page_1 layout. It holds typed references to six
 * views: root layout, title, autocomplete search view, date-and-guest header, shimmer placeholder
 * and results RecyclerView. Callers normally use the three-argument inflate, which passes the
 * default binding component to the four-argument form. That form hands the inflation and view
 * lookup to ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1AutocompleteSearchView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class FragmentSearchPage1Binding extends ViewDataBinding {
    public final SearchPage1AutocompleteSearchView autocompleteSearchView;
    public final SearchResultsHeaderDateGuestView dateGuestView;
    public final RecyclerView recyclerView;
    public final OyoLinearLayout rootLayout;
    public final OyoShimmerLayout shimmerLayout;
    public final OyoTextView titleView;

    /**
     * Receives views already found in the inflated hierarchy. The root is passed up separately
     * from rootLayout, and localFieldCount tells the base class how many observable fields it
     * tracks.
     */
    public FragmentSearchPage1Binding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout rootLayout, OyoTextView titleView, SearchPage1AutocompleteSearchView autocompleteSearchView, SearchResultsHeaderDateGuestView dateGuestView, OyoShimmerLayout shimmerLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.autocompleteSearchView = autocompleteSearchView;
        this.dateGuestView = dateGuestView;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
    }

    public static FragmentSearchPage1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent follows LayoutInflater: when true the inflated root is added to
        // viewGroup, otherwise viewGroup only supplies layout params.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchPage1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding generated for this layout id,
        // which is a subclass of this abstract type.
        return (FragmentSearchPage1Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_page_1, viewGroup, attachToParent, bindingComponent);
    }
}
