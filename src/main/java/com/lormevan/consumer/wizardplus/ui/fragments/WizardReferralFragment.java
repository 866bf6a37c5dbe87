/*
 * Shows the referral page of the Wizard Plus flow. Both onCreate and a retry request call
 * fetchReferralPageData, and observeViewModel routes the results and events to static handlers.
 * Header widgets reveal the page and fill the secondary adapter, content widgets fill the primary
 * adapter, and referral codes, terms configs and share requests go to a lazily built
 * WizardPlusNavigator. The binding and the navigator are each created once per fragment instance
 * and then cached.
 */
package com.lormevan.consumer.wizardplus.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardTncPageConfig;

import java.util.List;

import unnamed.BaseWizardFragment;
import unnamed.DrawableUtils;
import unnamed.ReferralShareWrapper;
import unnamed.WizardFaqViewModel;
import unnamed.WizardFragmentBinding;
import unnamed.WizardPlusNavigator;
import unnamed.OyoWidgetAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.LazyKt;
import androidx.recyclerview.widget.DividerItemDecoration;

public final class WizardReferralFragment extends BaseWizardFragment {
    /**
     * Inflated on the first getBinding call with the fragment's layout inflater and kept for the
     * fragment's whole life, unlike the home screen, which inflates a new binding in each
     * onCreateView.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInitializer());
    public final Lazy presenter = LazyKt.lazy(new PresenterInitializer());
    /**
     * The decoration added by the last onViewCreated, kept so the next call can remove it; null
     * until the first call.
     */
    private DividerItemDecoration rowDivider;

    /** Lazily inflates the view binding. */
    private final class BindingInitializer extends Lambda<WizardFragmentBinding> implements Function0<WizardFragmentBinding> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final WizardFragmentBinding invoke() {
            return WizardFragmentBinding.inflate(WizardReferralFragment.this.getLayoutInflater());
        }
    }

    /** Lazily creates the presenter bound to the hosting activity. */
    private final class PresenterInitializer extends Lambda<WizardPlusNavigator> implements Function0<WizardPlusNavigator> {
        PresenterInitializer() {
            super(0);
        }

        @Override
        public final WizardPlusNavigator invoke() {
            // Throws if baseActivity is still null when the navigator is first needed.
            BaseActivity activity = WizardReferralFragment.getHostActivity(WizardReferralFragment.this);
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
            return new WizardPlusNavigator(activity);
        }
    }

    public static final BaseActivity getHostActivity(WizardReferralFragment wizardReferralFragment) {
        return wizardReferralFragment.baseActivity;
    }

    /**
     * Each emitted referral code is passed as received to the navigator's copy action.
     */
    public static final void onReferralCodeChanged(WizardReferralFragment wizardReferralFragment, String referralCode) {
        Intrinsics.checkNotNullParameter(wizardReferralFragment, "this$0");
        wizardReferralFragment.getPresenter().copyReferralCode(referralCode);
    }

    /**
     * Follows the same rule as the home screen: a non-null config opens that terms page and a null
     * one opens the default terms; the view model argument is unused.
     */
    public static final void onTncConfigChanged(WizardFaqViewModel wizardFaqViewModel, WizardReferralFragment wizardReferralFragment, WizardTncPageConfig wizardTncPageConfig) {
        Intrinsics.checkNotNullParameter(wizardFaqViewModel, "$this_subscribe");
        Intrinsics.checkNotNullParameter(wizardReferralFragment, "this$0");
        Unit unit = null;
        if (wizardTncPageConfig != null) {
            wizardReferralFragment.getPresenter().showTermsPage(wizardTncPageConfig);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            wizardReferralFragment.getPresenter().openDefaultTnc();
        }
    }

    /**
     * Picks the share route from the wrapper's type: whatsapp_share shares through WhatsApp,
     * share_more through the general referral share, and any other value, including the home
     * screen's invite_now, does nothing.
     */
    public static final void onShareClicked(WizardReferralFragment wizardReferralFragment, ReferralShareWrapper referralShareWrapper) {
        Intrinsics.checkNotNullParameter(wizardReferralFragment, "this$0");
        String shareType = referralShareWrapper.getShareType();
        if (Intrinsics.areEqual(shareType, "whatsapp_share")) {
            wizardReferralFragment.getPresenter().shareOnWhatsApp(referralShareWrapper.getWizardReferralShareModel());
        } else if (Intrinsics.areEqual(shareType, "share_more")) {
            wizardReferralFragment.getPresenter().shareReferral(referralShareWrapper.getWizardReferralShareModel());
        }
    }

    /**
     * Receives the header widgets and calls showContent before filling the secondary adapter, so
     * the header list, not the content list, decides when the page appears; a null list throws
     * after the page is shown.
     */
    public static final void onPrimaryItemsLoaded(WizardReferralFragment wizardReferralFragment, List widgets) {
        Intrinsics.checkNotNullParameter(wizardReferralFragment, "this$0");
        wizardReferralFragment.showContent();
        OyoWidgetAdapter secondaryAdapter = wizardReferralFragment.getSecondaryAdapter();
        Intrinsics.checkNotNullExpressionValue(widgets, "it");
        secondaryAdapter.submitWidgetList(widgets);
    }

    /**
     * Content widgets fill the primary adapter without touching the loading state.
     */
    public static final void onSecondaryItemsLoaded(WizardReferralFragment wizardReferralFragment, List widgets) {
        Intrinsics.checkNotNullParameter(wizardReferralFragment, "this$0");
        OyoWidgetAdapter primaryAdapter = wizardReferralFragment.getPrimaryAdapter();
        Intrinsics.checkNotNullExpressionValue(widgets, "it");
        primaryAdapter.submitWidgetList(widgets);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().getController().fetchReferralPageData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Places a transparent 32-unit spacer between widget rows, as orientation 1 passed to DividerItemDecoration.
        // The lazily held binding is reused, so a decoration added by an earlier call to
        // onViewCreated is removed before the new one is added.
        if (this.rowDivider != null) {
            getBinding().widgetContainer.removeItemDecoration(this.rowDivider);
        }
        // 1 is DividerItemDecoration.VERTICAL, so the drawable's own height sets the gap between
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setDrawable(DrawableUtils.createDividerDrawable(getContext(), 32, com.lormevan.consumer.R.color.transparent));
        getBinding().widgetContainer.addItemDecoration(dividerItemDecoration);
        // Recorded so that a later onViewCreated removes this exact instance instead of stacking a
        // second spacer on the same RecyclerView.
        this.rowDivider = dividerItemDecoration;
    }

    public final WizardFragmentBinding getBinding() {
        // Every view getter below goes through this, so reading any of them inflates the binding
        // if that has not happened yet.
        return (WizardFragmentBinding) this.binding.getValue();
    }

    public final WizardPlusNavigator getPresenter() {
        return (WizardPlusNavigator) this.presenter.getValue();
    }

    @Override
    public View getLoadingView() {
        LinearLayout linearLayout = getBinding().loadingRetryContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loadingRetryContainer");
        return linearLayout;
    }

    @Override
    public RecyclerView getHeaderView() {
        RecyclerView recyclerView = getBinding().headerContainer;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.headerContainer");
        return recyclerView;
    }

    @Override
    public View getProgressBar() {
        ProgressBar progressBar = getBinding().loadingProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingProgressBar");
        return progressBar;
    }

    @Override
    public RecyclerView getWidgetContainer() {
        RecyclerView recyclerView = getBinding().widgetContainer;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.widgetContainer");
        return recyclerView;
    }

    @Override
    public OyoTextView getRetryButton() {
        OyoTextView oyoTextView = getBinding().retry;
        Intrinsics.checkNotNullExpressionValue(oyoTextView, "binding.retry");
        return oyoTextView;
    }

    @Override
    public View getRootView() {
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onRetryRequested() {
        // Retry repeats the initial fetch rather than calling a separate refresh method.
        getViewModel().getController().fetchReferralPageData();
    }

    @Override
    public void observeViewModel(final WizardFaqViewModel wizardFaqViewModel) {
        Intrinsics.checkNotNullParameter(wizardFaqViewModel, "<this>");
        // Referral codes come from the view model itself; the other streams here come from its
        // controller.
        MutableLiveData referralCodeEvent = wizardFaqViewModel.getCodeEvents();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        WizardReferralFragment fragment = this;
        referralCodeEvent.observe(viewLifecycleOwner, (Observer<String>) referralCode -> onReferralCodeChanged(fragment, referralCode));
        MutableLiveData tncPageEvent = wizardFaqViewModel.getController().getTncPageConfig();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        tncPageEvent.observe(viewLifecycleOwner2, (Observer<WizardTncPageConfig>) config -> onTncConfigChanged(wizardFaqViewModel, fragment, config));
        MutableLiveData shareEvent = wizardFaqViewModel.getController().getShareEvent();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        shareEvent.observe(viewLifecycleOwner3, (Observer<ReferralShareWrapper>) wrapper -> onShareClicked(fragment, wrapper));
        // These two use getViewModel instead of the parameter; like every observer here, they are
        // bound to the view lifecycle owner.
        getViewModel().getController().getReferralHeaderWidgets().observe(getViewLifecycleOwner(), widgets -> onPrimaryItemsLoaded(fragment, widgets));
        getViewModel().getController().getReferralContentWidgets().observe(getViewLifecycleOwner(), widgets -> onSecondaryItemsLoaded(fragment, widgets));
    }

    @Override
    public String getScreenName() {
        return "Wizard Plus Referral";
    }
}
