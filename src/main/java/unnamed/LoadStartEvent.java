/*
 * Singleton no-argument function that starts the "search_page_1_load" trace and then its
 * "stage_api" stage, returning Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LoadStartEvent extends Lambda implements Function0 {

    public static final LoadStartEvent INSTANCE = new LoadStartEvent();

    public final void run() {
        PageLoadTracker.getInstance().startTrace("search_page_1_load");
        // StageApiLoadEvent ends this same stage under the same trace name.
        PageLoadTracker.getInstance().startStage("search_page_1_load", "stage_api");
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public LoadStartEvent() {
        super(0);
    }

}
