/*
 * Adapts a no-argument Kotlin function into an animator listener that runs it each time an
 * animation ends, as showDiscountThen uses it.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class DoneAnimatorListener extends AnimatorListenerAdapter {

    public final Function0<Unit> onDone;

    public DoneAnimatorListener(Function0<Unit> onDone) {
        this.onDone = onDone;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onDone.invoke();
    }
}
