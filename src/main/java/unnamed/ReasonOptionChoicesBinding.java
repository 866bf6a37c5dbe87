/*
 * Abstract data-binding base for the view_reason_option_choices layout, exposing its FlexboxLayout
 * of choices and static inflate helpers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;

public abstract class ReasonOptionChoicesBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout choicesLayout;

    public ReasonOptionChoicesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FlexboxLayout choicesLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choicesLayout = choicesLayout;
    }

    @NonNull
    public static ReasonOptionChoicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReasonOptionChoicesBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflated with a null parent and attachToParent false, so the returned root is detached
        // and the caller must add it to a view hierarchy.
        return (ReasonOptionChoicesBinding) inflateInternal(inflater, R.layout.view_reason_option_choices, null, false, bindingComponent);
    }
}
