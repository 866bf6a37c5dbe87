package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

/**
 * Binding of layout_oz_progress_shimmer, the offer zone's progress bar placeholder: its shimmer layout.
 */
public abstract class ShimmerBinding extends ViewDataBinding {
    public final OyoShimmerLayout shimmerLayout;

    public ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , OyoShimmerLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_oz_progress_shimmer, root, attachToRoot);
    }

    public static ShimmerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_oz_progress_shimmer, null, false);
    }
}
