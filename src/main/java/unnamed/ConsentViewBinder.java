package unnamed;

import com.lormevan.consumer.ui.view.ConsentCustomView;

public final class ConsentViewBinder {

    /**
     * Assigns the presenter field directly; nothing in this method redraws the view.
     */
    public static void bindConsentState(final ConsentCustomView view, final ConsentPresenter state) {
        view.presenter = state;
    }
}
