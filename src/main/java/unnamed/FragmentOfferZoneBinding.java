package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.offerzone.view.custom.OzpProgressShimmerView;
import com.lormevan.consumer.ui.custom.InsetFrameLayout;

/**
 * Binding base of the offer zone page: its root, bottom navigation, widget list and loading
 * shimmer.
 */
public abstract class FragmentOfferZoneBinding extends ViewDataBinding {
    public final InsetFrameLayout rootLayout;
    public final OyoBottomNavigationView configView;
    public final RecyclerView recyclerView;
    public final OzpProgressShimmerView loadingView;

    protected FragmentOfferZoneBinding(Object component, View root, int localFieldCount, InsetFrameLayout rootLayout,
                                       OyoBottomNavigationView configView, RecyclerView recyclerView,
                                       OzpProgressShimmerView loadingView) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.configView = configView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }
}
