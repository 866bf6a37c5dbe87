/*
 * Abstract data-binding class for the manual check-in location layout. It exposes the title,
 * subtitle and action text views, and its inflate helpers let the caller choose the parent and
 * whether to attach to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ManualCheckinLocationBinding extends ViewDataBinding {

    public final OyoTextView locationTitle;

    public final OyoTextView locationSubtitle;

    public final OyoTextView locationAction;

    /**
     * The concrete subclass supplies the three text views, and they are kept as final fields after
     * the base-class setup.
     */
    public ManualCheckinLocationBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            OyoTextView locationTitle,
            OyoTextView locationSubtitle,
            OyoTextView locationAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationTitle = locationTitle;
        this.locationSubtitle = locationSubtitle;
        this.locationAction = locationAction;
    }

    /**
     * Forwards to the four-argument form with the default component registered with
     * DataBindingUtil.
     */
    public static ManualCheckinLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static ManualCheckinLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root supplies the layout parameters. When attachToRoot is true, the inflated view is
        // also added to that root.
        return (ManualCheckinLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.manual_checkin_widget_location, root, attachToRoot, component);
    }
}
