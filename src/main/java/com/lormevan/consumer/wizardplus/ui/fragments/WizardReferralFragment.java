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

import unnamed.AppUtils2;
import unnamed.BaseWizardFragment;
import unnamed.DrawableUtils2;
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
import unnamed.mc3;
import unnamed.mi3;
import unnamed.nf7;
import unnamed.oo3;
import unnamed.rn4;

/**
 * Hosts the Wizard Plus referral page. Primary items go to the secondary adapter and secondary
 * items go to the primary adapter, which is the reverse of the home page.
 */
public final class WizardReferralFragment extends BaseWizardFragment {
    /**
     * Inflated lazily from the fragment's own layout inflater, so the first getBinding call must
     * come after the fragment is attached.
     */
    public final ho3 binding = oo3.a(new BindingInitializer());
    public final ho3 presenter = oo3.a(new PresenterInitializer());

    /** Lazily inflates the view binding. */
    private final class BindingInitializer extends mi3<WizardFragmentBinding> implements gv1<WizardFragmentBinding> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final WizardFragmentBinding invoke() {
            return WizardFragmentBinding.inflate(WizardReferralFragment.this.getLayoutInflater());
        }
    }

    /** Lazily creates the presenter bound to the hosting activity. */
    private final class PresenterInitializer extends mi3<WizardPresenter> implements gv1<WizardPresenter> {
        PresenterInitializer() {
            super(0);
        }

        @Override
        public final WizardPresenter invoke() {
            BaseActivity activity = WizardReferralFragment.getHostActivity(WizardReferralFragment.this);
            mc3.e(activity, "mActivity");
            return new WizardPresenter(activity);
        }
    }

    public static final BaseActivity getHostActivity(WizardReferralFragment wizardReferralFragment) {
        return wizardReferralFragment.mActivity;
    }

    public static final void onReferralCodeChanged(WizardReferralFragment wizardReferralFragment, String str) {
        mc3.f(wizardReferralFragment, "this$0");
        wizardReferralFragment.getPresenter().updateReferralCode(str);
    }

    public static final void onTncConfigChanged(WizardFaqViewModel wizardFaqViewModel, WizardReferralFragment wizardReferralFragment, WizardTncPageConfig wizardTncPageConfig) {
        mc3.f(wizardFaqViewModel, "$this_subscribe");
        mc3.f(wizardReferralFragment, "this$0");
        nf7 unit = null;
        if (wizardTncPageConfig != null) {
            wizardReferralFragment.getPresenter().openTncPage(wizardTncPageConfig);
            unit = nf7.a;
        }
        if (unit == null) {
            wizardReferralFragment.getPresenter().onTncConfigMissing();
        }
    }

    /**
     * Routes by share type: "whatsapp_share" shares through WhatsApp, and "share_more" opens the
     * general share with true as the second argument. Any other type does nothing.
     */
    public static final void onShareClicked(WizardReferralFragment wizardReferralFragment, ReferralShareWrapper referralShareWrapper) {
        mc3.f(wizardReferralFragment, "this$0");
        String shareType = referralShareWrapper.getShareType();
        if (mc3.b(shareType, "whatsapp_share")) {
            wizardReferralFragment.getPresenter().shareOnWhatsApp(referralShareWrapper.getWizardReferralShareModel());
        } else if (mc3.b(shareType, "share_more")) {
            wizardReferralFragment.getPresenter().shareReferral(referralShareWrapper.getWizardReferralShareModel(), true, AppUtils2.getShareSource());
        }
    }

    /**
     * The content is shown before the list is submitted. The secondary adapter receives the
     * referral widgets here.
     */
    public static final void onPrimaryItemsLoaded(WizardReferralFragment wizardReferralFragment, List list) {
        mc3.f(wizardReferralFragment, "this$0");
        wizardReferralFragment.showContent();
        WizardWidgetAdapter secondaryAdapter = wizardReferralFragment.getSecondaryAdapter();
        mc3.e(list, "it");
        secondaryAdapter.submitWidgetList(list);
    }

    public static final void onSecondaryItemsLoaded(WizardReferralFragment wizardReferralFragment, List list) {
        mc3.f(wizardReferralFragment, "this$0");
        WizardWidgetAdapter primaryAdapter = wizardReferralFragment.getPrimaryAdapter();
        mc3.e(list, "it");
        primaryAdapter.submitWidgetList(list);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts loading in onCreate. The results are observed once the view exists.
        getViewModel().loadReferralPage();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        mc3.f(view, "view");
        super.onViewCreated(view, bundle);
        // Places a transparent 32-unit spacer between widget rows, as orientation 1 passed to rn4.
        // Each call to onViewCreated adds another decoration to the same lazily held binding, so
        // the spacing can stack.
        rn4 dividerItemDecoration = new rn4(getContext(), 1);
        dividerItemDecoration.o(DrawableUtils2.createSpacerDrawable(getContext(), 32, com.lormevan.consumer.R.color.transparent));
        getBinding().widgetContainer.g(dividerItemDecoration);
    }

    public final WizardFragmentBinding getBinding() {
        return (WizardFragmentBinding) this.binding.getValue();
    }

    public final WizardPresenter getPresenter() {
        return (WizardPresenter) this.presenter.getValue();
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
        getViewModel().loadReferralPage();
    }

    @Override
    public void observeViewModel(final WizardFaqViewModel wizardFaqViewModel) {
        mc3.f(wizardFaqViewModel, "<this>");
        gt6 referralCodeEvent = wizardFaqViewModel.getReferralCodeEvent();
        hp3 viewLifecycleOwner = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner, "viewLifecycleOwner");
        WizardReferralFragment fragment = this;
        referralCodeEvent.i(viewLifecycleOwner, (ef4<String>) str -> onReferralCodeChanged(fragment, str));
        gt6 tncPageEvent = wizardFaqViewModel.getController().getTncPageEvent();
        hp3 viewLifecycleOwner2 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner2, "viewLifecycleOwner");
        tncPageEvent.i(viewLifecycleOwner2, (ef4<WizardTncPageConfig>) config -> onTncConfigChanged(wizardFaqViewModel, fragment, config));
        gt6 shareEvent = wizardFaqViewModel.getController().getShareEvent();
        hp3 viewLifecycleOwner3 = getViewLifecycleOwner();
        mc3.e(viewLifecycleOwner3, "viewLifecycleOwner");
        shareEvent.i(viewLifecycleOwner3, (ef4<ReferralShareWrapper>) wrapper -> onShareClicked(fragment, wrapper));
        // Both widget lists are observed last, after the event subscriptions above.
        getViewModel().getController().getReferralWidgets().i(getViewLifecycleOwner(), list -> onPrimaryItemsLoaded(fragment, list));
        getViewModel().getController().getReferralSecondaryWidgets().i(getViewLifecycleOwner(), list -> onSecondaryItemsLoaded(fragment, list));
    }

    @Override
    public String getScreenName() {
        return "Wizard Plus Referral";
    }
}
