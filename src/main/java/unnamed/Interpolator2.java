/*
 * Holds a fixed value. interpolate loads its arguments into a shared Evaluator and passes what set
 * returns to evaluate, which here ignores it and returns the stored value; subclasses can override
 * evaluate to compute from the arguments.
 */
package unnamed;

public class Interpolator2<T> {

    /**
     * The same Evaluator is refilled on every interpolate call rather than created anew.
     */
    public final Evaluator<T> evaluator = new Evaluator<>();
    public T value = null;
    public Transformer<?, ?> transformer;

    public Interpolator2(T value){
        this.value = value;
    }

    public T evaluate(Evaluator<T> evaluator) {
        return value;
    }

    public final T interpolate(float normalisedExp, float translationDistance, T start, T end, float x,
                        float y, float alpha) {
        return evaluate(evaluator.set(normalisedExp, translationDistance, start, end, x, y,
                alpha));
    }

    public final void setTransformer(Transformer<?, ?> transformer) {
        this.transformer = transformer;
    }
}
