/*
 * Abstract binding for the manual check-in widget layout that exposes its OyoOrView; inflate
 * delegates to inflateWithComponent with DataBindingUtil's default component, which inflates the
 * layout through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.softcheckin.view.customview.OyoOrView;

public abstract class ManualCheckinOrWidgetBinding extends ViewDataBinding {

    public final OyoOrView orView;

    /**
     * localFieldCount is the number of observable fields the concrete binding tracks; orView is
     * the view it found in the layout.
     */
    public ManualCheckinOrWidgetBinding(Object bindingComponent, View root, int localFieldCount, OyoOrView orView) {
        super(bindingComponent, root, localFieldCount);
        this.orView = orView;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static ManualCheckinOrWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ManualCheckinOrWidgetBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast expects the binding created for R.layout.manual_checkin_or_widget to extend
        // this class.
        return (ManualCheckinOrWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manual_checkin_or_widget, root, attachToRoot, bindingComponent);
    }
}
