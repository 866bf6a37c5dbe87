/*
 * Data-binding class for the layout R.layout.search_results_guided_filter_view, exposing seven of
 * its views as final fields. It is abstract: inflate hands the layout id to
 * ViewDataBinding.inflateInternal, which creates the concrete binding, and the result is cast back
 * to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class GuidedFilterViewBinding extends ViewDataBinding {
    public final OyoLinearLayout filterContainer;
    public final LinearLayout filterLayout;
    public final FlowLayout flowLayout;
    public final UrlImageView imageView;
    public final OyoShimmerLayout shimmerLayout;
    public final OyoTextView subtitleTextView;
    public final OyoTextView titleTextView;

    /**
     * ib, root and localFieldCount go straight to ViewDataBinding; the view arguments start with
     * titleTextView, unlike the field declarations, so callers must pass views in this parameter
     * order.
     */
    public GuidedFilterViewBinding(Object ib, View root, int localFieldCount, OyoTextView titleTextView, OyoLinearLayout filterContainer, LinearLayout filterLayout, FlowLayout flowLayout, UrlImageView imageView, OyoShimmerLayout shimmerLayout, OyoTextView subtitleTextView) {
        super(ib, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.filterContainer = filterContainer;
        this.filterLayout = filterLayout;
        this.flowLayout = flowLayout;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.subtitleTextView = subtitleTextView;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent(). attachToParent is passed
     * straight through to inflateInternal.
     */
    public static GuidedFilterViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the given ib instead of the default component; if the binding that inflateInternal
     * produces for this layout is not a GuidedFilterViewBinding, the cast throws
     * ClassCastException.
     */
    @Deprecated
    public static GuidedFilterViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object ib) {
        return (GuidedFilterViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_results_guided_filter_view, viewGroup, attachToParent, ib);
    }
}
