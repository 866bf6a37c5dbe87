/*
 * Abstract data-binding base for the rate plan page layout that exposes its icon, title, loader
 * and list views as final fields. The static inflate methods build the concrete binding through
 * ViewDataBinding.inflateInternal with no parent and no attaching, so the caller must add the
 * returned root view to a hierarchy itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class RatePlanPageBinding extends ViewDataBinding {
    public final SimpleIconView iconView;
    public final LoaderView loaderView;
    public final RecyclerView recyclerView;
    public final OyoTextView titleView;

    public RatePlanPageBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleIconView iconView, OyoTextView titleView, LoaderView loaderView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
    }

    public static RatePlanPageBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil, if one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RatePlanPageBinding inflate(LayoutInflater inflater, Object component) {
        // The cast holds only if the class generated for this layout extends this binding.
        return (RatePlanPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rate_plan_page_layout, null, false, component);
    }
}
