/*
 * Abstract data binding holding an image view and a text view, both fixed at construction.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class UrlImageTextBinding extends ViewDataBinding {
    public final UrlImageView image;
    public final OyoTextView text;

    /**
     * Passes the component, root and field count to ViewDataBinding before storing the two views.
     */
    public UrlImageTextBinding(Object bindingComponent, View root, int localFieldCount, UrlImageView image, OyoTextView text) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.text = text;
    }
}
