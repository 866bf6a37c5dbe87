/*
 * Holds the two text views of the meal heading layout for data binding. The class is abstract, so
 * the title and subtitle views reach it through a subclass calling the constructor, and the static
 * methods obtain a binding for a view that already exists.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class BcpMealHeadingBinding extends ViewDataBinding {

    @Deprecated
    public static BcpMealHeadingBinding inflateWith(final View view, final Object component) {
        // Binds an existing view against the meal heading layout id instead of inflating one. The
        // cast throws ClassCastException if bind returns a different binding type.
        return (BcpMealHeadingBinding)bind(component, view, R.layout.view_bcp_meal_heading);
    }

    public static BcpMealHeadingBinding inflate(final View view) {
        // Uses the default binding component set through DataBindingUtil.
        return inflateWith(view, DataBindingUtil.getDefaultComponent());
    }

    public final OyoTextView subtitleView;
    public final OyoTextView titleView;

    public BcpMealHeadingBinding(final Object component, final View root, final int localFieldCount, final OyoTextView subtitleView, final OyoTextView titleView) {
        super(component, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
