package unnamed;

import java.lang.ref.WeakReference;

/**
 * Widget plugin that hands a widget view the listener of the presenter that built its config. The
 * listener is held weakly so a config kept by a list does not keep the screen alive.
 */
public class OffersPlugin extends BaseEventWidget {

    private final WeakReference<Object> listenerRef;

    public OffersPlugin(Object listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public WeakReference getCallbackReference() {
        return listenerRef;
    }

    public WeakReference getHostReference() {
        return listenerRef;
    }

    public WeakReference getHostRef() {
        return listenerRef;
    }

    public WeakReference getWidgetRef() {
        return listenerRef;
    }

    public WeakReference getWeakListener() {
        return listenerRef;
    }

    public WeakReference getPresenterRef() {
        return listenerRef;
    }
}
