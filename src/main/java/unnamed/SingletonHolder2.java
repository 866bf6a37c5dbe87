/*
 * Holds one SingletonObject, created eagerly when this class initializes.
 */
package unnamed;

public final class SingletonHolder2 {
    public static final SingletonObject instance = new SingletonObject();

    public static SingletonObject getInstance() {
        return instance;
    }
}
