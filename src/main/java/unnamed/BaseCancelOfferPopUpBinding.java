package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of the cancellation discount pop-up: title, offer texts and icon, and the pay and
 * cancel buttons.
 */
public abstract class BaseCancelOfferPopUpBinding extends ViewDataBinding {

    public final OyoTextView secondaryButton;
    public final OyoConstraintLayout rootContainer;
    public final OyoConstraintLayout offerContainer;
    public final UrlImageView offerIconView;
    public final OyoTextView secondaryTextView;
    public final OyoTextView primaryTextView;
    public final OyoTextView primaryButton;
    public final OyoProgressBar progressBar;
    public final OyoTextView titleView;

    public BaseCancelOfferPopUpBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView cancelButton,
            OyoConstraintLayout rootContainer, OyoConstraintLayout offerContainer, UrlImageView offerIcon,
            OyoTextView offerTextSubtitle, OyoTextView offerTextTitle, OyoTextView payButton,
            OyoProgressBar progressBar, OyoTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryButton = cancelButton;
        this.rootContainer = rootContainer;
        this.offerContainer = offerContainer;
        this.offerIconView = offerIcon;
        this.secondaryTextView = offerTextSubtitle;
        this.primaryTextView = offerTextTitle;
        this.primaryButton = payButton;
        this.progressBar = progressBar;
        this.titleView = tvTitle;
    }
}
