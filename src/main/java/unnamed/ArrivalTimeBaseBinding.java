/*
 * Base data-binding class for a layout that has a label text view, a value text view and a linear
 * layout, each exposed as a public final field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ArrivalTimeBaseBinding extends ViewDataBinding {

    public final OyoTextView labelView;
    public final OyoTextView valueView;
    public final LinearLayout rootLayout;

    /**
     * localFieldCount is how many observable fields the subclass tracks, and it is handed straight
     * to ViewDataBinding.
     */
    public ArrivalTimeBaseBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView labelView, OyoTextView valueView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.rootLayout = rootLayout;
    }
}
