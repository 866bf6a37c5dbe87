/*
 * Supplies a ProvidedComponent from ProvidedComponentModule and throws with the given message if
 * that returns null. The get method delegates to the static provide. The create method returns the
 * one factory instance kept by the nested holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullProviderFactory implements ResultListener3<ProvidedComponent> {
    public static NonNullProviderFactory create() {
        return InstanceHolder.getInstance();
    }
    public static ProvidedComponent provide() {
        ProvidedComponent provided = ProvidedComponentModule.provide();
        Intrinsics.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public ProvidedComponent get() { return provide();}
    public static final class InstanceHolder {
        public static final NonNullProviderFactory INSTANCE = new NonNullProviderFactory();
        public static NonNullProviderFactory getInstance() { return INSTANCE; }
    }
}
