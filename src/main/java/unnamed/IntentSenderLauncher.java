package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Launches an IntentSender and passes along the six extra arguments unchanged.
 */
public interface IntentSenderLauncher {
    void startIntentSender(IntentSender intentSender, int i, Intent intent, int i2,
                           int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException;
}
