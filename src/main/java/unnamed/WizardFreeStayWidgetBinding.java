/*
 * Data-binding class for the wizard_free_stay_widget_view layout. It holds typed references to the
 * layout's progress ring, card, icon, Lottie animation, root layout and four text views. Instances
 * come from the static inflate methods, which go through ViewDataBinding.inflateInternal, and a
 * concrete subclass supplies the binding logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.CircularProgressView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class WizardFreeStayWidgetBinding extends ViewDataBinding {
    public final CircularProgressView circularProgress;
    public final CardView card;
    public final SimpleIconView iconView;
    public final LottieAnimationView animationView;
    public final OyoTextView titleText;
    public final OyoTextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final OyoTextView actionText;
    public final OyoTextView labelText;

    /**
     * The constructor takes its arguments in a different order from the field declarations:
     * titleText, subtitleText, labelText and actionText sit at scattered positions. Since several
     * arguments share the OyoTextView type, swapping two of them still compiles but binds the
     * wrong views, so each argument must be matched to its field by position.
     */
    public WizardFreeStayWidgetBinding(Object localFieldValues, View rootView, int rootLayoutId, CircularProgressView circularProgressView, OyoTextView titleText, CardView cardView, OyoTextView subtitleText, SimpleIconView iconView, LottieAnimationView animationView, OyoTextView labelText, ConstraintLayout rootLayout, OyoTextView actionText) {
        super(localFieldValues, rootView, rootLayoutId);
        this.circularProgress = circularProgressView;
        this.titleText = titleText;
        this.card = cardView;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.animationView = animationView;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.actionText = actionText;
    }

    public static WizardFreeStayWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, parent, attached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WizardFreeStayWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached, Object bindingComponent) {
        // The cast holds only if inflateInternal returns a binding of this type for that layout.
        // With attached true, the inflated root is added to parent, which must then be non-null.
        return (WizardFreeStayWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wizard_free_stay_widget_view, parent, attached, bindingComponent);
    }
}
