/*
 * Shared no-argument function that builds a fresh LockRewardsViewModel each time it is invoked.
 * LockRewardsFragment passes INSTANCE to its view model factory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RewardsViewModelInitializer extends Lambda<LockRewardsViewModel> implements Function0<LockRewardsViewModel> {

    public static final RewardsViewModelInitializer INSTANCE = new RewardsViewModelInitializer();

    public RewardsViewModelInitializer() {
        super(0);
    }

    @Override
    public final LockRewardsViewModel invoke() {
        return new LockRewardsViewModel();
    }
}
