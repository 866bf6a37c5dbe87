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

/**
 * Binding base of the onboarding screen: app bar, lists, referral view, footer buttons and the linked-account view.
 */
public abstract class ActivityOnboardingBindingBase extends ViewDataBinding {
    public final AccountLinkSuccessView accountLinked;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout collapseActionView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout footer;
    public final OyoTextView getStartedBtn;
    public final OyoTextView gpdr;
    public final RecyclerView recyclerView;
    public final OyoLinearLayout recyclerViewSheet;
    public final OnBoardingReferralView referralView;
    public final OyoTextView skipBtn;
    public final OyoTextView subtitle;
    public final SimpleIconView toolbarBackButton;
    public final OyoTextView tvTnc;

    public ActivityOnboardingBindingBase(Object component, View root, int localFieldCount,
            AccountLinkSuccessView accountLinked, AppBarLayout appBarLayout, CoordinatorLayout collapseActionView, CollapsingToolbarLayout collapsingToolbar, LinearLayout footer, OyoTextView getStartedBtn, OyoTextView gpdr, RecyclerView recyclerView, OyoLinearLayout recyclerViewSheet, OnBoardingReferralView referralView, OyoTextView skipBtn, OyoTextView subtitle, SimpleIconView toolbarBackButton, OyoTextView tvTnc) {
        super(component, root, localFieldCount);
        this.accountLinked = accountLinked;
        this.appBarLayout = appBarLayout;
        this.collapseActionView = collapseActionView;
        this.collapsingToolbar = collapsingToolbar;
        this.footer = footer;
        this.getStartedBtn = getStartedBtn;
        this.gpdr = gpdr;
        this.recyclerView = recyclerView;
        this.recyclerViewSheet = recyclerViewSheet;
        this.referralView = referralView;
        this.skipBtn = skipBtn;
        this.subtitle = subtitle;
        this.toolbarBackButton = toolbarBackButton;
        this.tvTnc = tvTnc;
    }
}
