package unnamed;

import java.lang.ref.WeakReference;

/** Plugin that passes a widget's load start and finish on to its presenter, held weakly. */
public class WidgetLoadPlugin extends BaseEventWidget implements LoadListener {
    private final WeakReference<LoadListener> listenerRef;

    public WidgetLoadPlugin(LoadListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onLoadStarted() {
        LoadListener listener = listenerRef.get();
        if (listener != null) {
            listener.onLoadStarted();
        }
    }

    @Override
    public void onLoadFinished() {
        LoadListener listener = listenerRef.get();
        if (listener != null) {
            listener.onLoadFinished();
        }
    }
}
