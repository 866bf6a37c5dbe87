/*
 * Abstract data binding for the paylater option layout, holding its icon, container and
 * option-text views as final fields. inflate supplies the default binding component and delegates
 * to inflateWithComponent, which inflates R.layout.paylater_container_option and casts the result,
 * so that layout must produce a binding of this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class PaylaterContainerOptionBinding extends ViewDataBinding {

    @NonNull
    public final IconTextView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final OyoTextView optionText;

    /**
     * Subclasses pass the views from their mapped slots; they are stored as given, and
     * localFieldCount goes straight to ViewDataBinding.
     */
    public PaylaterContainerOptionBinding(@NonNull Object bindingComponent, @NonNull View root,
                                          int localFieldCount, IconTextView iconTextView,
                                          LinearLayout linearLayout, OyoTextView oyoTextView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = iconTextView;
        this.container = linearLayout;
        this.optionText = oyoTextView;
    }

    @Deprecated
    public static PaylaterContainerOptionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PaylaterContainerOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.paylater_container_option, root, attachToRoot, component);
    }

    @NonNull
    public static PaylaterContainerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This differs from the deprecated method only in supplying the default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
