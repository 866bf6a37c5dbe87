package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Data binding holder for a layout with one image and one text view.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final UrlImageView imageView;
    public final OyoTextView textView;

    public ImageTextBinding(Object obj, View view, int i, UrlImageView urlImageView, OyoTextView oyoTextView) {
        super(obj, view, i);
        this.imageView = urlImageView;
        this.textView = oyoTextView;
    }
}
