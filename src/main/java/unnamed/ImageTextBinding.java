/*
 * Abstract data binding that keeps the image view and text view it is given as final fields, after
 * passing the component, root view and field count to the base binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final UrlImageView imageView;
    public final OyoTextView textView;

    public ImageTextBinding(Object bindingComponent, View view, int localFieldCount, UrlImageView urlImageView, OyoTextView oyoTextView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = urlImageView;
        this.textView = oyoTextView;
    }
}
