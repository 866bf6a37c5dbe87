/*
 * Wraps an AspectJ around-closure state array; run ignores its args, calls
 * CouponsActivity.onClick_aroundBody0 with slots 0 to 2 cast to activity, View and JoinPoint, and
 * returns null.
 */
package com.symerel.module.utility.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponsActivity$AjcClosure1 extends AroundClosure
{
    public CouponsActivity$AjcClosure1(Object[] state)
    {
        super(state);
    }
    
    @Override
    public Object run(Object[] args)
    {
        Object[] closureState = this.state;
        CouponsActivity.onClick_aroundBody0((CouponsActivity) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
