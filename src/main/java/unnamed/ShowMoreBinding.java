package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of show_more_view: the "show more" label of a filter list (ShowMoreTextBinding builds it).
 */
public abstract class ShowMoreBinding extends ViewDataBinding {
    public final OyoTextView textView;

    public ShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
