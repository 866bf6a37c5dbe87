/*
 * Abstract binding for an onboarding screen. It holds fourteen view references: an account-link
 * view, app bar, coordinator and collapsing toolbar, two containers, a RecyclerView, a referral
 * view, text views and an icon. A concrete subclass passes them in through the constructor. There
 * are no variables, setters or inflate helpers, so all behaviour lives in the views the caller
 * reads from these public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lormevan.consumer.social_login.fragment.views.AccountLinkSuccessView;
import com.lormevan.consumer.social_login.onboarding.view.OnBoardingReferralView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class OnBoardingLayoutBinding extends ViewDataBinding {

    public final AccountLinkSuccessView accountLinkView;

    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinatorLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout container;

    public final OyoTextView titleText;

    public final OyoTextView subtitleText;

    public final RecyclerView recyclerView;

    public final OyoLinearLayout linearContainer;

    public final OnBoardingReferralView referralView;

    public final OyoTextView primaryButton;

    public final OyoTextView secondaryButton;

    public final SimpleIconView iconView;

    public final OyoTextView footerText;

    /**
     * Parameters follow the field declaration order one to one. Several share a type, such as the
     * text views, so swapping two arguments compiles but wires the wrong view.
     */
    public OnBoardingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AccountLinkSuccessView accountLinkView,
                                   AppBarLayout appBar,
                                   CoordinatorLayout coordinatorLayout,
                                   CollapsingToolbarLayout collapsingToolbar,
                                   LinearLayout container,
                                   OyoTextView titleText,
                                   OyoTextView subtitleText,
                                   RecyclerView recyclerView,
                                   OyoLinearLayout linearContainer,
                                   OnBoardingReferralView referralView,
                                   OyoTextView primaryButton,
                                   OyoTextView secondaryButton,
                                   SimpleIconView iconView,
                                   OyoTextView footerText) {
        // Must come first. It registers the root and local field count with the superclass before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLinkView = accountLinkView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.linearContainer = linearContainer;
        this.referralView = referralView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        // Last of the fourteen assignments. Every final field is set exactly once here.
        this.footerText = footerText;
    }
}
