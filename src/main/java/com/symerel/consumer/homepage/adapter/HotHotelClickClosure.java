package com.symerel.consumer.homepage.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotHotelClickClosure extends AroundClosure {

    public HotHotelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        HotHotelAdapter.handleItemClick((HotHotelAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
