/*
 * Wraps an AspectJ around-closure state array; run ignores its args, calls
 * InviteActivity.onClick_aroundBody2 with slots 0 to 2 as activity, clicked View and JoinPoint,
 * and returns null.
 */
package com.symerel.module.utility.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteActivity$AjcClosure3 extends AroundClosure
{
    public InviteActivity$AjcClosure3(Object[] state)
    {
        super(state);
    }
    
    @Override
    public Object run(Object[] args)
    {
        Object[] closureState = this.state;
        InviteActivity.onClick_aroundBody2((InviteActivity) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
