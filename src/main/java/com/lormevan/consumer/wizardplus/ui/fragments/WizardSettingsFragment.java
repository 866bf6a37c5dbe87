/*
 * Shows the settings page of the Wizard Plus flow. onCreate calls fetchSettingsPageData, while a
 * retry request or a successful result for request 1045 calls refreshSettings. observeViewModel
 * paints the root black and attaches four observers: content widgets fill the primary adapter and
 * reveal the page, header widgets fill the secondary adapter, a dismiss event closes the page, and
 * navigation events are routed as deeplinks with a Bundle. The binding and a BaseNavigator, used
 * here only for its activity, are each created lazily once per fragment instance.
 */
package com.lormevan.consumer.wizardplus.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

import unnamed.ResourceUtils;
import unnamed.BaseNavigator;
import unnamed.BaseWizardFragment;
import unnamed.DeepLinkRouter2;
import unnamed.WizardFaqViewModel;
import unnamed.WizardFragmentBinding;
import unnamed.OyoWidgetAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Pair;

public final class WizardSettingsFragment extends BaseWizardFragment {
    /**
     * Inflated on the first getBinding call and kept for the fragment's lifetime, so every view
     * getter returns views from the same binding.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInitializer());
    /**
     * Built on the first getSettingsHelper call from the host activity; unlike the other two
     * screens, the activity is passed on without a null check.
     */
    public final Lazy settingsHelper = LazyKt.lazy(new NavigatorInitializer());

    /** Lazily inflates the view binding. */
    private final class BindingInitializer extends Lambda<WizardFragmentBinding> implements Function0<WizardFragmentBinding> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final WizardFragmentBinding invoke() {
            return WizardFragmentBinding.inflate(WizardSettingsFragment.this.getLayoutInflater());
        }
    }

    /** Lazily creates the navigator bound to the hosting activity. */
    private final class NavigatorInitializer extends Lambda<BaseNavigator> implements Function0<BaseNavigator> {
        NavigatorInitializer() {
            super(0);
        }

        @Override
        public final BaseNavigator invoke() {
            // baseActivity is read only when this first runs, so the navigator keeps whatever the
            // field held at that moment.
            return new BaseNavigator(WizardSettingsFragment.getHostActivity(WizardSettingsFragment.this));
        }
    }

    public static final BaseActivity getHostActivity(WizardSettingsFragment wizardSettingsFragment) {
        return wizardSettingsFragment.baseActivity;
    }

    /**
     * Submits the content list before calling showContent, the reverse of the home screen's order,
     * so the list is already in the adapter when the page appears; a null list throws before
     * anything is shown.
     */
    public static final void onSettingsItemsLoaded(WizardSettingsFragment wizardSettingsFragment, List list) {
        Intrinsics.checkNotNullParameter(wizardSettingsFragment, "this$0");
        OyoWidgetAdapter primaryAdapter = wizardSettingsFragment.getPrimaryAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        primaryAdapter.submitWidgetList(list);
        wizardSettingsFragment.showContent();
    }

    /**
     * The Boolean is not read: any emission of the dismiss event, true or false, closes the page.
     */
    public static final void onAuthChanged(WizardSettingsFragment wizardSettingsFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(wizardSettingsFragment, "this$0");
        wizardSettingsFragment.closePage();
    }

    /**
     * Header widgets fill the secondary adapter and do not call showContent.
     */
    public static final void onSecondaryItemsLoaded(WizardSettingsFragment wizardSettingsFragment, List list) {
        Intrinsics.checkNotNullParameter(wizardSettingsFragment, "this$0");
        OyoWidgetAdapter secondaryAdapter = wizardSettingsFragment.getSecondaryAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        secondaryAdapter.submitWidgetList(list);
    }

    /**
     * The pair's first element is parsed as a URI and its second is cast to Bundle; both go to the
     * deeplink router with the navigator's activity. A second element that is not a Bundle fails
     * the cast and throws.
     */
    public static final void onNavigationRequested(WizardSettingsFragment wizardSettingsFragment, Pair pair) {
        Intrinsics.checkNotNullParameter(wizardSettingsFragment, "this$0");
        DeepLinkRouter2.routeUriWithBundle(wizardSettingsFragment.getSettingsHelper().getActivity(), Uri.parse((String) pair.getFirst()), (Bundle) pair.getSecond());
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Reload the settings after a successful result for request 1045
        if (i2 == -1 && i == 1045) {
            getViewModel().getController().refreshSettings();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loading starts before the view exists; the MutableLiveData streams keep the latest
        // result until observeViewModel attaches observers.
        getViewModel().getController().fetchSettingsPageData();
    }

    public final WizardFragmentBinding getBinding() {
        return (WizardFragmentBinding) this.binding.getValue();
    }

    public final BaseNavigator getSettingsHelper() {
        return (BaseNavigator) this.settingsHelper.getValue();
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
        // Retry calls refreshSettings, the same call as the 1045 result path, not the fetch used
        // in onCreate.
        getViewModel().getController().refreshSettings();
    }

    @Override
    public void observeViewModel(WizardFaqViewModel wizardFaqViewModel) {
        Intrinsics.checkNotNullParameter(wizardFaqViewModel, "<this>");
        // Sets the background of the root the binding holds before any observer is attached.
        getBinding().getRoot().setBackgroundColor(ResourceUtils.getColor(getContext(), com.lormevan.consumer.R.color.black));
        // Content widgets are read through getViewModel, and the other three streams through the
        // parameter's controller; all four observers are bound to the view lifecycle owner and are
        // removed when the view is destroyed.
        MutableLiveData settingsWidgets = getViewModel().getController().getSettingsContentWidgets();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        WizardSettingsFragment fragment = this;
        settingsWidgets.observe(viewLifecycleOwner, (Observer<List>) list -> onSettingsItemsLoaded(fragment, list));
        MutableLiveData closeEvent = wizardFaqViewModel.getController().getDismissEvent();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        closeEvent.observe(viewLifecycleOwner2, (Observer<Boolean>) bool -> onAuthChanged(fragment, bool));
        MutableLiveData settingsSecondaryWidgets = wizardFaqViewModel.getController().getSettingsHeaderWidgets();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        settingsSecondaryWidgets.observe(viewLifecycleOwner3, (Observer<List>) list -> onSecondaryItemsLoaded(fragment, list));
        MutableLiveData navigationEvent = wizardFaqViewModel.getController().getNavigationEvent();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        navigationEvent.observe(viewLifecycleOwner4, (Observer<Pair>) pair -> onNavigationRequested(fragment, pair));
    }

    @Override
    public String getScreenName() {
        return "Wizard Plus Setting";
    }
}
