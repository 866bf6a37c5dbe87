/*
 * Creator whose shared INSTANCE builds a new OyoCoinViewModel on each invoke call; OyoCoinFragment
 * wraps it in a BaseViewModelFactory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OyoCoinViewModelFactory extends Lambda<OyoCoinViewModel> implements Function0<OyoCoinViewModel> {
    public static final OyoCoinViewModelFactory INSTANCE = new OyoCoinViewModelFactory();

    public OyoCoinViewModelFactory() {
        super(0);
    }

    @Override
    public final OyoCoinViewModel invoke() {
        return new OyoCoinViewModel();
    }
}
