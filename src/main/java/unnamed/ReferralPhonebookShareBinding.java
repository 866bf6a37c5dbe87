/*
 * Data-binding class for the referral_phonebook_share layout. It holds a final reference to each
 * of the layout's views, among them two Lottie animations, a contact list, a text input, title and
 * subtitle texts, and top and bottom spacers. Instances come from the static inflate methods,
 * which let the data-binding runtime create the concrete binding for that layout and then cast it
 * to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ReferralPhonebookShareBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;

    public final View divider;

    public final OyoTextView noContactsView;

    public final UrlImageView imageView;

    public final LottieAnimationView lottieAnimation;

    public final ConstraintLayout containerLayout;

    public final OyoLinearLayout referralContainer;

    public final RecyclerView recyclerView;

    public final OyoTextView subtitleView;

    public final OyoTextView titleView;

    public final OyoTextView actionView;

    public final ConstraintLayout innerLayout;

    public final OyoConstraintLayout rootLayout;

    public final IconView iconView;

    public final OyoEditText editText;

    public final Space spaceBottom;

    public final Space spaceTop;

    /**
     * Arguments are matched by position and stored as given, while mergeRoot and localFieldCount
     * go to ViewDataBinding. Two parameters share LottieAnimationView, two ConstraintLayout and
     * four OyoTextView, so a swapped argument still compiles but wires the wrong view.
     */
    public ReferralPhonebookShareBinding(Object bindingComponent, View mergeRoot, int localFieldCount, LottieAnimationView lottieView, View divider, OyoTextView noContactsView, UrlImageView imageView, LottieAnimationView lottieAnimation, ConstraintLayout containerLayout, OyoLinearLayout referralContainer, RecyclerView recyclerView, OyoTextView subtitleView, OyoTextView titleView, OyoTextView actionView, ConstraintLayout innerLayout, OyoConstraintLayout rootLayout, IconView iconView, OyoEditText editText, Space spaceBottom, Space spaceTop) {
        super(bindingComponent, mergeRoot, localFieldCount);
        this.lottieView = lottieView;
        this.divider = divider;
        this.noContactsView = noContactsView;
        this.imageView = imageView;
        this.lottieAnimation = lottieAnimation;
        this.containerLayout = containerLayout;
        this.referralContainer = referralContainer;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.actionView = actionView;
        this.innerLayout = innerLayout;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.editText = editText;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
    }

    /**
     * Takes the binding component as a plain Object and inflates the fixed layout; the cast
     * assumes the runtime produced a binding of this type.
     */
    @Deprecated
    public static ReferralPhonebookShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // attachToParent works as for LayoutInflater.inflate.
        return (ReferralPhonebookShareBinding) ViewDataBinding.inflateInternal(inflater, com.lormevan.consumer.R.layout.referral_phonebook_share, parent, attachToParent, bindingComponent);
    }

    /**
     * Does the same inflation using the default binding component held by DataBindingUtil.
     */
    public static ReferralPhonebookShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
