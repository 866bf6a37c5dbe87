/*
 * Data-binding base class that holds one TextView, passing the root view and local field count to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public final TextView textView;

    public TextBinding(
            Object bindingComponent,
            View v,
            int localFieldCount,
            TextView textView
    ) {
        super(bindingComponent, v, localFieldCount);
        this.textView = textView;
    }
}
