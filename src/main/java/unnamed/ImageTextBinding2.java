/*
 * Abstract data binding base that exposes an image view and a title text view as fields and passes
 * the rest of its construction to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;

    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView=imageView;
        this.titleView=titleView;
    }
}
