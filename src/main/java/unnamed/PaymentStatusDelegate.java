package unnamed;

import android.content.Intent;

/**
 * Lets the screen that hosts a payment hand on the intents and activity results that carry a
 * payment's outcome.
 */
public interface PaymentStatusDelegate {

    void handleNewIntent(Intent intent);

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
