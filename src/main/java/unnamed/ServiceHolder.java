/*
 * Holds one shared BackgroundExecutorFactory, created when the class loads.
 */
package unnamed;

public final class ServiceHolder {
   public static final BackgroundExecutorFactory instance = new BackgroundExecutorFactory();

   public static BackgroundExecutorFactory getInstance() {
      return instance;
   }
}
