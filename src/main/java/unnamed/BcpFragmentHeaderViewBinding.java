package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding for bcp_fragment_header_view: back button, title and logo.
 */
public abstract class BcpFragmentHeaderViewBinding extends ViewDataBinding {
    public final UrlImageView logoImage;
    public final SimpleIconView closeButton;
    public final OyoTextView titleText;

    public BcpFragmentHeaderViewBinding(Object bindingComponent, View root, int localFieldCount,
            UrlImageView logoImage, SimpleIconView closeButton, OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }
}
