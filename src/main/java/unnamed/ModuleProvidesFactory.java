/*
 * Provider that obtains a ValueHolder from its ValueModule on each get call. The static
 * provideValue method does the work and throws with a fixed message if the module returns null.
 */
package unnamed;

import javax.inject.Provider;

public final class ModuleProvidesFactory implements Provider {
    public final ValueModule module;

    public ModuleProvidesFactory(ValueModule module) {
        this.module = module;
    }

    @Override
    public ValueHolder<ModuleValue> get() {
        return provideValue(this.module);
    }

    public static ModuleProvidesFactory create(ValueModule valueModule) {
        return new ModuleProvidesFactory(valueModule);
    }

    public static ValueHolder<ModuleValue> provideValue(ValueModule valueModule) {
        return NullChecks.requireNonNullWithMessage(valueModule.provideValueHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
