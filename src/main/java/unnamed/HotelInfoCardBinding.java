/*
 * Data-binding holder for an info card layout with two images, primary and secondary text, a label
 * and value pair, a footer, and the frame and container around them. It only keeps the view
 * references given to its constructor as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HotelInfoCardBinding extends ViewDataBinding
{
    public final UrlImageView firstImage;
    public final UrlImageView secondImage;
    public final OyoTextView primaryText;
    public final OyoTextView secondaryText;
    public final OyoLinearLayout infoContainer;
    public final FrameLayout imageFrame;

    public final OyoTextView labelText;

    public final OyoTextView valueText;

    public final OyoTextView footerText;

    /**
     * Each view reference is stored once and never reassigned; the three leading arguments go
     * straight to the ViewDataBinding base.
     */
    public HotelInfoCardBinding(Object bindingComponent, View root, int localFieldCount, UrlImageView firstImage, UrlImageView secondImage, OyoTextView primaryText, OyoTextView secondaryText, OyoLinearLayout infoContainer, FrameLayout imageFrame, OyoTextView labelText, OyoTextView valueText, OyoTextView footerText)
    {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.infoContainer = infoContainer;
        this.imageFrame = imageFrame;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }
}
