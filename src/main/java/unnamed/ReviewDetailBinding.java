/*
 * Abstract data binding that holds five views of a review detail screen for subclasses to fill.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.hotel_v2.view.custom.ReviewDetailToolbar;

public abstract class ReviewDetailBinding extends ViewDataBinding {

    public final LoaderView loaderView;
    public final RecyclerView recyclerView;
    public final View separatorView;
    public final TabLayout tabLayout;
    public final ReviewDetailToolbar toolbar;

    /**
     * The parameter order differs from the field order, with tabLayout and toolbar before
     * separatorView, so callers must pass the views in this order.
     */
    public ReviewDetailBinding(Object bindingComponent, View root, int localFieldCount
            , LoaderView loaderView
            , RecyclerView recyclerView
            , TabLayout tabLayout
            , ReviewDetailToolbar toolbar
            , View separatorView
    ) {
        // localFieldCount goes to ViewDataBinding as the number of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.separatorView = separatorView;
    }

}
