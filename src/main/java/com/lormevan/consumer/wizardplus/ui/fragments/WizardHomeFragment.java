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

import unnamed.AppUtils2;
import unnamed.BaseWizardFragment;
import unnamed.ReferralShareWrapper;
import unnamed.WizardFaqViewModel;
import unnamed.WizardFragmentBinding;
import unnamed.WizardPresenter;
import unnamed.WizardWidgetAdapter;
import unnamed.ef4;
import unnamed.gt6;
import unnamed.gv1;
import unnamed.ho3;
import unnamed.hp3;
import unnamed.hs1;
import unnamed.mc3;
import unnamed.mi3;
import unnamed.nf7;
import unnamed.oo3;
import unnamed.uq4;

/**
 * Hosts the Wizard Plus home page: it feeds the primary and secondary widget lists into their
 * adapters and hands every controller event on to a presenter tied to the host activity.
 * Subscriptions use the view lifecycle owner, so they stop when the view is destroyed.
 */
public final class WizardHomeFragment extends BaseWizardFragment {
    /**
     * Created on first use and not at construction, since the host activity is not attached yet
     * when the fragment object is built.
     */
    public final ho3 presenter = oo3.a(new PresenterInitializer());
    public WizardFragmentBinding binding;

    /** Lazily creates the presenter bound to the hosting activity. */
    private final class PresenterInitializer extends mi3<WizardPresenter> implements gv1<WizardPresenter> {
        PresenterInitializer() {
            super(0);
        }

        @Override
        public final WizardPresenter invoke() {
            // Reads the host activity when the presenter is first asked for, so that first use
            // must come after the fragment is attached.
            BaseActivity activity = WizardHomeFragment.getHostActivity(WizardHomeFragment.this);
            mc3.e(activity, "mActivity");
            return new WizardPresenter(activity);
        }
    }

    /**
     * Order matters here: the content is shown and the page config is set before the list goes to
     * the adapter, so the widgets bind against the current page config.
     */
    public static final void onWizardItemsLoaded(WizardHomeFragment wizardHomeFragment, List list) {
        mc3.f(wizardHomeFragment, "this$0");
        wizardHomeFragment.showContent();
        wizardHomeFragment.onContentShown();
        wizardHomeFragment.setPageConfig(wizardHomeFragment.getViewModel().getPageConfig());
        WizardWidgetAdapter primaryAdapter = wizardHomeFragment.getPrimaryAdapter();
        mc3.e(list, "it");
        primaryAdapter.submitWidgetList(list);
    }

    public static final void onSecondaryItemsLoaded(WizardHomeFragment wizardHomeFragment, List list) {
        mc3.f(wizardHomeFragment, "this$0");
        WizardWidgetAdapter secondaryAdapter = wizardHomeFragment.getSecondaryAdapter();
        mc3.e(list, "it");
        secondaryAdapter.submitWidgetList(list);
    }

    /**
     * A null config still gets handled. With a config the presenter opens the T&C page; with null
     * it is told the config is missing, so exactly one of the two calls runs.
     */
    public static final void onTncConfigChanged(WizardFaqViewModel wizardFaqViewModel, WizardHomeFragment wizardHomeFragment, WizardTncPageConfig wizardTncPageConfig) {
        mc3.f(wizardFaqViewModel, "$this_subscribe");
        mc3.f(wizardHomeFragment, "this$0");
        // Stays null only when no config arrived, and that is what triggers the missing-config
        // branch below.
        nf7 unit = null;
        if (wizardTncPageConfig != null) {
            wizardHomeFragment.getPresenter().openTncPage(wizardTncPageConfig);
            unit = nf7.a;
        }
        if (unit == null) {
            wizardHomeFragment.getPresenter().onTncConfigMissing();
        }
    }

    /**
     * The Boolean value is ignored. Every emission moves to the next step, whether the value is
     * true or false.
     */
    public static final void onPresentChanged(WizardHomeFragment wizardHomeFragment, Boolean bool) {
        mc3.f(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().navigateNext(hs1.a(wizardHomeFragment));
    }

    /**
     * Deferred with post so the scroll runs after the RecyclerView has laid out any list submitted
     * in the same frame. Scrolling at once could aim at items that are not laid out yet.
     */
    public static final void onScrollRequested(WizardHomeFragment wizardHomeFragment, uq4 pair) {
        mc3.f(wizardHomeFragment, "this$0");
        RecyclerView recyclerView = wizardHomeFragment.getBinding().widgetContainer;
        recyclerView.post(() -> scrollToPosition(recyclerView, pair));
    }

    /**
     * The first value of the pair is passed as the first int argument and the second value as the
     * second int argument. Both must be Numbers, or the casts fail.
     */
    public static final void scrollToPosition(RecyclerView recyclerView, uq4 pair) {
        mc3.f(recyclerView, "$this_apply");
        recyclerView.r1(((Number) pair.f()).intValue(), ((Number) pair.g()).intValue());
    }

    /**
     * Only the "invite_now" share type is handled here. Any other share type emitted on this
     * shared event is dropped on this page.
     */
    public static final void onInviteClicked(WizardHomeFragment wizardHomeFragment, ReferralShareWrapper referralShareWrapper) {
        mc3.f(wizardHomeFragment, "this$0");
        if (mc3.b(referralShareWrapper.getShareType(), "invite_now")) {
            wizardHomeFragment.getPresenter().shareReferral(referralShareWrapper.getWizardReferralShareModel(), false, AppUtils2.getShareSource());
        }
    }

    public static final void onUpgradeWidgetChanged(WizardHomeFragment wizardHomeFragment, UpgradeWizardWidgetData upgradeWizardWidgetData) {
        mc3.f(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().openUpgradeWizard(upgradeWizardWidgetData);
    }

    public static final void onClickableTextChanged(WizardHomeFragment wizardHomeFragment, ClickableTextDetails clickableTextDetails) {
        mc3.f(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().onClickableTextClicked(clickableTextDetails);
    }

    /**
     * A null payload is ignored. Otherwise the FAQ data is stored on the view model before the FAQ
     * page opens, so the page that opens can read it.
     */
    public static final void onFaqChanged(WizardHomeFragment wizardHomeFragment, WizardFaqPageData wizardFaqPageData) {
        mc3.f(wizardHomeFragment, "this$0");
        if (wizardFaqPageData != null) {
            wizardHomeFragment.getViewModel().setFaqPageData(wizardFaqPageData);
            wizardHomeFragment.getPresenter().openFaqPage(hs1.a(wizardHomeFragment));
        }
    }

    public static final void onPrimaryCtaClicked(WizardHomeFragment wizardHomeFragment, CTA cta) {
        mc3.f(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().onPrimaryCtaClicked(hs1.a(wizardHomeFragment));
    }

    public static final void onSecondaryCtaChanged(WizardHomeFragment wizardHomeFragment, CTA cta) {
        mc3.f(wizardHomeFragment, "this$0");
        WizardPresenter presenter = wizardHomeFragment.getPresenter();
        mc3.e(cta, "it");
        presenter.handleCta(cta, hs1.a(wizardHomeFragment));
    }

    public static final void onPaymentConfigChanged(WizardHomeFragment wizardHomeFragment, WizardPaymentConfig wizardPaymentConfig) {
        mc3.f(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().openPayment(wizardPaymentConfig);
    }

    /**
     * Only the first value of the pair is used, as a deeplink String. The second value is ignored.
     */
    public static final void onStringResultChanged(WizardHomeFragment wizardHomeFragment, uq4 pair) {
        mc3.f(wizardHomeFragment, "this$0");
        wizardHomeFragment.getPresenter().openDeeplink((String) pair.f());
    }

    public static final BaseActivity getHostActivity(WizardHomeFragment wizardHomeFragment) {
        return wizardHomeFragment.mActivity;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Reload the home data after a successful result for request 1020
        if (i2 == -1 && i == 1020) {
            getViewModel().getController().refreshHome();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts loading in onCreate, before any view exists. Results are picked up once
        // observeViewModel subscribes.
        getViewModel().initHomePage(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mc3.f(layoutInflater, "inflater");
        WizardFragmentBinding inflated = WizardFragmentBinding.inflate(layoutInflater);
        mc3.e(inflated, "inflate(inflater)");
        // The binding has to be set before the super call, because the base class reads its views
        // through the getters below.
        setBinding(inflated);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public final WizardPresenter getPresenter() {
        return (WizardPresenter) this.presenter.getValue();
    }

    public final void setBinding(WizardFragmentBinding binding) {
        mc3.f(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public View getLoadingView() {
        LinearLayout linearLayout = getBinding().loadingRetryContainer;
        mc3.e(linearLayout, "binding.loadingRetryContainer");
        return linearLayout;
    }

    @Override
    public RecyclerView getHeaderView() {
        RecyclerView recyclerView = getBinding().headerContainer;
        mc3.e(recyclerView, "binding.headerContainer");
        return recyclerView;
    }

    @Override
    public View getProgressBar() {
        ProgressBar progressBar = getBinding().loadingProgressBar;
        mc3.e(progressBar, "binding.loadingProgressBar");
        return progressBar;
    }

    @Override
    public RecyclerView getWidgetContainer() {
        RecyclerView recyclerView = getBinding().widgetContainer;
        mc3.e(recyclerView, "binding.widgetContainer");
        return recyclerView;
    }

    @Override
    public OyoTextView getRetryButton() {
        OyoTextView oyoTextView = getBinding().retry;
        mc3.e(oyoTextView, "binding.retry");
        return oyoTextView;
    }

    @Override
    public View getRootView() {
        View root = getBinding().getRoot();
        mc3.e(root, "binding.root");
        return root;
    }

    @Override
    public void onRetryRequested() {
        getViewModel().loadHomePage();
    }

    @Override
    public void observeViewModel(final WizardFaqViewModel wizardFaqViewModel) {
        mc3.f(wizardFaqViewModel, "<this>");
        WizardHomeFragment fragment = this;
        wizardFaqViewModel.getController().getHomeWidgets().i(getViewLifecycleOwner(), list -> onWizardItemsLoaded(fragment, list));
        wizardFaqViewModel.getController().getHomeSecondaryWidgets().i(getViewLifecycleOwner(), list -> onSecondaryItemsLoaded(fragment, list));
        gt6 upgradeWizardEvent = wizardFaqViewModel.getController().getUpgradeWizardEvent();
        hp3 viewLifecycleOwner = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner, "viewLifecycleOwner");
        upgradeWizardEvent.i(viewLifecycleOwner, (ef4<UpgradeWizardWidgetData>) data -> onUpgradeWidgetChanged(fragment, data));
        gt6 clickableTextEvent = wizardFaqViewModel.getController().getClickableTextEvent();
        hp3 viewLifecycleOwner2 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner2, "viewLifecycleOwner");
        clickableTextEvent.i(viewLifecycleOwner2, (ef4<ClickableTextDetails>) details -> onClickableTextChanged(fragment, details));
        gt6 faqPageEvent = wizardFaqViewModel.getController().getFaqPageEvent();
        hp3 viewLifecycleOwner3 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner3, "viewLifecycleOwner");
        faqPageEvent.i(viewLifecycleOwner3, (ef4<WizardFaqPageData>) data -> onFaqChanged(fragment, data));
        gt6 primaryCtaEvent = wizardFaqViewModel.getController().getPrimaryCtaEvent();
        hp3 viewLifecycleOwner4 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner4, "viewLifecycleOwner");
        primaryCtaEvent.i(viewLifecycleOwner4, (ef4<CTA>) cta -> onPrimaryCtaClicked(fragment, cta));
        gt6 ctaClickEvent = wizardFaqViewModel.getController().getCtaClickEvent();
        hp3 viewLifecycleOwner5 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner5, "viewLifecycleOwner");
        ctaClickEvent.i(viewLifecycleOwner5, (ef4<CTA>) cta -> onSecondaryCtaChanged(fragment, cta));
        gt6 paymentConfigEvent = wizardFaqViewModel.getController().getPaymentConfigEvent();
        hp3 viewLifecycleOwner6 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner6, "viewLifecycleOwner");
        paymentConfigEvent.i(viewLifecycleOwner6, (ef4<WizardPaymentConfig>) config -> onPaymentConfigChanged(fragment, config));
        gt6 navigationEvent = wizardFaqViewModel.getController().getNavigationEvent();
        hp3 viewLifecycleOwner7 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner7, "viewLifecycleOwner");
        navigationEvent.i(viewLifecycleOwner7, (ef4<uq4>) pair -> onStringResultChanged(fragment, pair));
        gt6 tncPageEvent = wizardFaqViewModel.getController().getTncPageEvent();
        hp3 viewLifecycleOwner8 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner8, "viewLifecycleOwner");
        tncPageEvent.i(viewLifecycleOwner8, (ef4<WizardTncPageConfig>) config -> onTncConfigChanged(wizardFaqViewModel, fragment, config));
        // Unlike the other events, this one is read through getViewModel() and not through the
        // parameter.
        gt6 navigateNextEvent = getViewModel().getController().getNavigateNextEvent();
        hp3 viewLifecycleOwner9 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner9, "viewLifecycleOwner");
        navigateNextEvent.i(viewLifecycleOwner9, (ef4<Boolean>) bool -> onPresentChanged(fragment, bool));
        gt6 scrollEvent = wizardFaqViewModel.getScrollEvent();
        hp3 viewLifecycleOwner10 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner10, "viewLifecycleOwner");
        scrollEvent.i(viewLifecycleOwner10, (ef4<uq4>) pair -> onScrollRequested(fragment, pair));
        gt6 shareEvent = wizardFaqViewModel.getController().getShareEvent();
        hp3 viewLifecycleOwner11 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner11, "viewLifecycleOwner");
        shareEvent.i(viewLifecycleOwner11, (ef4<ReferralShareWrapper>) wrapper -> onInviteClicked(fragment, wrapper));
    }

    /**
     * Throws through mc3.r if called before onCreateView has set the binding, for example from
     * onCreate.
     */
    public final WizardFragmentBinding getBinding() {
        WizardFragmentBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        mc3.r("binding");
        return null;
    }

    @Override
    public String getScreenName() {
        return "Wizard Plus Home";
    }
}
