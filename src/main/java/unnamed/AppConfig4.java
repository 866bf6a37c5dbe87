/*
 * Single-method contract for handing an app configuration Bundle to an implementer, which returns
 * a boolean.
 */
package unnamed;

import android.os.Bundle;

public interface AppConfig4 {
    boolean consume(Bundle appConfigBundle);
}
