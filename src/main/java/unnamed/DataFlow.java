package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * interface abstracting flow of data
 */
public interface DataFlow<T> {

    /**
     * Collect data by the collector
     * @param collector that processes data in the flow.
     */
    Object collect(FlowCollector<? super T> collector, Continuation2<? super Unit> continuation);
}
