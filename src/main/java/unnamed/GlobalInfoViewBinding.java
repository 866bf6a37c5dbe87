/*
 * Data-binding holder for the global_info_view layout. It keeps an icon, a message text view, and
 * an action container with its own icon. Its static inflate methods build the binding from that
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class GlobalInfoViewBinding extends ViewDataBinding
{
    public final FrameLayout actionContainer;
    public final SimpleIconView actionIcon;
    public final SimpleIconView icon;
    public final OyoTextView message;

    /**
     * Only stores the child views it is given; the binding component, root and localFieldCount go
     * to ViewDataBinding.
     */
    public GlobalInfoViewBinding(final Object bindingComponent, final View root, final int localFieldCount, final SimpleIconView icon, final OyoTextView message, final FrameLayout actionContainer, final SimpleIconView actionIcon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.message = message;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
    }

    /**
     * Takes an explicit binding component; the three-argument overload delegates here with
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static GlobalInfoViewBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object bindingComponent) {
        // inflateInternal inflates R.layout.global_info_view, and the cast requires the binding
        // produced for that layout to be a subclass of this type.
        return (GlobalInfoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_info_view, parent, attachToParent, bindingComponent);
    }

    public static GlobalInfoViewBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // When attachToParent is true, the view is attached to parent right away.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
