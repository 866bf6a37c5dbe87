/*
 * Builds components that add a LibraryDependency to a set, either from a fixed name and version or
 * from a name plus a version pulled out of the Android Context. The Context is resolved from the
 * container only when the factory runs.
 */
package unnamed;

import android.content.Context;

public class LibraryComponents {
    public interface ValueExtractor<T> {
        String extract(T t);
    }

    public static Component<?> createLibraryComponent(String name, String version) {
        return Component.intoSet(LibraryDependency.create(name, version), LibraryDependency.class);
    }

    public static Component<?> createAndroidComponent(
            String name, ValueExtractor<Context> valueExtractor) {
        // Context is declared required so that container.get(Context.class) in the factory can
        // resolve it.
        return Component.intoSetBuilder(LibraryDependency.class)
                .add(Dependency.required(Context.class))
                .factory(container -> LibraryComponents.buildAndroidComponent(name, valueExtractor, container))
                .build();
    }

    public static LibraryDependency buildAndroidComponent(
            String name, ValueExtractor valueExtractor, ComponentRegistry container) {
        return LibraryDependency.create(name, valueExtractor.extract((Context) container.get(Context.class)));
    }
}
