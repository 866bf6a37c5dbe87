/*
 * Abstract binding for a review images layout. It holds a linear container, an image view and a
 * text view. The two inflate overloads create the layout without a parent and cast the result to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HotelReviewImagesBinding extends ViewDataBinding {

    public final OyoLinearLayout container;

    public final UrlImageView imageView;

    public final TextView textView;

    public HotelReviewImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    OyoLinearLayout container,
                                    UrlImageView imageView,
                                    TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Convenience overload that passes the default binding component.
     */
    public static HotelReviewImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelReviewImagesBinding inflate(LayoutInflater inflater,
                                                   Object component) {
        // Passing null as parent with attach false returns a detached root. The cast relies on the
        // layout mapping to this binding type.
        return (HotelReviewImagesBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.hotel_review_images, null, false, component);
    }
}
