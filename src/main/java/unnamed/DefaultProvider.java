/*
 * Supplies the default AppDependencies from AppModule's companion, checked by
 * NullChecks.requireNonNullProvided.
 */
package unnamed;

public final class DefaultProvider implements Callback2 {
    public static AppDependencies getDefault() {
        AppDependencies dependencies = AppModule.Companion.getDependencies();
        return NullChecks.requireNonNullProvided(dependencies);
    }
}
