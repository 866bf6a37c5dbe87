/*
 * Data binding base for a layout that holds a FrameLayout container and an OyoProgressBar. The
 * constructor initialises ViewDataBinding and keeps the two views as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoProgressBar;

public abstract class FrameProgressBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final OyoProgressBar progressBar;

    public FrameProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, OyoProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
    }
}
