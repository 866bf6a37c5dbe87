/*
 * A ContinuationImpl that also reports a fixed arity through FunctionBase and renders itself as a
 * lambda when it has no completion.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for suspend lambdas that report a fixed arity.
 */
public abstract class LambdaContinuation extends ContinuationImpl implements FunctionBase<Object> {

    /**
     * The arity is set once at construction and returned unchanged by getArity.
     */
    private final int arity;

    @Override
    public int getArity() {
        return arity;
    }

    public LambdaContinuation(int arity, Continuation2<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    /**
     * Leaves the completion null, which makes toString use the lambda rendering.
     */
    public LambdaContinuation(int arity) {
        this(arity, null);
    }

    @Override
    public String toString() {
        String result;
        // Without a completion, the text comes from Reflection.renderLambdaToString. With a
        // completion, it comes from the inherited ContinuationImpl text.
        if(this.getCompletion() == null) {
            result = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(this)");
        }
        else {
            result = super.toString();
        }

        return result;
    }
}
