/*
 * AspectJ around-closure for BookingFillInActivity clicks: when advice proceeds, run reads
 * activity, View and JoinPoint from state slots 0 to 2, calls onClick_aroundBody0 and returns
 * null.
 */
package com.symerel.consumer.booking.ui;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BookingFillInActivity$AjcClosure1 extends AroundClosure {
    public BookingFillInActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        BookingFillInActivity.onClick_aroundBody0((BookingFillInActivity)target, (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
