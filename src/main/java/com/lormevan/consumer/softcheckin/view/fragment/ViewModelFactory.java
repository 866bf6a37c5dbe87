/*
 * Supplies SoftCheckInViewModel instances: SoftCheckInParentFragment wraps the shared INSTANCE,
 * and each invoke call constructs a new view model with no arguments.
 */
package com.lormevan.consumer.softcheckin.view.fragment;

import kotlin.jvm.internal.Lambda;
import unnamed.SoftCheckInViewModel;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactory extends Lambda<SoftCheckInViewModel> implements Function0<SoftCheckInViewModel> {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(0);
    }

    @Override
    public final SoftCheckInViewModel invoke() {
        return new SoftCheckInViewModel();
    }
}
