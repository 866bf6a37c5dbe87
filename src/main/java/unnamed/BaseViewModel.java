/*
 * Gives view models two extra coroutine scopes built from the view model scope's context, one
 * using ioDispatcher and one using defaultDispatcher. Both dispatchers are static and are read
 * once, when the class is first loaded.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.MainCoroutineDispatcher;


public abstract class BaseViewModel extends AppViewModel {
    public static final Companion Companion = new Companion(null);
    public static final MainCoroutineDispatcher ioDispatcher = CoroutineDispatchers.getDefaultScope();
    public static final CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.getDefaultDispatcher();
    public final CoroutineScope defaultScope;
    public final CoroutineScope ioScope;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public BaseViewModel() {
        // Adding a dispatcher to a context replaces only the dispatcher element. Each scope
        // therefore keeps every other element of the view model scope's context, such as its Job
        // if there is one, and runs on its own dispatcher.
        this.ioScope = CoroutineScopeKt.CoroutineScope(getViewModelScope().getCoroutineContext().plus(ioDispatcher));
        this.defaultScope = CoroutineScopeKt.CoroutineScope(getViewModelScope().getCoroutineContext().plus(defaultDispatcher));
    }

    public final CoroutineScope getDefaultScope() {
        return this.defaultScope;
    }

    public final CoroutineScope getIoScope() {
        return this.ioScope;
    }
}
