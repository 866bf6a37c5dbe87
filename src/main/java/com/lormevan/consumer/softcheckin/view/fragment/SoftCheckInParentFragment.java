/*
 * Hosts the soft check-in flow as a container that swaps child screens inside one frame, while a
 * view model decides which screen to show. Companion.newInstance stores the init data in the
 * arguments. onViewCreated reads that data and only then sets up the close button, subscribes to
 * the view model, registers the action receiver, shows the loader and starts the view model. Each
 * observed value hides the loader and calls a show method, which returns unless the fragment is
 * alive and the flag is true; otherwise it hands the matching child fragment, the frame
 * container's id and a tag to a transaction from the child fragment manager. The navigator and the
 * view model are created on first read, the binding is set in onCreateView, and the receiver is
 * unregistered in onDestroyView.
 */
package com.lormevan.consumer.softcheckin.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.softcheckin.model.ApiCallEventObject;
import com.lormevan.consumer.softcheckin.model.SoftCheckInInitData;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOfferItem;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.Observer;
import kotlin.LazyKt;
import kotlin.Pair;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IntentUtils;
import unnamed.LayoutFrameLayoutContainerBinding;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.BaseNavigator;
import unnamed.LambdaViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProviders;
import unnamed.BaseViewModelFactory;
import unnamed.CongratulationsFragment;
import unnamed.CongratulationsViewModel;
import unnamed.ViewModelCreator;
import unnamed.SoftCheckInFragment;
import kotlin.reflect.KProperty;
import unnamed.ViewTermsFragment;
import unnamed.WinnerScreenFragment;
import unnamed.SoftCheckInViewModel;
import unnamed.BaseScreenFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.functions.Function0;

public final class SoftCheckInParentFragment extends BaseScreenFragment {
    /**
     * Index 0 describes mNavigator and index 1 describes viewModel. The two getters read them in
     * that order.
     */
    public static final KProperty[] PROPERTIES;
    public static final Companion Companion;
    /**
     * Cleared in _$_clearFindViewByIdCache only when it is non-null.
     */
    public HashMap _$_findViewCache;
    /**
     * The first read casts getActivity() to BaseActivity, so it fails with a ClassCastException if
     * the host is any other activity type.
     */
    public final Lazy mNavigator;
    /**
     * The first read is normally the getViewModel() argument that onViewCreated passes to
     * observeViewModel.
     */
    public final Lazy viewModel;
    /**
     * Null until onCreateView. Every method that reads it checks for null and ends in a throw if
     * the value is still null, so none of them may run before the view is created.
     */
    public LayoutFrameLayoutContainerBinding binding;
    /**
     * Acts only on the action_softcheck_in_notification action and forwards it to the view model.
     * It is registered in onViewCreated and unregistered in onDestroyView.
     */
    public final BroadcastReceiver actionReceiver;

    static {
        PropertyReference1Impl navigatorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SoftCheckInParentFragment.class), "mNavigator",
                "getMNavigator()Lcom/lormevan/consumer/base/BaseNavigator;");
        Reflection.property1(navigatorProperty);
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SoftCheckInParentFragment.class), "viewModel",
                "getViewModel()Lcom/lormevan/consumer/softcheckin/viewmodel/SoftCheckInViewModel;");
        Reflection.property1(viewModelProperty);
        PROPERTIES = new KProperty[]{navigatorProperty, viewModelProperty};
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the init data as a Parcelable under soft_check_in_data. onViewCreated reads the
         * same key, and a fragment created without it sets up nothing.
         */
        public final SoftCheckInParentFragment newInstance(SoftCheckInInitData softCheckInInitData) {
            Intrinsics.checkParameterIsNotNull(softCheckInInitData, "softCheckInInitData");
            SoftCheckInParentFragment softCheckInParentFragment = new SoftCheckInParentFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("soft_check_in_data", softCheckInInitData);
            softCheckInParentFragment.setArguments(arguments);
            return softCheckInParentFragment;
        }

        /**
         * Marker constructor that only delegates; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Only builds the two lazy holders and the receiver. Nothing touches the activity or the view
     * model until one of them is first read.
     */
    public SoftCheckInParentFragment() {
        final class NavigatorInitializer extends Lambda<BaseNavigator> implements Function0<BaseNavigator> {
            NavigatorInitializer() {
                super(0);
            }

            @Override
            public final BaseNavigator invoke() {
                return new BaseNavigator((BaseActivity) SoftCheckInParentFragment.this.getActivity());
            }
        }
        this.mNavigator = LazyKt.lazy(new NavigatorInitializer());
        final class ViewModelInitializer extends Lambda<SoftCheckInViewModel> implements Function0<SoftCheckInViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final SoftCheckInViewModel invoke() {
                SoftCheckInParentFragment fragment = SoftCheckInParentFragment.this;
                // With a creator present, it is wrapped in a LambdaViewModelFactory and passed
                // along with this fragment, so the instance comes from ViewModelFactory.invoke.
                // The other branch passes only the fragment.
                ViewModelFactory creator = ViewModelFactory.INSTANCE;
                ViewModel model;
                if (creator == null) {
                    model = ViewModelProviders.of(fragment).get(SoftCheckInViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(this).get(T::class.java)");
                } else {
                    model = ViewModelProviders.of(fragment, new LambdaViewModelFactory(creator)).get(SoftCheckInViewModel.class);
                    Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026ator)).get(T::class.java)");
                }
                return (SoftCheckInViewModel) model;
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
        this.actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intrinsics.checkParameterIsNotNull(intent, "intent");
                // Broadcasts that arrive once the fragment is no longer alive are dropped before
                // the view model is touched.
                if (access$isFragmentNotAlive(SoftCheckInParentFragment.this)) {
                    return;
                }
                String action = intent.getAction();
                // An intent without an action is ignored.
                if (action == null) {
                    return;
                }
                if (action.equals("action_softcheck_in_notification")) {
                    access$getViewModel$p(SoftCheckInParentFragment.this).onNotificationReceived();
                }
            }
        };
    }

    /**
     * Static forwarders used by the receiver, the click listener and the observers. Each one adds
     * no logic of its own.
     */
    public static final BaseNavigator access$getMNavigator$p(SoftCheckInParentFragment softCheckInParentFragment) {
        return softCheckInParentFragment.getMNavigator();
    }

    public static final SoftCheckInViewModel access$getViewModel$p(SoftCheckInParentFragment softCheckInParentFragment) {
        return softCheckInParentFragment.getViewModel();
    }

    public static final boolean access$isFragmentNotAlive(SoftCheckInParentFragment softCheckInParentFragment) {
        return !softCheckInParentFragment.isActive();
    }

    /**
     * Despite its name, this forwards to showWinnerScreen.
     */
    public static final void access$setWinnerScreenVisible(SoftCheckInParentFragment softCheckInParentFragment, boolean show) {
        softCheckInParentFragment.showWinnerScreen(show);
    }

    public static final void access$showCongratulationScreen(SoftCheckInParentFragment softCheckInParentFragment, boolean show) {
        softCheckInParentFragment.showCongratulationScreen(show);
    }

    public static final void access$showSoftCheckInScreen(SoftCheckInParentFragment softCheckInParentFragment, boolean show) {
        softCheckInParentFragment.showSoftCheckInScreen(show);
    }

    public static final void access$showUserFlowScreen(SoftCheckInParentFragment softCheckInParentFragment, boolean show) {
        softCheckInParentFragment.showUserFlowScreen(show);
    }

    public static final void access$showCloseButton(SoftCheckInParentFragment softCheckInParentFragment) {
        softCheckInParentFragment.showCloseButton();
    }

    public static final void access$showViewTerms(SoftCheckInParentFragment softCheckInParentFragment, Pair<Boolean, RewardsOfferItem> pair) {
        softCheckInParentFragment.showViewTerms(pair);
    }

    /**
     * Empties the child fragment manager in two stages. First, each listed fragment gets a
     * transaction of its own. Then the loop keeps calling F() and returns only once t() reads 0.
     */
    public final void clearChildFragments() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        Iterable<Fragment> fragments = childFragmentManager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragments, "cfm.fragments");
        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
        while (true) {
            // The manager is fetched again on every pass, and the exit check is the only way out
            // of this loop.
            FragmentManager childFragmentManager2 = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager2, "childFragmentManager");
            if (childFragmentManager2.getBackStackEntryCount() != 0) {
                getChildFragmentManager().popBackStackImmediate();
            } else {
                return;
            }
        }
    }

    /**
     * Returns the lazily built navigator. PROPERTIES[0] is read but plays no part in the result.
     */
    public final BaseNavigator getMNavigator() {
        Lazy lazy = this.mNavigator;
        KProperty property = PROPERTIES[0];
        return (BaseNavigator) lazy.getValue();
    }

    /**
     * Returns the lazily built view model. PROPERTIES[1] is read but plays no part in the result.
     */
    public final SoftCheckInViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        KProperty property = PROPERTIES[1];
        return (SoftCheckInViewModel) lazy.getValue();
    }

    /**
     * Hides the progress view inside this fragment's own layout. onViewCreated calls it first, so
     * waiting is shown through the navigator's loader instead.
     */
    public final void hideProgress() {
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            ViewUtils.setVisible(binding.progressView, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Registers through context for the one action the receiver handles. It must be paired with
     * unregisterActionReceiver, which onDestroyView calls.
     */
    public final void registerActionReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.registerReceiver(this.actionReceiver, new IntentFilter("action_softcheck_in_notification"));
    }

    /**
     * The close button shows the navigator loader, hides itself, then sends event code 7 with an
     * ApiCallEventObject for my_offer to the view model's event handler. The button comes back
     * only through showCloseButton.
     */
    public final void setupClickListeners() {
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    access$getMNavigator$p(SoftCheckInParentFragment.this).showLoader();
                    ViewUtils.setVisible(view, false);
                    access$getViewModel$p(SoftCheckInParentFragment.this).getEventHandler().handle(7, new ApiCallEventObject("my_offer"));
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Called from the show-close-button observer after it has hidden the loader.
     */
    public final void showCloseButton() {
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            ViewUtils.setVisible(binding.closeButton, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Returns unless the fragment is alive and show is true. Otherwise it clears every child first,
     * so the congratulation fragment is the only child given to the new transaction, with bottom
     * slide animations and its tag passed twice.
     */
    public final void showCongratulationScreen(boolean show) {
        if (!isActive() || !show) {
            return;
        }
        clearChildFragments();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            FrameLayout frameLayout = binding.frameContainer;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.frameContainer");
            transaction.add(frameLayout.getId(), CongratulationsFragment.COMPANION.newInstance(), "CongratulationFragment");
            transaction.addToBackStack("CongratulationFragment");
            transaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Follows the same path as showCongratulationScreen, but sets no animations before the
     * fragment is added.
     */
    public final void showSoftCheckInScreen(boolean show) {
        if (!isActive() || !show) {
            return;
        }
        clearChildFragments();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            FrameLayout frameLayout = binding.frameContainer;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.frameContainer");
            transaction.add(frameLayout.getId(), SoftCheckInFragment.Companion.newInstance(), "SoftCheckInFragment");
            transaction.addToBackStack("SoftCheckInFragment");
            transaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Unlike the two screens above, it does not clear other children. It only discards an earlier
     * fragment found under the UserFlowFragment tag, then adds a new one with the side-slide
     * animations.
     */
    public final void showUserFlowScreen(boolean show) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        if (!isActive() || !show) {
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        Fragment existing = childFragmentManager.findFragmentByTag("UserFlowFragment");
        // An earlier instance under the same tag is handled in a separate, already finished
        // transaction, so the new fragment can use the tag again.
        if (existing != null) {
            transaction.remove(existing);
            transaction.commit();
            // A committed transaction cannot be committed again.
            transaction = childFragmentManager.beginTransaction();
        }
        transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            FrameLayout frameLayout = binding.frameContainer;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.frameContainer");
            transaction.add(frameLayout.getId(), SoftCheckInFragment.Companion.newInstance(), "UserFlowFragment");
            transaction.addToBackStack("UserFlowFragment");
            transaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The Boolean from pair.getFirst() gates the call, and pair.getSecond() supplies the RewardsOfferItem passed
     * to ViewTermsFragment.newInstance.
     */
    public final void showViewTerms(Pair<Boolean, RewardsOfferItem> pair) {
        boolean booleanValue = pair.getFirst().booleanValue();
        if (!isActive() || !booleanValue) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        Fragment existing = childFragmentManager.findFragmentByTag("ViewTermsFragment");
        if (existing != null) {
            transaction.remove(existing);
            transaction.commit();
            // A committed transaction cannot be committed again.
            transaction = childFragmentManager.beginTransaction();
        }
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            FrameLayout frameLayout = binding.frameContainer;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.frameContainer");
            transaction.add(frameLayout.getId(), ViewTermsFragment.Companion.newInstance(pair.getSecond()), "ViewTermsFragment");
            transaction.addToBackStack("ViewTermsFragment");
            transaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Follows the same pattern as showUserFlowScreen, with the WinnerScreenFragment tag and the
     * bottom slide animations.
     */
    public final void showWinnerScreen(boolean show) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        if (!isActive() || !show) {
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        Fragment existing = childFragmentManager.findFragmentByTag("WinnerScreenFragment");
        if (existing != null) {
            transaction.remove(existing);
            transaction.commit();
            // A committed transaction cannot be committed again.
            transaction = childFragmentManager.beginTransaction();
        }
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            FrameLayout frameLayout = binding.frameContainer;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.frameContainer");
            transaction.add(frameLayout.getId(), new WinnerScreenFragment(), "WinnerScreenFragment");
            transaction.addToBackStack("WinnerScreenFragment");
            transaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Must use the same context-based object as registerActionReceiver, or the receiver stays
     * registered.
     */
    public final void unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.actionReceiver);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public String getScreenName() {
        return "Soft Check-in Parent";
    }

    /**
     * When t() reports more than one entry, the press stays in this fragment and E() is called;
     * otherwise it goes to the base class. For example, a count of 2 returns true, while a count
     * of 1 defers.
     */
    @Override
    public boolean onBackPressed() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        if (childFragmentManager.getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        LayoutFrameLayoutContainerBinding inflated = LayoutFrameLayoutContainerBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "LayoutFrameLayoutContain\u2026Binding.inflate(inflater)");
        this.binding = inflated;
        LayoutFrameLayoutContainerBinding binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        unregisterActionReceiver();
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        hideProgress();
        Bundle arguments = getArguments();
        if (arguments != null) {
            SoftCheckInInitData softCheckInInitData = (SoftCheckInInitData) arguments.getParcelable("soft_check_in_data");
            if (softCheckInInitData != null) {
                setupClickListeners();
                observeViewModel(getViewModel());
                registerActionReceiver();
                getMNavigator().showLoader();
                SoftCheckInViewModel viewModel = getViewModel();
                Intrinsics.checkExpressionValueIsNotNull(softCheckInInitData, "it");
                viewModel.init(softCheckInInitData);
            }
        }
    }

    public boolean handlesBackPress() {
        return true;
    }

    /**
     * Every observer is bound to getViewLifecycleOwner(), so this must be called after the view
     * exists, as onViewCreated does. Each screen observer hides the navigator loader before
     * switching screens.
     */
    public final void observeViewModel(SoftCheckInViewModel viewModel) {
        // The rewards screen's view model, which CongratulationsFragment also takes from this parent.
        CongratulationsViewModel rewards = ViewModelProviders.of(this, new BaseViewModelFactory<>(ViewModelCreator.INSTANCE)).get(CongratulationsViewModel.class);
        rewards.getOpenViewTerms().observe(getViewLifecycleOwner(), pair -> access$showViewTerms(this, pair));
        viewModel.getOpenCongratulationsScreen().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean shouldOpenCongratulationsScreen) {
                access$getMNavigator$p(SoftCheckInParentFragment.this).hideLoader();
                SoftCheckInParentFragment fragment = SoftCheckInParentFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(shouldOpenCongratulationsScreen, "shouldOpenCongratulationsScreen");
                rewards.setRewards(viewModel.getScreenResponse(), null);
                access$showCongratulationScreen(fragment, shouldOpenCongratulationsScreen.booleanValue());
                access$showSoftCheckInScreen(SoftCheckInParentFragment.this, !shouldOpenCongratulationsScreen.booleanValue());
            }
        });
        viewModel.getOpenViewTerms().observe(getViewLifecycleOwner(), new Observer<Pair<Boolean, RewardsOfferItem>>() {
            @Override
            public final void onChanged(Pair<Boolean, RewardsOfferItem> pair) {
                access$getMNavigator$p(SoftCheckInParentFragment.this).hideLoader();
                SoftCheckInParentFragment fragment = SoftCheckInParentFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(pair, "pair");
                access$showViewTerms(fragment, pair);
            }
        });
        viewModel.getOpenUserFlow().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean shouldOpen) {
                access$getMNavigator$p(SoftCheckInParentFragment.this).hideLoader();
                SoftCheckInParentFragment fragment = SoftCheckInParentFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(shouldOpen, "shouldOpen");
                access$showUserFlowScreen(fragment, shouldOpen.booleanValue());
            }
        });
        viewModel.getOpenWinnerScreen().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean shouldOpen) {
                access$getMNavigator$p(SoftCheckInParentFragment.this).hideLoader();
                SoftCheckInParentFragment fragment = SoftCheckInParentFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(shouldOpen, "shouldOpen");
                access$setWinnerScreenVisible(fragment, shouldOpen.booleanValue());
            }
        });
        // Opens the pair's Uri only when its flag is true, and leaves the loader untouched.
        viewModel.getOpenDeepLink().observe(getViewLifecycleOwner(), new Observer<Pair<Boolean, ? extends Uri>>() {
            @Override
            public final void onChanged(Pair<Boolean, ? extends Uri> pair) {
                if (pair.getFirst().booleanValue()) {
                    IntentUtils.openUri(SoftCheckInParentFragment.this.getContext(), pair.getSecond());
                }
            }
        });
        // A false value does nothing: the loader stays up and the button stays hidden.
        viewModel.getShowCloseButton().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean shouldShow) {
                Intrinsics.checkExpressionValueIsNotNull(shouldShow, "it");
                if (shouldShow.booleanValue()) {
                    access$getMNavigator$p(SoftCheckInParentFragment.this).hideLoader();
                    access$showCloseButton(SoftCheckInParentFragment.this);
                }
            }
        });
    }
}
