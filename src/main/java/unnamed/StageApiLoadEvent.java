/*
 * Singleton no-argument function that ends the "stage_api" stage of the "search_page_1_load"
 * trace, the stage LoadStartEvent starts.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StageApiLoadEvent extends Lambda implements Function0 {

    public static final StageApiLoadEvent INSTANCE = new StageApiLoadEvent();

    public final void run() {
        PageLoadTracker.getInstance().endStage("search_page_1_load", "stage_api");
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public StageApiLoadEvent() {
        // Arity 0 matches Function0.
        super(0);
    }
}
