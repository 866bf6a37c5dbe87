/*
 * Data-binding base for a widget item, exposing its ConstraintLayout root, a title text view and
 * an image view as final fields. Concrete subclasses pass these views to the constructor, along
 * with the binding component, root view and local field count.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class WidgetItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final OyoTextView titleView;

    public final UrlImageView imageView;

    public WidgetItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, OyoTextView titleView, UrlImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
    }
}
