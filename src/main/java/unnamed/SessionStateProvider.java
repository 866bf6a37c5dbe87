/*
 * Builds a new SessionState around the inner provider's store on every get(), with nothing cached.
 */
package unnamed;

public final class SessionStateProvider implements Provider2 {
    public final Provider2<SessionStore> provider;

    public SessionStateProvider(Provider2<SessionStore> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new SessionState(this.provider.get());
    }
}
