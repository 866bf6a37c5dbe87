/*
 * Adapts a network observer for coupon configuration to a ContentConfListener: a successful result
 * goes through notifySuccess to onCouponConfLoaded, and any error is reported as onLoadFailed with
 * error type 2.
 */
package com.symerel.module.utility.interactor;

import com.symerel.consumer.config.bean.CouponConfBean;
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver;

class MyAccountInteractor$1 extends BaseObserver<CouponConfBean> {

    MyAccountInteractor.ContentConfListener listener;

    @Override
    public void onSuccess(CouponConfBean couponConfBean) {
        notifySuccess(couponConfBean);
    }

    public void notifySuccess(CouponConfBean couponConfBean) {
        this.listener.onCouponConfLoaded(couponConfBean);
    }

    @Override
    public void onError(Throwable e) {
        this.listener.onLoadFailed(2);
    }
}
