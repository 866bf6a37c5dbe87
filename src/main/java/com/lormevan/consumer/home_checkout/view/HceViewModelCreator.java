package com.lormevan.consumer.home_checkout.view;

import com.lormevan.consumer.home_checkout.viewmodel.HceFragmentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory function handed to ViewModelFactory. Each invoke builds a new
 * HceFragmentViewModel, and the provider decides reuse.
 */
public final class HceViewModelCreator extends Lambda<HceFragmentViewModel> implements Function0<HceFragmentViewModel> {

    public static final HceViewModelCreator instance = new HceViewModelCreator();

    /**
     * Arity 0 matches the no-argument invoke.
     */
    public HceViewModelCreator() {super(0);}

    @Override
    public final HceFragmentViewModel invoke() {
        return new HceFragmentViewModel();
    }
}
