/*
 * Animates between two ARGB colors by blending in linear light. Each color channel is decoded with
 * a 2.2 power curve, blended, and then re-encoded with the inverse curve. Alpha is blended
 * directly. The class holds no state, so the single INSTANCE can serve any number of animations.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator<Integer> {

    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer evaluate(float v, Integer startValue, Integer endValue) {
        // still works even when sign bit is used for alpha

        float startA = ((startValue >> 24) & 0x0000_00FF) / 255f;
        // Channels are scaled to 0..1 before the power is applied, so decoded values stay in 0..1
        // and, for v in 0..1, the blends below stay in that range too.
        float startR = (float) Math.pow(((startValue >> 16) & 0x0000_00FF) / 255f, 2.2);
        float startG = (float) Math.pow(((startValue >> 8) & 0x0000_00FF) / 255f, 2.2);
        float startB = (float) Math.pow((startValue & 0x0000_00FF) / 255f, 2.2);

        float endA = ((endValue >> 24) & 0x0000_00FF) / 255f;
        float endR = (float) Math.pow(((endValue >> 16) & 0x0000_00FF) / 255f, 2.2);
        float endG = (float) Math.pow(((endValue >> 8) & 0x0000_00FF) / 255f, 2.2);
        float endB = (float) Math.pow((endValue & 0x0000_00FF) / 255f, 2.2);

        // compute the interpolated color in linear space
        float linearA = startA + v * (endA - startA);
        float linearR = startR + v * (endR - startR);
        float linearG = startG + v * (endG - startG);
        float linearB = startB + v * (endB - startB);
        // alpha is interpolated linearly, the color channels are converted back to gamma
        int gammaA = Math.round(linearA * 255f);
        // Example: from opaque black to opaque white at v = 0.5, linear R is 0.5, and 0.5 to the
        // power 1/2.2 is about 0.73. Each channel comes out as 186 rather than the 128 of a plain
        // blend.
        int gammaR = Math.round(255 * (float) Math.pow(linearR, 1 / 2.2));
        int gammaG = Math.round(255 * (float) Math.pow(linearG, 1 / 2.2));
        int gammaB = Math.round(255 * (float) Math.pow(linearB, 1 / 2.2));

        // When alpha is above 127 the shift sets the sign bit, so the result is a negative
        // Integer, which is the usual packed ARGB form.
        return (gammaA << 24) | (gammaR << 16) | (gammaG << 8) | gammaB;
    }
}
