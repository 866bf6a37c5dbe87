/*
 * Zero-argument Kotlin function object whose invoke builds a new SoftCheckInViewModel;
 * SoftCheckInFragment passes the shared INSTANCE to the view model factory it uses.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelInitializer extends Lambda<SoftCheckInViewModel> implements Function0<SoftCheckInViewModel> {
    public static final DefaultViewModelInitializer INSTANCE = new DefaultViewModelInitializer();

    public DefaultViewModelInitializer() {
        super(0);
    }

    @Override
    public final SoftCheckInViewModel invoke() {
        return new SoftCheckInViewModel();
    }
}
