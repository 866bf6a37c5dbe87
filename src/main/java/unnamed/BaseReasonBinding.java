/*
 * Base data-binding class for the radio_button_string_reasons layout that exposes the layout's
 * radio button as a field. The concrete generated subclass is what inflateInternal creates and
 * returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoRadioButton;

public abstract class BaseReasonBinding extends ViewDataBinding {
    public final OyoRadioButton radioButton;

    public BaseReasonBinding(Object bindingComponent, View view, int localFieldCount, OyoRadioButton oyoRadioButton) {
        super(bindingComponent, view, localFieldCount);
        this.radioButton = oyoRadioButton;
    }

    /**
     * Passes the default binding component, so callers need not supply one.
     */
    public static BaseReasonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseReasonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to viewGroup. The cast fails
        // with a ClassCastException if the binding created for this layout does not extend this
        // class.
        return (BaseReasonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.radio_button_string_reasons, viewGroup, attachToParent, bindingComponent);
    }
}
