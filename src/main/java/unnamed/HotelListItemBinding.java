/*
 * Abstract binding that only holds nine view references for a hotel list row: two images, five
 * text views and two containers. A concrete subclass passes these views through the constructor.
 * There are no variables, setters or inflate helpers here, so callers reach the views directly
 * through the public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HotelListItemBinding extends ViewDataBinding {

    public final UrlImageView leftImage;

    public final UrlImageView rightImage;

    public final OyoTextView titleText;

    public final OyoTextView subtitleText;

    public final OyoLinearLayout container;

    public final FrameLayout frameLayout;

    public final OyoTextView priceText;

    public final OyoTextView discountText;

    public final OyoTextView ratingText;

    /**
     * The parameters come in the same order as the fields, and each view is stored unchanged.
     * Reordering the parameters would silently swap views of the same type.
     */
    public HotelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                UrlImageView leftImage,
                                UrlImageView rightImage,
                                OyoTextView titleText,
                                OyoTextView subtitleText,
                                OyoLinearLayout container,
                                FrameLayout frameLayout,
                                OyoTextView priceText,
                                OyoTextView discountText,
                                OyoTextView ratingText) {
        // The superclass call must come first. After it, each final field is assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.frameLayout = frameLayout;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
    }
}
