package cn.symerel.android.core.ui.track;

/**
 * Reports one kind of UiEvent to analytics. UiTrackerManager keys a tracker by the event class it
 * names, and hands each such event to a fresh instance of it.
 */
public interface UiTracker<E> {

    Class getUiEventClass();

    void trackUiEvent(E event);
}
