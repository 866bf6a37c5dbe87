/*
 * Base binding for the recycler view layout, holding its icon, list and title views, with
 * factories that inflate R.layout.layout_recycler_view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class RecyclerViewLayoutBinding extends ViewDataBinding {
    public final SimpleIconView iconView;
    public final RecyclerView recyclerView;
    public final OyoTextView titleView;

    public RecyclerViewLayoutBinding(Object bindingComponent, View view, int localFieldCount, SimpleIconView simpleIconView, RecyclerView recyclerView, OyoTextView oyoTextView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = simpleIconView;
        this.recyclerView = recyclerView;
        this.titleView = oyoTextView;
    }

    @Deprecated
    public static RecyclerViewLayoutBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // returned root to a view hierarchy.
        return (RecyclerViewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_recycler_view, null, false, bindingComponent);
    }

    public static RecyclerViewLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Falls back to the component from DataBindingUtil.getDefaultComponent() when none is
        // supplied.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
