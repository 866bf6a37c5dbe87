/*
 * Wraps an AspectJ around-closure state array; run ignores its args and calls
 * EditDetailActivity.onClick_aroundBody0 with slot 0 as the activity, slot 1 as the View and slot
 * 2 as the JoinPoint, returning null.
 */
package com.symerel.module.utility.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditDetailActivity$AjcClosure1 extends AroundClosure
{
    public EditDetailActivity$AjcClosure1(Object[] state)
    {
        super(state);
    }
    
    @Override
    public Object run(Object[] args)
    {
        Object[] closureState = this.state;
        EditDetailActivity.onClick_aroundBody0((EditDetailActivity) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
