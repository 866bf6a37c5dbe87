/*
 * Declares the abstract data-binding base for the user-feedback fragment layout, with a public
 * final reference to each of its named views. A generated subclass looks the views up and passes
 * them to the constructor, which stores each one unchanged. The static inflate methods inflate
 * that layout through ViewDataBinding.inflateInternal and return the binding, from which callers
 * read the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.BarsView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RatingAnimStarLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.userrating.TextChipsView;

/**
 * Subclasses decide which inflated view reaches each parameter. The field names are only what the
 * constructor assigns.
 */
public abstract class FragmentUserFeedbackBinding extends ViewDataBinding {

    // views
    public final BarsView barsView;
    /**
     * Each view field is assigned exactly once, in the constructor, so a binding's references
     * never change after construction.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextChipsView chipsView;
    public final SimpleIconView iconView;
    public final LinearLayout contentLayout;
    public final OyoConstraintLayout containerLayout;
    public final View divider;
    public final ConstraintLayout ratingLayout;
    public final UrlImageView imageView;
    public final TextView labelText;
    public final LinearLayout buttonsContainer;
    public final ScrollView scrollView;
    public final LoaderView loaderView;
    public final OyoTextView headerText;
    public final TextView countText;
    public final OyoTextView ratingText;
    public final TextView negativeText;
    public final TextView positiveText;
    public final RatingAnimStarLayout starLayout;
    public final OyoTextView submitText;
    public final OyoEditText feedbackEdit;
    public final LinearLayout footerContainer;

    /**
     * The parameter order is the contract with the generated subclass. Reordering it without also
     * reordering the subclass's arguments would silently swap views of the same type, such as the
     * several TextView parameters.
     */
    public FragmentUserFeedbackBinding(Object lifecycleOwnerHolder, View root, int localFieldCount
                                          , BarsView barsView
                                          , TextView titleText
                                          , TextView subtitleText
                                          , TextChipsView chipsView
                                          , SimpleIconView iconView
                                          , LinearLayout contentLayout
                                          , OyoConstraintLayout containerLayout
                                          , View divider
                                          , ConstraintLayout ratingLayout
                                          , UrlImageView imageView
                                          , TextView labelText
                                          , LinearLayout buttonsContainer
                                          , ScrollView scrollView
                                          , LoaderView loaderView
                                          , OyoTextView headerText
                                          , TextView countText
                                          , OyoTextView ratingText
                                          , TextView negativeText
                                          , TextView positiveText
                                          , RatingAnimStarLayout starLayout
                                          , OyoTextView submitText
                                          , OyoEditText feedbackEdit
                                          , LinearLayout footerContainer
    ) {
        // Must come first in the constructor. localFieldCount tells ViewDataBinding how many
        // observable local fields to track.
        super(lifecycleOwnerHolder, root, localFieldCount);
        this.barsView = barsView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chipsView = chipsView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.ratingLayout = ratingLayout;
        this.imageView = imageView;
        this.labelText = labelText;
        this.buttonsContainer = buttonsContainer;
        this.scrollView = scrollView;
        this.loaderView = loaderView;
        this.headerText = headerText;
        this.countText = countText;
        this.ratingText = ratingText;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.starLayout = starLayout;
        this.submitText = submitText;
        this.feedbackEdit = feedbackEdit;
        this.footerContainer = footerContainer;
    }

    /**
     * Passes the component from DataBindingUtil.getDefaultComponent, which is whatever the app
     * registered as its default, possibly none.
     */
    public static FragmentUserFeedbackBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component as a plain Object. The non-deprecated inflate delegates here.
     */
    @Deprecated
    public static FragmentUserFeedbackBinding inflateWithComponent(LayoutInflater inflater, Object lifecycleOwnerHolder) {
        // Parent is null and attachToParent is false, so the root is not attached anywhere. The
        // caller must add binding.getRoot() to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_feedback, null, false, lifecycleOwnerHolder);
    }
}
