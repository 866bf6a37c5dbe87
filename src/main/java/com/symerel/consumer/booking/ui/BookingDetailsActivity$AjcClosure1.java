/*
 * AspectJ around-closure for BookingDetailsActivity clicks: run ignores its argument, unpacks
 * activity, clicked View and JoinPoint from state slots 0 to 2, calls onClick_aroundBody0 and
 * returns null.
 */
package com.symerel.consumer.booking.ui;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BookingDetailsActivity$AjcClosure1 extends AroundClosure {
    public BookingDetailsActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        BookingDetailsActivity.onClick_aroundBody0((BookingDetailsActivity)target, (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
