package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;


/**
 * ViewModel giving subclasses two child scopes of the ViewModel's own scope.
 */
public abstract class BaseViewModel extends AppViewModel {
    public static final Companion Companion = new Companion(null);
    public static final MainDispatcher ioDispatcher = CoroutineDispatchers.getDefaultScope();
    public static final WorkDispatcher defaultDispatcher = CoroutineDispatchers.getDefaultDispatcher();
    public final ComponentHolder defaultScope;
    public final ComponentHolder ioScope;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public BaseViewModel() {
        // Being children of the ViewModel scope, both are cancelled with it when the ViewModel is
        // cleared.
        this.ioScope = ScopeUtils.childScope(ViewModelScopes.scopeOf(this), ioDispatcher);
        this.defaultScope = ScopeUtils.childScope(ViewModelScopes.scopeOf(this), defaultDispatcher);
    }

    public final ComponentHolder getDefaultScope() {
        return this.defaultScope;
    }

    public final ComponentHolder getIoScope() {
        return this.ioScope;
    }
}
