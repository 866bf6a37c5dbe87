package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the user feedback screen: the frame its content goes in.
 */
public abstract class ActivityUserFeedbackBindingBase extends ViewDataBinding {
    public final FrameLayout contentFrame;

    public ActivityUserFeedbackBindingBase(Object component, View root, int localFieldCount,
            FrameLayout contentFrame) {
        super(component, root, localFieldCount);
        this.contentFrame = contentFrame;
    }
}
