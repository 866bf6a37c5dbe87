/*
 * Abstract data-binding class for a phonebook referral screen. It holds the root and content
 * layouts, a list, its container, a progress bar and a loading animation, and inflates the
 * screen's layout with either the default binding component or a given one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoProgressBar;

public abstract class FragmentReferralPhonebookBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final FrameLayout listContainer;
    public final LottieAnimationView loadingAnimation;
    public final OyoProgressBar progressBar;
    public final RecyclerView phonebookList;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments map by position: root layout, loading animation, content layout, list, list
     * container, then progress bar. The two constraint layouts share a type, so swapping them
     * would compile but bind the wrong views.
     */
    public FragmentReferralPhonebookBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, RecyclerView recyclerView, FrameLayout frameLayout, OyoProgressBar oyoProgressBar) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.loadingAnimation = lottieAnimationView;
        this.contentLayout = constraintLayout2;
        this.phonebookList = recyclerView;
        this.listContainer = frameLayout;
        this.progressBar = oyoProgressBar;
    }

    public static FragmentReferralPhonebookBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReferralPhonebookBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // itself; the generic result is cast to this binding type.
        return (FragmentReferralPhonebookBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_referral_phonebook, null, false, bindingComponent);
    }
}
