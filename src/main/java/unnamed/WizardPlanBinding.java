/*
 * Data-binding holder for a layout with an image, an icon, several constraint and linear layouts,
 * and many text views. Callers reach each view through a typed field instead of looking it up by
 * id. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then assigns every field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class WizardPlanBinding extends ViewDataBinding {
    /**
     * Fields are declared in a different order from the constructor parameters; the constructor
     * shows which argument feeds each field.
     */
    public final OyoTextView priceText;
    public final UrlImageView imageView;
    public final ConstraintLayout detailsLayout;
    public final LinearLayout dividerLayout;
    public final ConstraintLayout rootLayout;
    public final OyoTextView firstLabel;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;
    public final OyoTextView footerText;
    public final OyoTextView secondLabel;
    public final OyoLinearLayout bottomLayout;
    public final OyoTextView reviewText;
    public final OyoTextView discountText;
    public final OyoTextView thirdLabel;
    public final SimpleIconView iconView;
    public final OyoLinearLayout amenitiesLayout;
    public final OyoTextView fifthLabel;
    public final OyoTextView oldPriceText;
    public final OyoTextView fourthLabel;
    public final OyoTextView ratingText;
    public final OyoLinearLayout tagsLayout;

    /**
     * Parameters do not follow field order. The first text view is titleText, the third is
     * priceText, textView8 to textView12 fill firstLabel to fifthLabel in sequence, and textView13
     * is footerText. Many arguments share the OyoTextView type, so swapping two of them compiles
     * but binds the wrong views.
     */
    public WizardPlanBinding(Object bindingComponent, View view, int localFieldCount, UrlImageView urlImageView, ConstraintLayout constraintLayout, OyoTextView textView, OyoTextView textView2, SimpleIconView simpleIconView, OyoTextView textView3, OyoTextView textView4, OyoTextView textView5, ConstraintLayout constraintLayout2, OyoTextView textView6, OyoTextView textView7, OyoLinearLayout oyoLinearLayout, OyoLinearLayout oyoLinearLayout2, OyoTextView textView8, OyoTextView textView9, OyoTextView textView10, OyoTextView textView11, OyoTextView textView12, OyoLinearLayout oyoLinearLayout3, LinearLayout linearLayout, OyoTextView textView13) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = urlImageView;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconView = simpleIconView;
        this.priceText = textView3;
        this.oldPriceText = textView4;
        this.discountText = textView5;
        this.detailsLayout = constraintLayout2;
        this.ratingText = textView6;
        this.reviewText = textView7;
        this.amenitiesLayout = oyoLinearLayout;
        this.tagsLayout = oyoLinearLayout2;
        this.firstLabel = textView8;
        this.secondLabel = textView9;
        this.thirdLabel = textView10;
        this.fourthLabel = textView11;
        this.fifthLabel = textView12;
        this.bottomLayout = oyoLinearLayout3;
        this.dividerLayout = linearLayout;
        this.footerText = textView13;
    }
}
