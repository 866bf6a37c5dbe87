package com.symerel.consumer.homepage.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotCityAdapter$1$AjcClosure1 extends AroundClosure {
	public HotCityAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		HotCityAdapter$1.onClickAdvice((HotCityAdapter$1)state[0],(View)state[1],(JoinPoint) state[2]);
		return null;
	}
}
