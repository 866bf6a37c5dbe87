/*
 * Holds one eagerly created SharedObject that every getInstance call returns.
 */
package unnamed;

public final class SharedObjectProvider {

    public static final SharedObject instance = new SharedObject();

    public static SharedObject getInstance() {
        return instance;
    }

}
