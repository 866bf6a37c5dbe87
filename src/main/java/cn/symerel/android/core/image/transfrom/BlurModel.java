package cn.symerel.android.core.image.transfrom;

/**
 * A blur applied to a loaded image: its radius and the down-sampling done before blurring.
 */
public class BlurModel {
    private final int radius;
    private final int sampling;

    public BlurModel(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    public int getRadius() {
        return radius;
    }

    public int getSampling() {
        return sampling;
    }
}
