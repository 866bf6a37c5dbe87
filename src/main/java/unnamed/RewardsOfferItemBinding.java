package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of item_rewards_offers_widget, one reward offer card: icon, title, description,
 * terms link and the offer code box with its two side cut-outs.
 */
public abstract class RewardsOfferItemBinding extends ViewDataBinding {
    public final UrlImageView iconView;
    public final OyoTextView titleView;
    public final OyoTextView descriptionView;
    public final OyoTextView termsView;
    public final ConstraintLayout offerContainer;
    public final OyoTextView offerText;
    public final OyoTextView offerSubText;
    public final View leftBackground;
    public final View rightBackground;

    public RewardsOfferItemBinding(Object bindingComponent, View root, int localFieldCount, UrlImageView iconView,
            OyoTextView titleView, OyoTextView descriptionView, OyoTextView termsView, ConstraintLayout offerContainer,
            OyoTextView offerText, OyoTextView offerSubText, View leftBackground, View rightBackground) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.termsView = termsView;
        this.offerContainer = offerContainer;
        this.offerText = offerText;
        this.offerSubText = offerSubText;
        this.leftBackground = leftBackground;
        this.rightBackground = rightBackground;
    }

    public static RewardsOfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rewards_offers_widget, parent, attachToParent,
                null);
    }
}
