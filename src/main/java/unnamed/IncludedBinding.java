package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the layout included in IncludedLayoutBinding: its text view.
 */
public abstract class IncludedBinding extends ViewDataBinding {
    public final OyoTextView textView;

    public IncludedBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
