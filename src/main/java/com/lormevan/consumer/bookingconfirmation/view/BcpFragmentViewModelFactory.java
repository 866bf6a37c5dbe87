/*
 * Zero-argument function that returns a new BcpFragmentViewModel on each invoke.
 * BookingConfirmationActivity wraps the shared INSTANCE in a ViewModelFactory to build its view
 * model.
 */
package com.lormevan.consumer.bookingconfirmation.view;

import com.lormevan.consumer.bookingconfirmation.viewmodel.BcpFragmentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BcpFragmentViewModelFactory extends Lambda<BcpFragmentViewModel> implements Function0<BcpFragmentViewModel> {

    public BcpFragmentViewModelFactory() {
        super(0);
    }

    public BcpFragmentViewModel invoke() {
        return new BcpFragmentViewModel();
    }


    public static final BcpFragmentViewModelFactory INSTANCE = new BcpFragmentViewModelFactory();
}
