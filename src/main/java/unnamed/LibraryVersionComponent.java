/*
 * Builds one version string from a set of library dependencies, each written as name/version, and
 * serves it through the LibraryVersion interface. component() registers create() as the factory;
 * create() gathers every LibraryDependency from the registry and pairs the fixed string with the
 * shared ListenerRegistry. getVersion() appends entries from that registry's listeners on each
 * call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements LibraryVersion {

    public final ListenerRegistry heartBeatInfo;
    public final String dependencyString;

    public LibraryVersionComponent(Set<LibraryDependency> set, ListenerRegistry heartBeatInfo) {
        this.dependencyString = buildDependencyString(set);
        this.heartBeatInfo = heartBeatInfo;
    }

    public static Component<LibraryVersion> component() {
        return Component.builder(LibraryVersion.class)
                .add(Dependency.setOf(LibraryDependency.class))
                .factory(registry -> create(registry))
                .build();
    }

    public static LibraryVersion create(ComponentRegistry componentRegistry) {
        Set<LibraryDependency> libraries = componentRegistry.getAll(LibraryDependency.class);
        ListenerRegistry heartBeatInfo = ListenerRegistry.getInstance();

        return new LibraryVersionComponent(libraries, heartBeatInfo);
    }

    /**
     * Example: entries a/1 and b/2 give "a/1 b/2". A space is added only when another entry
     * follows, so there is no trailing space, and an empty set gives an empty string; order
     * follows the set's iterator.
     */
    public static String buildDependencyString(Set<LibraryDependency> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryDependency> libraries = set.iterator();

        while (libraries.hasNext()) {
            LibraryDependency p = libraries.next();
            sb.append(p.getLibraryName());
            sb.append('/');
            sb.append(p.getVersion());
            if (libraries.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getVersion() {
        // Without this check an empty listener set would leave a trailing space after the fixed
        // string.
        if (heartBeatInfo.getListeners().isEmpty()) {
            return dependencyString;
        }
        return dependencyString + ' ' + buildDependencyString(heartBeatInfo.getListeners());
    }

}
