/*
 * Abstract data binding for the manual_checkin_location_error_widget layout that exposes its error
 * IconTextView; the static inflate methods create it through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;

public abstract class ManualCheckinLocationErrorBinding extends ViewDataBinding {

    public final IconTextView errorText;

    public ManualCheckinLocationErrorBinding(Object obj, View view, int i, IconTextView iconTextView) {
        super(obj, view, i);
        this.errorText = iconTextView;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static ManualCheckinLocationErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ManualCheckinLocationErrorBinding inflate(LayoutInflater inflator, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast works only if the binding built for this layout extends this type;
        // attachToParent decides whether the root view is added to parent.
        return (ManualCheckinLocationErrorBinding) ViewDataBinding.inflateInternal(inflator, R.layout.manual_checkin_location_error_widget, parent, attachToParent, component);
    }
}
