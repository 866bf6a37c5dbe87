/*
 * Holds final references to the views of the view_sp1_deal_banner layout, assigned once by the
 * constructor, and offers static inflation. inflate supplies the default binding component and
 * delegates to inflateWithComponent, whose inflateInternal call inflates that layout and casts the
 * result to this type. No bindable variables are declared here, only view references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.ticketview.OyoTicketView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class Sp1DealBannerBinding extends ViewDataBinding {
    public final UrlImageView bannerImage;
    public final Guideline guideline;
    public final SimpleIconView leftIcon;
    public final OyoSmartIconImageView logoIcon;
    public final SimpleIconView rightIcon;

    public final OyoConstraintLayout cardLayout;

    public final OyoConstraintLayout contentLayout;

    public final OyoTextView dealText;

    public final OyoTextView discountText;

    public final OyoConstraintLayout footerLayout;

    public final OyoTextView priceText;

    public final OyoTicketView ticketLeft;

    public final OyoTicketView ticketRight;

    public final OyoTextView termsText;

    public final OyoTextView titleText;

    public final OyoTextView validityText;

    /**
     * Parameters are positional and named only by type, so the mapping matters:
     * oyoConstraintLayout is cardLayout, oyoConstraintLayout2 is contentLayout and
     * oyoConstraintLayout3 is footerLayout; oyoTextView is titleText, oyoTextView2 priceText,
     * oyoTextView3 dealText, oyoTextView4 discountText, oyoTextView5 validityText and oyoTextView6
     * termsText; oyoTicketView is ticketLeft and oyoTicketView2 ticketRight; simpleIconView is
     * leftIcon and simpleIconView2 rightIcon.
     */
    public Sp1DealBannerBinding(Object bindingComponent, View root, int localFieldCount, UrlImageView urlImageView, OyoConstraintLayout oyoConstraintLayout, OyoConstraintLayout oyoConstraintLayout2, OyoSmartIconImageView oyoSmartIconImageView, OyoTextView oyoTextView, OyoTicketView oyoTicketView, OyoTextView oyoTextView2, OyoTicketView oyoTicketView2, OyoTextView oyoTextView3, Guideline guideline, OyoTextView oyoTextView4, OyoTextView oyoTextView5, OyoTextView oyoTextView6, OyoConstraintLayout oyoConstraintLayout3, SimpleIconView simpleIconView, SimpleIconView simpleIconView2) {
        // The base class keeps the root view and the count of observed fields passed as localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = urlImageView;
        this.cardLayout = oyoConstraintLayout;
        this.contentLayout = oyoConstraintLayout2;
        this.logoIcon = oyoSmartIconImageView;
        this.titleText = oyoTextView;
        this.ticketLeft = oyoTicketView;
        this.priceText = oyoTextView2;
        this.ticketRight = oyoTicketView2;
        this.dealText = oyoTextView3;
        this.guideline = guideline;
        this.discountText = oyoTextView4;
        this.validityText = oyoTextView5;
        this.termsText = oyoTextView6;
        this.footerLayout = oyoConstraintLayout3;
        this.leftIcon = simpleIconView;
        this.rightIcon = simpleIconView2;
    }

    /**
     * With attachToRoot true the inflated root is added to viewGroup; with false, viewGroup only
     * supplies layout parameters.
     */
    public static Sp1DealBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Differs from inflate only in taking the binding component explicitly instead of
     * DataBindingUtil's default.
     */
    @Deprecated
    public static Sp1DealBannerBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (Sp1DealBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_sp1_deal_banner, viewGroup, attachToRoot, component);
    }
}
