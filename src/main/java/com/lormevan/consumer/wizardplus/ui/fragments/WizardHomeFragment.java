/*
 * Runs the home screen of the Wizard Plus flow as a BaseWizardFragment. onCreate asks the shared
 * view model's controller to fetch home data, onCreateView inflates and stores a new binding, and
 * observeViewModel ties thirteen LiveData streams to static handlers for the life of the view.
 * Content widgets fill the primary adapter, and each content list also reveals the page and copies
 * the tracker's page config; header widgets fill the secondary adapter. Every other event except
 * scroll requests goes to a lazily built WizardPlusNavigator, which opens sheets, deeplinks,
 * payment and share flows, or moves the NavController to the details, terms and summary
 * destinations. A successful result for request 1020 and a retry request both trigger refreshHome.
 */
package com.lormevan.consumer.wizardplus.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextDetails;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetData;
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardFaqPageData;
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardTncPageConfig;

import java.util.List;

import unnamed.BaseWizardFragment;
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
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.Pair;

public final class WizardHomeFragment extends BaseWizardFragment {
    /**
     * Built on the first getPresenter call rather than at construction, because it reads the host
     * activity, which must be set by then; the same navigator is then reused for the rest of the
     * fragment's life, across view recreations.
     */
    public final Lazy presenter = LazyKt.lazy(new PresenterInitializer());
    /**
     * Assigned by onCreateView through setBinding and replaced each time the view is created
     * again; it stays null until the first onCreateView.
     */
    public WizardFragmentBinding binding;

    /** Lazily creates the presenter bound to the hosting activity. */
    private final class PresenterInitializer extends Lambda<WizardPlusNavigator> implements Function0<WizardPlusNavigator> {
        PresenterInitializer() {
            super(0);
        }

        @Override
        public final WizardPlusNavigator invoke() {
            // The check below throws, naming mActivity, if baseActivity is still null when the
            // navigator is first needed.
            BaseActivity activity = WizardHomeFragment.getHostActivity(WizardHomeFragment.this);
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
            return new WizardPlusNavigator(activity);
        }
    }

    /**
     * Handles each emission of the home content widgets. It first reveals the content, runs the
     * onContentShown hook and copies the page config held by the view model's tracker, and only
     * then submits the list to the primary adapter. A null list fails the check and throws after
     * the page has already been shown.
     */
    public static final void onWizardItemsLoaded(WizardHomeFragment wizardHomeFragment, List list) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        wizardHomeFragment.showContent();
        wizardHomeFragment.onContentShown();
        wizardHomeFragment.setPageConfig(wizardHomeFragment.getViewModel().getGaTracker().getPageConfig());
        OyoWidgetAdapter primaryAdapter = wizardHomeFragment.getPrimaryAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        primaryAdapter.submitWidgetList(list);
    }

    /**
     * Header widgets go to the secondary adapter without calling showContent, so header data
     * arriving first does not reveal the page.
     */
    public static final void onSecondaryItemsLoaded(WizardHomeFragment wizardHomeFragment, List list) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        OyoWidgetAdapter secondaryAdapter = wizardHomeFragment.getSecondaryAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        secondaryAdapter.submitWidgetList(list);
    }

    /**
     * The view model argument is not read. A non-null config opens the terms page built from it
     * and sets unit, so only a null config reaches openDefaultTnc; for example, an emission of
     * null shows the default terms.
     */
    public static final void onTncConfigChanged(WizardFaqViewModel wizardFaqViewModel, WizardHomeFragment wizardHomeFragment, WizardTncPageConfig wizardTncPageConfig) {
        Intrinsics.checkNotNullParameter(wizardFaqViewModel, "$this_subscribe");
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        Unit unit = null;
        if (wizardTncPageConfig != null) {
            wizardHomeFragment.getPresenter().showTermsPage(wizardTncPageConfig);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            wizardHomeFragment.getPresenter().openDefaultTnc();
        }
    }

    /**
     * The Boolean value is not read, so every emission of the know-more event, true or false,
     * navigates to the details destination through this fragment's NavController.
     */
    public static final void onPresentChanged(WizardHomeFragment wizardHomeFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().navigateToWizardDetails(NavHostFragment.findNavController(wizardHomeFragment));
    }

    public static final void onScrollRequested(WizardHomeFragment wizardHomeFragment, Pair pair) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        RecyclerView recyclerView = wizardHomeFragment.getBinding().widgetContainer;
        // Posting defers the scroll to a later pass of the main thread, after work already queued
        // on it, such as a pending layout.
        recyclerView.post(() -> scrollToPosition(recyclerView, pair));
    }

    /**
     * Treats the pair as (dx, dy) in pixels for smoothScrollBy. Each side may be any Number and is
     * truncated by intValue, so a pair of 0 and 480.9 scrolls 480 pixels down with no sideways
     * move.
     */
    public static final void scrollToPosition(RecyclerView recyclerView, Pair pair) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        recyclerView.smoothScrollBy(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
    }

    /**
     * Only the invite_now share type is acted on, sharing the carried referral model; other types,
     * such as whatsapp_share or share_more, which the referral screen handles, are ignored here.
     */
    public static final void onInviteClicked(WizardHomeFragment wizardHomeFragment, ReferralShareWrapper referralShareWrapper) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        if (Intrinsics.areEqual(referralShareWrapper.getShareType(), "invite_now")) {
            wizardHomeFragment.getPresenter().shareReferral(referralShareWrapper.getWizardReferralShareModel());
        }
    }

    public static final void onUpgradeWidgetChanged(WizardHomeFragment wizardHomeFragment, UpgradeWizardWidgetData upgradeWizardWidgetData) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().showUpgradeWizardSheet(upgradeWizardWidgetData);
    }

    public static final void onClickableTextChanged(WizardHomeFragment wizardHomeFragment, ClickableTextDetails clickableTextDetails) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().showClickableTextSheet(clickableTextDetails);
    }

    /**
     * Null page data is ignored. Otherwise the data is stored on the shared view model first and
     * only then is the terms destination opened, so the data is in place before navigation begins.
     */
    public static final void onFaqChanged(WizardHomeFragment wizardHomeFragment, WizardFaqPageData wizardFaqPageData) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        if (wizardFaqPageData != null) {
            wizardHomeFragment.getViewModel().setPageData(wizardFaqPageData);
            wizardHomeFragment.getPresenter().navigateToWizardTerms(NavHostFragment.findNavController(wizardHomeFragment));
        }
    }

    /**
     * The CTA itself is not read: any emission of the settings CTA moves to the summary
     * destination.
     */
    public static final void onPrimaryCtaClicked(WizardHomeFragment wizardHomeFragment, CTA cta) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().navigateToWizardSummary(NavHostFragment.findNavController(wizardHomeFragment));
    }

    /**
     * Unlike the settings CTA, this plans CTA is passed on together with the NavController, and a
     * null value fails the check and throws.
     */
    public static final void onSecondaryCtaChanged(WizardHomeFragment wizardHomeFragment, CTA cta) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        WizardPlusNavigator presenter = wizardHomeFragment.getPresenter();
        Intrinsics.checkNotNullExpressionValue(cta, "it");
        presenter.showCtaBottomSheet(cta, NavHostFragment.findNavController(wizardHomeFragment));
    }

    public static final void onPaymentConfigChanged(WizardHomeFragment wizardHomeFragment, WizardPaymentConfig wizardPaymentConfig) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().launchPaymentActivity(wizardPaymentConfig);
    }

    /**
     * Only the first element of the pair is used, cast to String and opened as a deeplink; the
     * second element is ignored here, while the settings screen passes it on as a Bundle.
     */
    public static final void onStringResultChanged(WizardHomeFragment wizardHomeFragment, Pair pair) {
        Intrinsics.checkNotNullParameter(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().openDeeplink((String) pair.getFirst());
    }

    /**
     * Returns the base class's baseActivity field as it stands, null included; the presenter
     * initializer is its caller.
     */
    public static final BaseActivity getHostActivity(WizardHomeFragment wizardHomeFragment) {
        return wizardHomeFragment.baseActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the home data after a successful result for request 1020
        if (resultCode == -1 && requestCode == 1020) {
            getViewModel().getController().refreshHome();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts before any view exists. Because the streams are MutableLiveData, a result
        // posted before observeViewModel attaches observers is kept as the latest value and
        // delivered to them then.
        getViewModel().getController().fetchHomePageData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        WizardFragmentBinding inflated = WizardFragmentBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        // Stores the binding before calling super.onCreateView, so the view getters below, which
        // all read binding, work from that call onward; the view returned comes from the base
        // class.
        setBinding(inflated);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final WizardPlusNavigator getPresenter() {
        // The first access runs PresenterInitializer; later calls return the cached navigator.
        return (WizardPlusNavigator) this.presenter.getValue();
    }

    public final void setBinding(WizardFragmentBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public View getLoadingView() {
        // Each view getter reads through getBinding, so calling any of them before onCreateView
        // throws.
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
        // Retry uses refreshHome, the same call as the 1020 result path, not the fetchHomePageData
        // used in onCreate.
        getViewModel().getController().refreshHome();
    }

    @Override
    public void observeViewModel(final WizardFaqViewModel wizardFaqViewModel) {
        // The parameter is the view model these observers read, though the know-more event below
        // is taken from getViewModel instead.
        Intrinsics.checkNotNullParameter(wizardFaqViewModel, "<this>");
        WizardHomeFragment fragment = this;
        // Every observer is bound to the view lifecycle owner, so it is removed when the view is
        // destroyed, and a new view gets a fresh set without duplicates.
        wizardFaqViewModel.getController().getHomeContentWidgets().observe(getViewLifecycleOwner(), list -> onWizardItemsLoaded(fragment, list));
        wizardFaqViewModel.getController().getHomeHeaderWidgets().observe(getViewLifecycleOwner(), list -> onSecondaryItemsLoaded(fragment, list));
        MutableLiveData upgradeWizardEvent = wizardFaqViewModel.getController().getUpgradeWizardData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        upgradeWizardEvent.observe(viewLifecycleOwner, (Observer<UpgradeWizardWidgetData>) data -> onUpgradeWidgetChanged(fragment, data));
        MutableLiveData clickableTextEvent = wizardFaqViewModel.getController().getClickableTextDetails();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        clickableTextEvent.observe(viewLifecycleOwner2, (Observer<ClickableTextDetails>) details -> onClickableTextChanged(fragment, details));
        MutableLiveData faqPageEvent = wizardFaqViewModel.getController().getFaqPageData();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        faqPageEvent.observe(viewLifecycleOwner3, (Observer<WizardFaqPageData>) data -> onFaqChanged(fragment, data));
        MutableLiveData primaryCtaEvent = wizardFaqViewModel.getController().getSettingsCta();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        primaryCtaEvent.observe(viewLifecycleOwner4, (Observer<CTA>) cta -> onPrimaryCtaClicked(fragment, cta));
        MutableLiveData ctaClickEvent = wizardFaqViewModel.getController().getPlansCta();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "viewLifecycleOwner");
        ctaClickEvent.observe(viewLifecycleOwner5, (Observer<CTA>) cta -> onSecondaryCtaChanged(fragment, cta));
        MutableLiveData paymentConfigEvent = wizardFaqViewModel.getController().getPaymentConfig();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "viewLifecycleOwner");
        paymentConfigEvent.observe(viewLifecycleOwner6, (Observer<WizardPaymentConfig>) config -> onPaymentConfigChanged(fragment, config));
        MutableLiveData navigationEvent = wizardFaqViewModel.getController().getNavigationEvent();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner7, "viewLifecycleOwner");
        navigationEvent.observe(viewLifecycleOwner7, (Observer<Pair>) pair -> onStringResultChanged(fragment, pair));
        MutableLiveData tncPageEvent = wizardFaqViewModel.getController().getTncPageConfig();
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner8, "viewLifecycleOwner");
        tncPageEvent.observe(viewLifecycleOwner8, (Observer<WizardTncPageConfig>) config -> onTncConfigChanged(wizardFaqViewModel, fragment, config));
        MutableLiveData navigateNextEvent = getViewModel().getController().getKnowMoreEvent();
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner9, "viewLifecycleOwner");
        navigateNextEvent.observe(viewLifecycleOwner9, (Observer<Boolean>) bool -> onPresentChanged(fragment, bool));
        // Scroll requests come from the view model itself, not from its controller.
        MutableLiveData scrollEvent = wizardFaqViewModel.getRangeEvents();
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner10, "viewLifecycleOwner");
        scrollEvent.observe(viewLifecycleOwner10, (Observer<Pair>) pair -> onScrollRequested(fragment, pair));
        MutableLiveData shareEvent = wizardFaqViewModel.getController().getShareEvent();
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner11, "viewLifecycleOwner");
        shareEvent.observe(viewLifecycleOwner11, (Observer<ReferralShareWrapper>) wrapper -> onInviteClicked(fragment, wrapper));
    }

    /**
     * Throws through Intrinsics.r if called before onCreateView has set the binding, for example from
     * onCreate.
     */
    public final WizardFragmentBinding getBinding() {
        WizardFragmentBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, since the call above always throws; it only satisfies the return type.
        return null;
    }

    @Override
    public String getScreenName() {
        return "Wizard Plus Home";
    }
}
