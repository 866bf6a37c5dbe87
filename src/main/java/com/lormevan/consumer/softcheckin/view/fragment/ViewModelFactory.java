/*
 * Supplies SoftCheckInViewModel instances: SoftCheckInParentFragment wraps the shared INSTANCE,
 * and each invoke call constructs a new view model with no arguments.
 */
package com.lormevan.consumer.softcheckin.view.fragment;

import unnamed.ho7;
import unnamed.SoftCheckInViewModel;
import unnamed.zm7;

public final class ViewModelFactory extends ho7<SoftCheckInViewModel> implements zm7<SoftCheckInViewModel> {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(0);
    }

    @Override
    public final SoftCheckInViewModel invoke() {
        return new SoftCheckInViewModel();
    }
}
