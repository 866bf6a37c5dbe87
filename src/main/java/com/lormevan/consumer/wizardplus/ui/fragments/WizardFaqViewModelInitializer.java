/*
 * Zero-argument function object with one shared instance that returns a new WizardFaqViewModel
 * each time it is invoked. WizardFaqFragment's provider passes it to BaseViewModelFactory to build
 * the instance.
 */
package com.lormevan.consumer.wizardplus.ui.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.WizardFaqViewModel;

public final class WizardFaqViewModelInitializer extends Lambda<WizardFaqViewModel> implements Function0<WizardFaqViewModel> {
    public static final WizardFaqViewModelInitializer INSTANCE = new WizardFaqViewModelInitializer();

    public WizardFaqViewModelInitializer() {
        super(0);
    }

    @Override
    public final WizardFaqViewModel invoke() {
        return new WizardFaqViewModel();
    }
}
