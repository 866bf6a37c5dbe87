/*
 * Data-binding base for a layout with a constraint container, a text view and a progress bar;
 * subclasses pass the found views to the constructor, which stores them in final public fields.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class AbstractLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final OyoTextView textView;
    public final OyoProgressBar progressBar;

    /**
     * Takes the text view before the container, which differs from the field order.
     */
    public AbstractLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 OyoTextView textView, ConstraintLayout container, OyoProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.container = container;
        this.progressBar = progressBar;
    }
}
