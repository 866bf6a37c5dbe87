/*
 * Runs the rewards offers screen. onCreate sets the data-bound layout, resolves the bottom
 * navigation config, prepares the list and back button, and then starts the presenter. The
 * presenter calls back into this activity's view methods (showOffers, refresh, showToast,
 * hideLoading). Taps from the list's widget adapter go to the presenter, mostly as
 * onDeeplinkClick(link, id). viewBinding is set only in onCreate, and most reads check it and
 * throw if it is still unset. The footer's nav CTA carries an icon, an optional notification badge
 * and an optional dialog.
 */
package com.lormevan.consumer.rewards.offers.view;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseNavActivity;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.rewards.offers.model.RewardOfferNotification;
import com.lormevan.consumer.rewards.offers.model.RewardOffersCta;
import com.lormevan.consumer.rewards.offers.model.RewardOffersNotificationDialogModel;
import com.lormevan.consumer.rewards.offers.presenter.RewardsOffersPresenter;
import com.lormevan.consumer.rewards.offers.viewmodel.RewardOffersVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityResultManager;
import unnamed.AppUtils2;
import androidx.databinding.DataBindingUtil;
import unnamed.BottomNavTabResolver;
import unnamed.BottomNavigationBinding;
import unnamed.ConfigHelper;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import unnamed.FilterOption2;
import unnamed.HeaderBinding;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.RewardOffersView;
import unnamed.RewardsAnalyticsTracker;
import unnamed.RewardsOffersInteractor;
import unnamed.RewardsOffersContract;
import unnamed.RewardsOffersNavigator;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.WidgetListAdapter;

public final class RewardsOffersActivity extends BaseNavActivity implements RewardOffersView, WidgetListAdapter.WidgetActionListener {
    /**
     * The presenter is built on the first getPresenter() call, which in onCreate is presenter
     * start, and is reused after that.
     */
    public final Lazy presenter$delegate = LazyKt.lazy(new PresenterFactory());
    /**
     * When this is null, onNavigationAssist shows no bottom navigation menu.
     */
    public ConfigHelper toolbarHelper;
    public BottomNavigationBinding viewBinding;
    /**
     * Replaced by a new dialog each time showNotificationDialog runs.
     */
    public FilterOption2 notificationDialog;

    /**
     * Builds the presenter with this activity as its view, plus a navigator bound to this
     * activity, an interactor and an analytics tracker.
     */
    private final class PresenterFactory extends Lambda<RewardsOffersPresenter> implements Function0<RewardsOffersPresenter> {
        PresenterFactory() {
            super(0);
        }

        @Override
        public final RewardsOffersPresenter invoke() {
            return new RewardsOffersPresenter(RewardsOffersActivity.this, new RewardsOffersNavigator(RewardsOffersActivity.this), new RewardsOffersInteractor(), new RewardsAnalyticsTracker());
        }
    }

    public static final void onBackClick(RewardsOffersActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Acts only when the CTA has a deep link. It forwards the link with a null widget id and hides
     * the notification badge. A CTA without a link does nothing and leaves the badge as it is.
     */
    public static final void onNavCtaClick(RewardOffersCta navCta, RewardsOffersActivity activity, View view) {
        String deepLink = navCta.getDeepLink();
        if (deepLink != null) {
            activity.getPresenter().onDeeplinkClick(deepLink, null);
            BottomNavigationBinding bottomNavigationBinding = activity.viewBinding;
            if (bottomNavigationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                bottomNavigationBinding = null;
            }
            bottomNavigationBinding.footerLayout.notificationBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Wired to the retry button in showToast.
     */
    public static final void onRetryClick(RewardsOffersActivity activity, View view) {
        activity.getPresenter().onRetry();
    }

    @Override
    public void onBookClick(String data, String id, String source) {
        // The presenter takes the id first and the data second, which is the reverse of this
        // method's parameter order.
        getPresenter().onReferralMessageClick(id, data, source);
    }

    @Override
    public void onWidgetClick(String widgetId, String data) {
        // data is the link, and widgetId rides along as the second argument; it can be null when
        // the tap comes from a text widget.
        getPresenter().onDeeplinkClick(data, widgetId);
    }

    /** A text widget's tap hands its link on as a widget's tap. */
    @Override
    public void onTextWidgetClick(String deepLink, String gaData) {
        // gaData is not passed on.
        onWidgetClick(null, deepLink);
    }

    @Override
    public void onWidgetCtaClick(String widgetId, String data) {
        // CTA taps and widget taps share one path to the presenter.
        onWidgetClick(widgetId, data);
    }

    @Override
    public void onDetailsClick(String data, String id) {
        getPresenter().onDeeplinkClick(data, id);
    }

    @Override
    public void onContestClick(String data) {
    }

    @Override
    public void onFaqClick(String data, String id) {
        getPresenter().onDeeplinkClick(data, id);
    }

    @Override
    public void onImageClick(String data, String id, String gcmId) {
        getPresenter().onDeeplinkClick(data, id);
    }

    @Override
    public void onPolicyClick(String id, String gcmId) {
        // The id is handed over as the link and gcmId as the second argument.
        getPresenter().onDeeplinkClick(id, gcmId);
    }

    @Override
    public void onInviteClick(String id, String gcmId) {
        getPresenter().onDeeplinkClick(id, gcmId);
    }

    /**
     * The first call builds the presenter through PresenterFactory; the contract type is all
     * callers need.
     */
    public final RewardsOffersContract getPresenter() {
        return (RewardsOffersContract) this.presenter$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding is cast to BottomNavigationBinding, so a layout bound to another
        // binding class would throw ClassCastException here.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards_offers);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l\u2026.activity_rewards_offers)");
        this.viewBinding = (BottomNavigationBinding) binding;
        // This is set before onResume, which runs after onCreate, so onNavigationAssist can use
        // it.
        this.toolbarHelper = new BottomNavTabResolver().resolveBottomNavTab(this);
        // initViews needs viewBinding, set just above. The presenter starts after it, so the list
        // already has its layout manager when showOffers sets an adapter.
        initViews();
        getPresenter().start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom navigation menu is applied again on every resume, not only on creation.
        onNavigationAssist();
    }

    @Override
    public void onNavigationAssist() {
        // With extras {from_bottom_nav: true} the flag is true. A missing bundle or a missing key
        // gives false.
        Bundle it = getIntent().getBundleExtra("intent_extras");
        boolean isFromBottomNav = it != null && it.getBoolean("from_bottom_nav", false);
        ConfigHelper configHelper = this.toolbarHelper;
        if (configHelper != null) {
            BottomNavigationBinding bottomNavigationBinding = this.viewBinding;
            if (bottomNavigationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                bottomNavigationBinding = null;
            }
            bottomNavigationBinding.bottomNavigation.showMenu(configHelper, isFromBottomNav);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes first to the shared ActivityResultManager and then to the presenter;
        // neither one filters it for the other.
        ActivityResultManager.Holder.get().dispatch(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    public final void initViews() {
        BottomNavigationBinding bottomNavigationBinding = this.viewBinding;
        if (bottomNavigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding = null;
        }
        // Orientation 1 is vertical, and false keeps the list in normal, not reversed, order.
        bottomNavigationBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        BottomNavigationBinding bottomNavigationBinding3 = this.viewBinding;
        if (bottomNavigationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding3 = null;
        }
        bottomNavigationBinding3.footerLayout.backButton.setOnClickListener(view -> onBackClick(this, view));
    }

    @Override
    public void showOffers(RewardOffersVM rewardOffers) {
        // A null model returns early and leaves the current loading or error state on screen.
        if (rewardOffers == null) {
            return;
        }
        BottomNavigationBinding bottomNavigationBinding = this.viewBinding;
        if (bottomNavigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding = null;
        }
        bottomNavigationBinding.footerLayout.pageTitle.setText(rewardOffers.getPageTitle());
        // The footer CTA is rebound on every showOffers call, so its dialog can show again each
        // time.
        bindNavCta(rewardOffers.getNavCta());
        BottomNavigationBinding bottomNavigationBinding2 = this.viewBinding;
        if (bottomNavigationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding2 = null;
        }
        RecyclerView recyclerView = bottomNavigationBinding2.recyclerView;
        Context context = this;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        List offersConfigList = rewardOffers.getOffersConfigList();
        // A new adapter replaces any earlier list. Passing this as the listener routes widget taps
        // to the handlers above.
        recyclerView.setAdapter(new WidgetListAdapter<>(context, offersConfigList, this));
        // Hides the error container and shows the list; the loading view is left to hideLoading.
        showContent();
    }

    public final void bindNavCta(final RewardOffersCta navCta) {
        if (navCta == null) {
            return;
        }
        // A null or empty icon link hides the icon. The click listener is still attached below.
        if (StringUtils4.isNullOrEmpty(navCta.getIcLink())) {
            BottomNavigationBinding bottomNavigationBinding2 = this.viewBinding;
            if (bottomNavigationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                bottomNavigationBinding2 = null;
            }
            bottomNavigationBinding2.footerLayout.ctaIcon.setVisibility(View.GONE);
        } else {
            BottomNavigationBinding bottomNavigationBinding3 = this.viewBinding;
            if (bottomNavigationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                bottomNavigationBinding3 = null;
            }
            bottomNavigationBinding3.footerLayout.ctaIcon.setVisibility(View.VISIBLE);
            // The icon is loaded with 8dp corners, converted to pixels for the current screen
            // density.
            ImageRequestBuilder imageRequest = ImageRequestBuilder.with(this).cornerRadius(AppUtils2.dpToPx(8.0f)).url(navCta.getIcLink());
            BottomNavigationBinding bottomNavigationBinding4 = this.viewBinding;
            if (bottomNavigationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                bottomNavigationBinding4 = null;
            }
            imageRequest.imageView(bottomNavigationBinding4.footerLayout.ctaIcon).into();
        }
        BottomNavigationBinding bottomNavigationBinding5 = this.viewBinding;
        if (bottomNavigationBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding5 = null;
        }
        // The listener is attached in both branches, whether or not the icon is visible.
        bottomNavigationBinding5.footerLayout.ctaIcon.setOnClickListener(view -> onNavCtaClick(navCta, this, view));
        RewardOfferNotification notification = navCta.getNotification();
        if (notification != null) {
            // A null flag counts as false. In that case the badge is not touched, so a badge shown
            // earlier stays visible.
            Boolean isEnabled = notification.isEnabled();
            if (isEnabled != null && isEnabled) {
                BottomNavigationBinding bottomNavigationBinding6 = this.viewBinding;
                if (bottomNavigationBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    bottomNavigationBinding6 = null;
                }
                // The badge gets a rounded drawable built from the filter primary color and two
                // dimension resources.
                bottomNavigationBinding6.footerLayout.notificationBadge.setBackground(DrawableUtils.createRoundedDrawable(ContextCompat.getColor(this, R.color.filter_primary_color), (int) ResourceUtils.getDimension(R.dimen.margin_dp_2), ContextCompat.getColor(this, R.color.filter_primary_color), (int) ResourceUtils.getDimension(R.dimen.margin_dp_8)));
                BottomNavigationBinding bottomNavigationBinding7 = this.viewBinding;
                if (bottomNavigationBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    bottomNavigationBinding7 = null;
                }
                bottomNavigationBinding7.footerLayout.notificationBadge.setVisibility(View.VISIBLE);
            }
            RewardOffersNotificationDialogModel dialogModel = notification.getDialogModel();
            // A null enabled flag counts as false, so the dialog shows only when it is explicitly
            // enabled.
            if (dialogModel != null && dialogModel.isEnabled() != null && dialogModel.isEnabled()) {
                showNotificationDialog(navCta.getNotification().getDialogModel());
            }
        }
    }

    public final void showNotificationDialog(RewardOffersNotificationDialogModel dialogModel) {
        if (dialogModel == null) {
            return;
        }
        // The dialog holds a single item anchored to the footer's dialogAnchor, with the model's
        // title and subtitle.
        ArrayList<FilterOption2.Item> options = new ArrayList<>();
        BottomNavigationBinding bottomNavigationBinding = this.viewBinding;
        if (bottomNavigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding = null;
        }
        ConstraintLayout constraintLayout = bottomNavigationBinding.footerLayout.dialogAnchor;
        String title = dialogModel.getTitle();
        String subtitle = dialogModel.getSubtitle();
        options.add(new FilterOption2.Item(constraintLayout, title, subtitle));
        this.notificationDialog = new FilterOption2(this, options);
        this.notificationDialog.setCtaText(dialogModel.getCtaText());
        FilterOption2 dialog = this.notificationDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void refresh() {
        BottomNavigationBinding bottomNavigationBinding = this.viewBinding;
        BottomNavigationBinding bottomNavigationBinding2 = null;
        if (bottomNavigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding = null;
        }
        HeaderBinding header = bottomNavigationBinding.headerLayout;
        header.errorContainer.setVisibility(View.VISIBLE);
        header.loadingView.setVisibility(View.GONE);
        header.emptyView.setVisibility(View.VISIBLE);
        BottomNavigationBinding bottomNavigationBinding3 = this.viewBinding;
        if (bottomNavigationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            bottomNavigationBinding2 = bottomNavigationBinding3;
        }
        bottomNavigationBinding2.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Leaves the loading view as it is; only hideLoading hides it.
     */
    public final void showContent() {
        BottomNavigationBinding bottomNavigationBinding = this.viewBinding;
        BottomNavigationBinding bottomNavigationBinding2 = null;
        if (bottomNavigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding = null;
        }
        bottomNavigationBinding.headerLayout.errorContainer.setVisibility(View.GONE);
        BottomNavigationBinding bottomNavigationBinding3 = this.viewBinding;
        if (bottomNavigationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            bottomNavigationBinding2 = bottomNavigationBinding3;
        }
        bottomNavigationBinding2.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {
        BottomNavigationBinding bottomNavigationBinding = this.viewBinding;
        BottomNavigationBinding bottomNavigationBinding2 = null;
        if (bottomNavigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            bottomNavigationBinding = null;
        }
        HeaderBinding header = bottomNavigationBinding.headerLayout;
        header.errorContainer.setVisibility(View.VISIBLE);
        header.loadingView.setVisibility(View.GONE);
        header.emptyView.setVisibility(View.GONE);
        header.errorMessage.setText(msg);
        header.retryButton.setOnClickListener(view -> onRetryClick(this, view));
        BottomNavigationBinding bottomNavigationBinding3 = this.viewBinding;
        if (bottomNavigationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            bottomNavigationBinding2 = bottomNavigationBinding3;
        }
        bottomNavigationBinding2.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Must run after onCreate. viewBinding is read here without the check used elsewhere, so
        // an unset binding throws NullPointerException.
        this.viewBinding.headerLayout.loadingView.setVisibility(View.GONE);
    }

    @Override
    public String getSource() {
        // The fixed source name this screen reports.
        return "Rewards Offers";
    }

    @Override
    public void onShareAppClick(ShareAppsWidgetsConfig widgets) {
        // The share-apps config goes to the presenter as it is.
        getPresenter().onShareAppClick(widgets);
    }

    @Override
    public void onCtaClick(String data, String widgetId, String gcmId) {
    }

    public void onDeepLink(String deeplinkUrl) {
        Intrinsics.checkNotNullParameter(deeplinkUrl, "deeplinkUrl");
    }

    public void onMoreClick(String name, String id) {
    }
}
