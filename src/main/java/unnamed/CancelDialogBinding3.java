/*
 * Holds direct references to the views of the booking cancel dialog layout for data binding. The
 * constructor receives every bound view and stores each in a public final field. The static
 * inflate methods build an instance by inflating fragment_booking_cancel_dialog through
 * ViewDataBinding. Callers read the fields directly to fill in or wire views; this class adds no
 * logic beyond holding these references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Declared abstract, so any instance is a concrete subclass, obtained here through
 * ViewDataBinding.inflateInternal.
 */
public abstract class CancelDialogBinding3 extends ViewDataBinding {
    @NonNull
    public final OyoTextView actionText;
    @NonNull
    public final ConstraintLayout actionContainer;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ConstraintLayout dateContainer;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final SimpleIconView closeIcon;
    @NonNull
    public final OyoTextView footnoteText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final ScrollView footerScroll;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final LinearLayout buttonsContainer;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final SimpleIconView infoIcon;
    @NonNull
    public final LinearLayout reasonsContainer;
    /**
     * Flexbox container from the Google flexbox library, which can wrap its children onto extra
     * lines; it is held as its own field beside the four separately bound tag text fields.
     */
    @NonNull
    public final FlexboxLayout tagsLayout;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final TextView tagOneText;
    @NonNull
    public final TextView tagTwoText;
    @NonNull
    public final TextView tagThreeText;
    @NonNull
    public final TextView tagFourText;
    @NonNull
    public final TextView confirmText;
    /**
     * A ConstraintLayout Barrier draws nothing; it marks an edge placed beyond the farthest of its
     * referenced views so that other views can be constrained to it.
     */
    @NonNull
    public final Barrier buttonBarrier;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout refundContainer;
    @NonNull
    public final TextView refundText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView refundLabelText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout detailsContainer;
    /**
     * Custom loader view; like every field here it is assigned once in the constructor and cannot
     * be reassigned.
     */
    @NonNull
    public final LoaderView loaderView;

    /**
     * Parameter order differs from field declaration order, so each argument is matched to its
     * field by name. Swapping two arguments of the same type, such as any of the many TextView
     * ones, still compiles but binds the wrong view.
     */
    public CancelDialogBinding3(Object _bindingComponent, View _root,
            int _localFieldCount, SimpleIconView closeIcon,
            Barrier buttonBarrier, TextView titleText, TextView messageText,
            TextView cancelText, TextView confirmText, TextView reasonText,
            LinearLayout reasonsContainer, LinearLayout buttonsContainer,
            ScrollView contentScroll, ScrollView footerScroll,
            ConstraintLayout rootLayout, ImageView iconImage,
            LinearLayout detailsContainer, TextView subtitleText,
            TextView refundText, TextView refundLabelText,
            ConstraintLayout refundContainer, SimpleIconView infoIcon,
            LoaderView loaderView, OyoTextView actionText,
            ConstraintLayout actionContainer, TextView amountText,
            TextView dateText, ConstraintLayout dateContainer,
            ImageView arrowImage, ConstraintLayout bottomContainer,
            ImageView checkImage, FlexboxLayout tagsLayout, TextView tagOneText,
            TextView tagTwoText, TextView tagThreeText, TextView tagFourText,
            OyoTextView footnoteText) {
        // Java requires this call first; it hands the binding component, the root view and the
        // count of observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.actionContainer = actionContainer;
        this.arrowImage = arrowImage;
        this.amountText = amountText;
        this.dateText = dateText;
        this.dateContainer = dateContainer;
        this.bottomContainer = bottomContainer;
        this.closeIcon = closeIcon;
        this.footnoteText = footnoteText;
        this.titleText = titleText;
        this.contentScroll = contentScroll;
        this.footerScroll = footerScroll;
        this.messageText = messageText;
        this.checkImage = checkImage;
        this.buttonsContainer = buttonsContainer;
        this.cancelText = cancelText;
        this.infoIcon = infoIcon;
        this.reasonsContainer = reasonsContainer;
        this.tagsLayout = tagsLayout;
        this.reasonText = reasonText;
        this.tagOneText = tagOneText;
        this.tagTwoText = tagTwoText;
        this.tagThreeText = tagThreeText;
        this.tagFourText = tagFourText;
        this.confirmText = confirmText;
        this.buttonBarrier = buttonBarrier;
        this.subtitleText = subtitleText;
        this.refundContainer = refundContainer;
        this.refundText = refundText;
        this.iconImage = iconImage;
        this.refundLabelText = refundLabelText;
        this.rootLayout = rootLayout;
        this.detailsContainer = detailsContainer;
        this.loaderView = loaderView;
    }

    /**
     * Inflates using the default binding component from DataBindingUtil.
     */
    @NonNull
    public static CancelDialogBinding3 inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so both entry points end in the same
        // inflateInternal call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Marked deprecated, yet this is the overload that does the inflation; the one-argument
     * version passes the default component in here.
     */
    @Deprecated
    @NonNull
    public static CancelDialogBinding3 inflate(
            @NonNull LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToParent false inflates the layout detached and without parent
        // layout params; whoever receives the binding must add its root view to a parent.
        return ViewDataBinding.<CancelDialogBinding3>inflateInternal(inflater, com.lormevan.consumer.R.layout.fragment_booking_cancel_dialog, null, false, bindingComponent);
    }

}
