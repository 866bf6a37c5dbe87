/*
 * Defines one method that builds a Screen from a Bundle of arguments.
 */
package unnamed;

import android.os.Bundle;

/**
 * Creates/constructs/instantiates screens.
 */
public interface ScreenFactory {
    Screen createScreen(Bundle arguments);
}
