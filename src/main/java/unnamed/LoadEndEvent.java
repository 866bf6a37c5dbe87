/*
 * Singleton no-argument function that stops the "search_page_1_load" stage in the page load
 * tracker and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LoadEndEvent extends Lambda implements Function0 {

    public static final LoadEndEvent INSTANCE = new LoadEndEvent();

    public final void run() {
        PageLoadTracker.getInstance().stopStage("search_page_1_load");
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public LoadEndEvent() {
        // Arity 0 matches Function0.
        super(0);
    }

}
