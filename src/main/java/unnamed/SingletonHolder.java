/*
 * Exposes one shared SingleThreadExecutorFactory, created when the class loads, through a static
 * getter.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingleThreadExecutorFactory instance = new SingleThreadExecutorFactory();
    public static SingleThreadExecutorFactory getInstance() {
        return instance;
    }
}
