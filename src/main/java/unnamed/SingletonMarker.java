/*
 * A JsonElement2 with no state: every instance equals every other and all share the class's hash
 * code, so equals and hashCode agree.
 */
package unnamed;

public final class SingletonMarker extends JsonElement2 {

    public static final SingletonMarker INSTANCE = new SingletonMarker();

    @Deprecated
    public SingletonMarker() {}

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof SingletonMarker;
    }

    @Override
    public int hashCode() {
        return SingletonMarker.class.hashCode();
    }
}
