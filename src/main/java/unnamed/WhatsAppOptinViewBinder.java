package unnamed;

import com.lormevan.consumer.home.v2.view.WhatsAppOptinView;

public final class WhatsAppOptinViewBinder {

    public static void bindOptinListener(WhatsAppOptinView view,
                                         StateChangeListener listener) {

        // Sets the view's presenter field directly to the given listener.
        view.presenter = listener;
    }
}
