/*
 * AspectJ around-closure for BookingDoneDetailActivity clicks: run ignores its argument, casts
 * state slots 0, 1 and 2 to activity, View and JoinPoint, invokes onClick_aroundBody0 and returns
 * null.
 */
package com.symerel.consumer.booking.ui;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BookingDoneDetailActivity$AjcClosure1 extends AroundClosure {
    public BookingDoneDetailActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        BookingDoneDetailActivity.onClick_aroundBody0((BookingDoneDetailActivity)target, (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
