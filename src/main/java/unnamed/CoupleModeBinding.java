/*
 * Data binding for the search_results_couple_mode layout that exposes an icon and two text views
 * as fields. Callers inflate through inflate, which supplies the default binding component, or
 * through inflateWithComponent with a component of their own. Both paths end in
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class CoupleModeBinding extends ViewDataBinding {
    public final SimpleIconView icon;
    public final OyoTextView firstTextView;
    public final OyoTextView secondTextView;

    public CoupleModeBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView icon, OyoTextView firstTextView, OyoTextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public static CoupleModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoupleModeBinding inflateWithComponent(LayoutInflater inflater, ViewGroup container, boolean isRootContainer, Object component) {
        // The cast holds only if the layout's binding class extends CoupleModeBinding, and
        // isRootContainer decides whether the inflated view is added to container.
        return (CoupleModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_results_couple_mode, container, isRootContainer, component);
    }
}
