/*
 * AspectJ around-closure that holds the dialog, the clicked view and the join point in its state
 * array, and passes them to HomeAdBannerDialog.handleBannerClick when run, returning null.
 */
package com.symerel.consumer.homepage.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeAdBannerDialog$AjcClosure1 extends AroundClosure {
    public HomeAdBannerDialog$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        HomeAdBannerDialog.handleBannerClick((HomeAdBannerDialog)objArr2[0], (View)objArr2[1], (JoinPoint)objArr2[2]);
        return null;
    }
}
