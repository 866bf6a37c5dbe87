/*
 * Data-binding class exposing a loading screen's primary text, progress bar and secondary text as
 * fields. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding and stores the three views it is given.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class LoadingStatusBinding extends ViewDataBinding {
    public final OyoTextView primaryText;

    public final ProgressBar loadingProgress;

    public final OyoTextView secondaryText;

    public LoadingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OyoTextView primaryText, ProgressBar loadingProgress, OyoTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.loadingProgress = loadingProgress;
        this.secondaryText = secondaryText;
    }
}
