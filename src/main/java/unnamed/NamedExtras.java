/*
 * Exposes a name together with an opaque byte payload of extras.
 */
package unnamed;

public interface NamedExtras {

    String getName();
    byte[] getExtras();

}
