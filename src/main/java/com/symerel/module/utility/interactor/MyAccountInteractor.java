/*
 * Declares the callback contract through which a coupon configuration load reports back: either
 * the loaded bean or a failure carrying an integer error type.
 */
package com.symerel.module.utility.interactor;

import com.lormevan.consumer.base.Interactor;
import com.symerel.consumer.config.bean.CouponConfBean;

public class MyAccountInteractor extends Interactor {

    public interface ContentConfListener {
        void onLoadFailed(int errorType);

        void onCouponConfLoaded(CouponConfBean couponConfBean);
    }

}
