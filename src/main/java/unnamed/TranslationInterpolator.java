package unnamed;

import android.view.animation.Interpolator;

/** Eases a translation out: fast at the start, settling gently at the end. */
public class TranslationInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float remaining = 1f - input;
        return 1f - remaining * remaining * remaining;
    }
}
