/*
 * Runs the given callback once the watched animation ends. The dialog uses it to finish after the
 * tick animation has played.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ReviewDoneAnimatorListener extends AnimatorListenerAdapter {
    private final Function0<Unit> onDone;

    public ReviewDoneAnimatorListener(Function0<Unit> onDone) {
        this.onDone = onDone;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        onDone.invoke();
    }
}
