/*
 * Animator update listener that copies each animated int into the button's cornerRadius and
 * redraws the button.
 */
package com.lormevan.hotel.loginmodule.widget;

import android.animation.ValueAnimator;

class AnimationButton$3 implements ValueAnimator.AnimatorUpdateListener {
	AnimationButton button;

	@Override
	public void onAnimationUpdate(ValueAnimator anim) {
		button.cornerRadius = (int) anim.getAnimatedValue();
		button.invalidate();
	}
}
