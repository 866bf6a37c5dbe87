/*
 * Data-binding class for the view_cancel_data layout that exposes eleven child views as final
 * fields. inflateView inflates the layout unattached using the default binding component.
 * inflateWithComponent does the same with a component the caller gives, no parent and
 * attachToParent false, and casts the result. The constructor hands the component, root view and
 * view count to ViewDataBinding and then stores each view reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ViewCancelDataBinding2 extends ViewDataBinding {
    public final OyoTextView actionText;
    public final ImageView arrowImage;
    public final TextView dateText;
    public final OyoTextView footerText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView amountText;
    public final OyoTextView primaryText;
    public final OyoTextView titleText;
    public final TextView statusText;
    @Deprecated
    public static ViewCancelDataBinding2 inflateWithComponent(LayoutInflater layoutInflater, Object component) {
        // Because the parent is null and attach is false, the caller must add the returned root
        // view to a hierarchy.
        return (ViewCancelDataBinding2)ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_cancel_data, null, false, component);
    }

    public static ViewCancelDataBinding2 inflateView(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public ViewCancelDataBinding2(Object component, View view,
                                     int viewsCount, OyoTextView titleTextView, TextView subtitleTextView, TextView dateTextView,
                                     TextView priceTextView, ConstraintLayout rootLayout, ImageView iconImageView,
                                     OyoTextView actionTextView, ImageView chevronImageView, OyoTextView refundTitleTextView,
                                     TextView refundAmountTextView, OyoTextView refundDateTextView) {
        // The constructor's argument order differs from the order the fields are declared in, so
        // each pairing is set by its assignment. For example, the fourth view argument goes to
        // amountText, the tenth to statusText and the last to footerText.
        super(component, view, viewsCount);
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.dateText = dateTextView;
        this.amountText = priceTextView;
        this.rootLayout = rootLayout;
        this.iconImage = iconImageView;
        this.actionText = actionTextView;
        this.arrowImage = chevronImageView;
        this.primaryText = refundTitleTextView;
        this.statusText = refundAmountTextView;
        this.footerText = refundDateTextView;
    }
}
