/*
 * Stateless final class whose only member is one shared INSTANCE.
 */
package unnamed;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
