/*
 * Starts the indexing client with the application context, unless AppFlags.useNewGuarantee is set,
 * in which case setup does nothing.
 */
package unnamed;

import com.lormevan.consumer.AppController;

@Deprecated
public class LegacyInitializer {

  public static void setup() {
    if (AppFlags.useNewGuarantee) {
      return;
    }
    BaseIndexingClient.getInstance(AppController.getInstance().getApplicationContext()).start();
  }
}
