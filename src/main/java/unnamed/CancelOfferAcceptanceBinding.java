package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of the accepted cancellation offer: title, subtitle, icon and image.
 */
public abstract class CancelOfferAcceptanceBinding extends ViewDataBinding {

    public final OyoTextView titleView;
    public final OyoTextView subtitleView;
    public final SimpleIconView iconView;
    public final UrlImageView imageView;

    public CancelOfferAcceptanceBinding(Object bindingComponent, View view, int localFieldCount, OyoTextView titleView,
            OyoTextView subtitleView, SimpleIconView iconView, UrlImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.imageView = imageView;
    }
}
