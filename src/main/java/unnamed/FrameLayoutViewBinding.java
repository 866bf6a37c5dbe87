package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a layout whose only bound view is frameLayout.
 */
public abstract class FrameLayoutViewBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameLayoutViewBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
    }
}
