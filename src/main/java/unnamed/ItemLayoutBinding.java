package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * The rewards toolbar: back button, page title and the call-to-action icon with its notification
 * badge; the dialog anchor is where the notification dialog points.
 */
public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final SimpleIconView backButton;
    public final OyoTextView pageTitle;
    public final ConstraintLayout dialogAnchor;
    public final UrlImageView ctaIcon;
    public final View notificationBadge;

    public ItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView backButton,
            OyoTextView pageTitle, ConstraintLayout dialogAnchor, UrlImageView ctaIcon, View notificationBadge) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.pageTitle = pageTitle;
        this.dialogAnchor = dialogAnchor;
        this.ctaIcon = ctaIcon;
        this.notificationBadge = notificationBadge;
    }
}
