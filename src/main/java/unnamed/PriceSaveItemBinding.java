/*
 * Holds typed references to the views of the hotel price-save item layout and inflates that
 * layout. The constructor takes the views in one fixed order and stores each under a neutral field
 * name, so code reading a field must know which argument fed it; the two static methods inflate
 * view_hotel_price_save_item and return its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.ClickableCheckBox;
import com.lormevan.consumer.hotel_v2.view.custom.PriceCouponApplyView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class PriceSaveItemBinding extends ViewDataBinding {

    /**
     * barrierFirst and barrierSecond take the barrier and barrierSecond arguments.
     */
    public final Barrier barrierFirst;
    public final ClickableCheckBox clickableCheckBox;
    /**
     * The numbered constraint containers are fed by clBooking, checkoutTimeChange,
     * walletPriceLayout and taxesPriceLayout in that order; frameContainer by fragmentCoupon,
     * relativeContainer by rlPriceTwoLabels and linearContainer by ll_price.
     */
    public final ConstraintLayout constraintContainer;
    public final IconTextView iconTextView;
    public final FrameLayout frameContainer;
    /**
     * viewFirst and viewSecond hold the stayTimeContainer and roomCountContainer arguments;
     * dividerFirst and dividerSecond hold viewLine1 and viewLine2.
     */
    public final View viewFirst;
    public final View viewSecond;
    /**
     * checkBoxFirst is fed by cbGst and checkBoxSecond by cbOut, while clickableCheckBox is fed by
     * cbWallet.
     */
    public final OyoCheckBox checkBoxFirst;
    public final Barrier barrierSecond;
    public final OyoCheckBox checkBoxSecond;
    public final SimpleIconView iconView;
    /**
     * The text fields follow the arguments: first tvTitleOne, second tvTitleTwo, third
     * tvSaveAmount, fourth variableText, fifth savingsAmount, sixth unservicableCaption, seventh
     * tvPayableDetail, eighth priceDecContainer, ninth tvSavingDetails, tenth tvPriceTitle,
     * eleventh tvPriceSubtitle, twelfth tvPriceDetails and thirteenth tvPriceBeforeDiscount.
     */
    public final OyoTextView textFirst;
    public final OyoTextView textSecond;
    public final OyoTextView textThird;
    public final OyoTextView textFourth;
    public final OyoTextView textFifth;
    public final OyoTextView textSixth;
    public final OyoTextView textSeventh;
    public final OyoTextView textEighth;
    public final OyoTextView textNinth;
    public final OyoTextView textTenth;
    public final OyoTextView textEleventh;
    public final OyoTextView textTwelfth;
    public final OyoTextView textThirteenth;
    public final View dividerFirst;
    public final View dividerSecond;
    /**
     * linkView is fed by hourly_checkout, iconTextView by priceBeforeDiscount and imageView by
     * priceSaverIcon.
     */
    public final OyoConstraintLayout linkView;
    public final ConstraintLayout constraintContainerTwo;
    public final AppCompatImageView imageView;
    public final RelativeLayout relativeContainer;
    public final LinearLayout linearContainer;
    public final ConstraintLayout constraintContainerThree;
    public final PriceCouponApplyView couponApplyView;
    public final ConstraintLayout constraintContainerFour;

    /**
     * Callers must keep this exact argument order, since many neighbouring arguments share a type
     * and a swap would compile but attach fields to the wrong views.
     */
    public PriceSaveItemBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, OyoTextView tvTitleOne, SimpleIconView ivInfo,
                               OyoTextView tvTitleTwo, OyoTextView tvSaveAmount, OyoTextView variableText,
                               Barrier barrierSecond, OyoCheckBox cbGst, OyoCheckBox cbOut, FrameLayout fragmentCoupon,
                               ClickableCheckBox cbWallet, ConstraintLayout clBooking, RelativeLayout rlPriceTwoLabels,
                               AppCompatImageView priceSaverIcon, LinearLayout ll_price, OyoTextView savingsAmount,
                               OyoConstraintLayout hourly_checkout, ConstraintLayout checkoutTimeChange,
                               PriceCouponApplyView couponPriceLayout, ConstraintLayout walletPriceLayout,
                               ConstraintLayout taxesPriceLayout, View stayTimeContainer, View roomCountContainer,
                               OyoTextView unservicableCaption, OyoTextView tvPayableDetail,
                               OyoTextView priceDecContainer, OyoTextView tvSavingDetails,
                               IconTextView priceBeforeDiscount, OyoTextView tvPriceTitle, OyoTextView tvPriceSubtitle,
                               OyoTextView tvPriceDetails, OyoTextView tvPriceBeforeDiscount, View viewLine1,
                               View viewLine2) {
        // localFieldCount goes to ViewDataBinding unchanged as the number of observable fields the
        // binding tracks.
        super(bindingComponent, view, localFieldCount);
        this.barrierFirst = barrier;
        this.textFirst = tvTitleOne;
        this.iconView = ivInfo;
        this.textSecond = tvTitleTwo;
        this.textThird = tvSaveAmount;
        this.textFourth = variableText;
        this.barrierSecond = barrierSecond;
        this.checkBoxFirst = cbGst;
        this.checkBoxSecond = cbOut;
        this.frameContainer = fragmentCoupon;
        this.clickableCheckBox = cbWallet;
        this.constraintContainer = clBooking;
        this.relativeContainer = rlPriceTwoLabels;
        this.imageView = priceSaverIcon;
        this.linearContainer = ll_price;
        this.textFifth = savingsAmount;
        this.linkView = hourly_checkout;
        this.constraintContainerTwo = checkoutTimeChange;
        this.couponApplyView = couponPriceLayout;
        this.constraintContainerThree = walletPriceLayout;
        this.constraintContainerFour = taxesPriceLayout;
        this.viewFirst = stayTimeContainer;
        this.viewSecond = roomCountContainer;
        this.textSixth = unservicableCaption;
        this.textSeventh = tvPayableDetail;
        this.textEighth = priceDecContainer;
        this.textNinth = tvSavingDetails;
        this.iconTextView = priceBeforeDiscount;
        this.textTenth = tvPriceTitle;
        this.textEleventh = tvPriceSubtitle;
        this.textTwelfth = tvPriceDetails;
        this.textThirteenth = tvPriceBeforeDiscount;
        this.dividerFirst = viewLine1;
        this.dividerSecond = viewLine2;
    }

    /**
     * Inflates view_hotel_price_save_item through the given binding component; the cast holds only
     * if that layout is bound to a subclass of this type.
     */
    @Deprecated
    public static PriceSaveItemBinding inflateWithComponent(LayoutInflater inflater,
                                                            ViewGroup parent,
                                                            boolean attachToParent,
                                                            Object bindingComponent) {
        return (PriceSaveItemBinding) ViewDataBinding.inflateInternal(inflater, com.lormevan.consumer.R.layout.view_hotel_price_save_item, parent, attachToParent, bindingComponent);
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot is passed on as attachToParent.
     */
    public static PriceSaveItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return inflateWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
