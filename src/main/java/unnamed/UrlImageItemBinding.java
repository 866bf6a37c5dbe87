/*
 * Base data-binding class for an item with a title and an image. It holds the root constraint
 * layout, title text view and image view as final fields, assigned after the superclass takes the
 * binding component, root view and local field count. No bind helpers are defined here.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class UrlImageItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final OyoTextView titleView;

    public final UrlImageView imageView;

    public UrlImageItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ConstraintLayout rootLayout,
        OyoTextView titleView,
        UrlImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
    }
}
