/*
 * Data-binding base class exposing one FrameLayout from its layout; a generated subclass passes
 * that view to the constructor, and callers read it from the frameLayout field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutViewBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameLayoutViewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
