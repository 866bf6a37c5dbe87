/*
 * Holds final references to the views of one data-bound layout: a container, an empty-state frame,
 * a header, a loader and a recycler list. Subclasses supply the binding logic; this class only
 * stores what its constructor receives.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.bookingconfirmation.view.custom.BcpFragmentHeaderView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;

public abstract class BcpFragmentBinding3 extends ViewDataBinding {
    public final LinearLayout container;
    public final FrameLayout emptyContainer;
    public final BcpFragmentHeaderView headerView;
    public final LoaderView loaderView;
    public final RecyclerView recyclerView;

    public BcpFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, FrameLayout emptyContainer, BcpFragmentHeaderView headerView, LoaderView loaderView, RecyclerView recyclerView) {
        // The binding component, root view and local field count go straight to ViewDataBinding
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyContainer = emptyContainer;
        this.headerView = headerView;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
    }
}
