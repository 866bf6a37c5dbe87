/*
 * Abstract data-binding base for the view_reward_options layout that exposes the layout's
 * RecyclerView as a field. The one-argument inflate uses the default binding component and
 * delegates to the two-argument form, which inflates the layout and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

public abstract class RewardOptionsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RewardOptionsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RewardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // The null parent with attachToParent false leaves the caller to add the returned
        // binding's root to a view hierarchy.
        return (RewardOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_reward_options, null, false, bindingComponent);
    }
}
