/*
 * A zero-argument function that returns a new TermsAdapter on each invoke; its shared INSTANCE is
 * handed to the lazy adapter delegate in ViewTermsFragment.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class TermsAdapterFactory extends Lambda<TermsAdapter> implements Function0<TermsAdapter> {
    public static final TermsAdapterFactory INSTANCE = new TermsAdapterFactory();

    public TermsAdapterFactory() {
        // Passes the function's arity, zero, to Lambda.
        super(0);
    }

    @Override
    public final TermsAdapter invoke() {
        return new TermsAdapter();
    }
}
