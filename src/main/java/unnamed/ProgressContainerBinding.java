/*
 * Holds the two views of a progress container, a frame layout and a progress bar. The constructor
 * passes the binding basics to ViewDataBinding and stores each view. Subclasses supply the views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoProgressBar;

public abstract class ProgressContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final OyoProgressBar progressBar;

    public ProgressContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       OyoProgressBar progressBar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
    }

}
