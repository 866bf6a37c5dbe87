package unnamed;

import com.lormevan.consumer.home.v2.view.WhatsAppOptinView;

public final class WhatsAppOptinViewBinder {

    public static void bindOptinListener(WhatsAppOptinView view,
                                         StateChangeListener listener) {

        // Sets the view's state change listener field directly to the given listener.
        view.stateChangeListener = listener;
    }
}
