/*
 * Data-binding holder for the checkout feedback layout, keeping its title text, star rating
 * layout, feedback text and submit text. inflate uses the default binding component and delegates
 * to inflateWithComponent. That method inflates the layout with no parent and without attaching
 * it, so the caller must add getRoot() to a container itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RatingAnimStarLayout;

public abstract class CheckoutFeedbackCollectionBinding extends ViewDataBinding {
    public final OyoTextView titleText;
    public final RatingAnimStarLayout ratingStars;
    public final OyoTextView feedbackText;
    public final OyoTextView submitText;

    /**
     * The int argument is handed unchanged to the ViewDataBinding constructor along with the
     * component and root view.
     */
    public CheckoutFeedbackCollectionBinding(Object bindingComponent, View view, int i, OyoTextView mTextTitle, RatingAnimStarLayout mRatingLayout, OyoTextView mEtFeedback, OyoTextView mTvSubmit) {
        super(bindingComponent, view, i);
        this.titleText = mTextTitle;
        this.ratingStars = mRatingLayout;
        this.feedbackText = mEtFeedback;
        this.submitText = mTvSubmit;
    }

    public static CheckoutFeedbackCollectionBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutFeedbackCollectionBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        return (CheckoutFeedbackCollectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_checkout_feedback_collection, null, false, bindingComponent);
    }
}
