/*
 * Abstract binding for a layout with a primary and a secondary text view, which a subclass passes
 * in and which are kept in final fields; the count goes straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final OyoTextView primaryText;
    public final OyoTextView secondaryText;

    public TwoTextBinding(Object component, View root, int childCount, OyoTextView primaryText, OyoTextView secondaryText) {
        super(component, root, childCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
