/*
 * Abstraction over starting an IntentSender with a request code, fill-in intent, flag mask and
 * values, extra flags and options; failures surface as IntentSender.SendIntentException.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public interface IntentSenderLauncher {
    void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask,
                           int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;
}
