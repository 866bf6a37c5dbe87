/*
 * Static helper that stores the given callback directly in the OptinView's presenter field.
 */
package unnamed;

import com.lormevan.consumer.ui.view.OptinView;

public final class OptinViewBinder {

    public static void setOptinCallback(final OptinView view, final StateChangeListener callback) {
        view.presenter = callback;
    }
}
