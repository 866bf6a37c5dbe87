/*
 * Sends the user into the wizard flow as soon as its view exists, based on the
 * "wizard_landing_flow" argument. "wizard_plus_plans" opens the referral bottom sheet with the
 * "referal_code" argument, "wizard_plus_referral" sends the nav controller to wizard home, and any
 * other value or none navigates to the landing destination. Presenter, view model and binding are
 * each created lazily, once per fragment. A successful result for request code 1020 sets
 * resultPending and goes to landing. shouldHandleBack then reports true a single time, which
 * BaseNavActivity's refresh uses to stay open once.
 */
package com.lormevan.consumer.wizardplus.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.lormevan.consumer.activity.BaseActivity;

import unnamed.BaseFragment;
import unnamed.BaseViewModelFactory;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.FragmentWizardBaseBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.WizardFaqViewModel;
import unnamed.WizardPlusNavigator;

import unnamed.WizardLandingDirections;
import androidx.navigation.NavDirections;

public final class WizardBaseFragment extends BaseFragment {

    /**
     * Resolves a WizardFaqViewModel through WizardBaseViewModelProvider on first use.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new WizardBaseViewModelProvider());
    public final Lazy presenter$delegate = LazyKt.lazy(new WizardBasePresenterFactory());
    public final Lazy binding$delegate = LazyKt.lazy(new WizardBaseBindingInflater());

    /**
     * Set by a successful 1020 result, cleared by the next shouldHandleBack.
     */
    public boolean resultPending;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "WizardBaseFragment";
    }

    @Override
    public boolean shouldHandleBack() {
        // Consumes the flag: true for the first call after a result, and false after that or when
        // no result arrived.
        if (resultPending) {
            resultPending = false;
            return true;
        }
        return false;
    }

    //region Helpers
    public final FragmentWizardBaseBinding getBinding() {
        return (FragmentWizardBaseBinding) this.binding$delegate.getValue();
    }

    public final WizardPlusNavigator getPresenter() {
        return (WizardPlusNavigator) this.presenter$delegate.getValue();
    }

    public final void navigateToLanding() {
        Bundle arguments = getArguments();

        // Missing arguments or keys become empty strings, so with no arguments the action is built
        // as create("", "").
        String referralCode = arguments != null ? arguments.getString("referal_code") : null;
        if (referralCode == null) referralCode = "";

        arguments = getArguments();
        String navigateTo = arguments != null ? arguments.getString("wizard_landing_flow") : null;
        if (navigateTo == null) navigateTo = "";

        NavDirections action = WizardLandingDirections.Companion.create(referralCode, navigateTo);
        // findNavController walks up to the hosting NavHostFragment, so this fragment must sit
        // inside a nav graph for the call to succeed.
        NavHostFragment.findNavController(this).navigate(action);
    }
    //endregion

    //region Overrides
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1020) {
            // The flag is set before navigating, so the later refresh keeps the activity open
            // instead of finishing it.
            resultPending = true;
            navigateToLanding();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the lazily inflated root; the inflater and container passed in are not used, and
        // each call returns the same root.
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        String landingFlow = arguments != null ? arguments.getString("wizard_landing_flow") : null;

        // Both matched cases return early; only an unmatched or missing flow reaches
        // navigateToLanding below.
        if (landingFlow != null) {
            switch (landingFlow) {
                case "wizard_plus_plans":
                    String referral = null;
                    WizardPlusNavigator presenter = getPresenter();

                    Bundle arguments2 = getArguments();
                    if (arguments2 != null) {
                        referral = arguments2.getString("referal_code");
                    }
                    // A missing code is passed to the bottom sheet as an empty string.
                    if (referral == null) referral = "";

                    presenter.showReferralBottomSheet(referral);
                    return;
                case "wizard_plus_referral":
                    // The presenter gets this fragment's nav controller to move within the graph.
                    getPresenter().navigateToWizardHome(NavHostFragment.findNavController(this));
                    return;
            }
        }

        navigateToLanding();
    }
    //endregion

    //region Inner Classes
    public final class WizardBaseViewModelProvider extends Lambda<WizardFaqViewModel> implements Function0<WizardFaqViewModel> {
        public WizardBaseViewModelProvider() {
            super(0);
        }

        @Override
        public WizardFaqViewModel invoke() {
            Fragment fragment = WizardBaseFragment.this;
            Function0 initializer = (Function0) WizardBaseViewModelInitializer.INSTANCE;

            // Scopes to the parent fragment when there is one. Fragments under that parent asking
            // for WizardFaqViewModel, as WizardFaqFragment's provider does, get the same instance.
            fragment = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment;

            if (initializer == null) {
                return ViewModelProviders.of(fragment).get(WizardFaqViewModel.class);
            } else {
                // BaseViewModelFactory receives WizardBaseViewModelInitializer, which builds the
                // instance only when the chosen store has none yet.
                return ViewModelProviders.of(fragment, new BaseViewModelFactory<>(initializer)).get(WizardFaqViewModel.class);
            }
        }
    }

    public final class WizardBasePresenterFactory extends Lambda<WizardPlusNavigator> implements Function0<WizardPlusNavigator> {
        WizardBasePresenterFactory() {
            super(0);
        }

        @Override public WizardPlusNavigator invoke() {
            // baseActivity is read when the presenter is first needed, not when the fragment is
            // built, and the presenter keeps that value.
            BaseActivity mActivity = WizardBaseFragment.this.baseActivity;
            return new WizardPlusNavigator(mActivity);
        }
    }

    final class WizardBaseBindingInflater extends Lambda<FragmentWizardBaseBinding> implements Function0<FragmentWizardBaseBinding> {
        WizardBaseBindingInflater() {
            super(0);
        }

        @Override public FragmentWizardBaseBinding invoke() {
            // Uses the fragment's layout inflater; the binding lives as long as the fragment, not
            // its view.
            return FragmentWizardBaseBinding.inflate(getLayoutInflater());
        }
    }
    //endregion
}
