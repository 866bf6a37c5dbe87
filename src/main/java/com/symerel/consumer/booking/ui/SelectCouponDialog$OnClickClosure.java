/*
 * Wraps the dialog, the clicked view and the join point so the click-throttle aspect can run the
 * real click handling; run reads them back from state and calls SelectCouponDialog.onClickBody.
 */
package com.symerel.consumer.booking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectCouponDialog$OnClickClosure extends AroundClosure {
    public SelectCouponDialog$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] aState) {
        SelectCouponDialog.onClickBody((SelectCouponDialog) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
