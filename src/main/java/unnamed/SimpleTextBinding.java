package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of a single text row.
 */
public abstract class SimpleTextBinding extends ViewDataBinding {
    public final OyoTextView textView;

    public SimpleTextBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
