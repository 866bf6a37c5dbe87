/*
 * Sends transport events asynchronously: send returns at once and does its work on the executor.
 * There it looks up the backend named by the transport context and lets that backend transform the
 * payload. It then asks the scheduler to run a block that persists the event and notifies
 * statusNotifier. The callback learns the outcome through onError: an IllegalArgumentException for
 * an unregistered backend, the thrown exception if lookup, transform or scheduling fails, or null
 * once scheduling returns.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TransportEventSender implements TransportSender {

    /**
     * The logger is named after TransportLoggerSource rather than this class.
     */
    public static final Logger logger = Logger.getLogger(TransportLoggerSource.class.getName());

    public final TooltipItemListener statusNotifier;
    public final AnalyticsConfig2 eventStore;
    public final EventScheduler scheduler;

    public final Executor executor;
    public final ResourceLookup backends;

    public TransportEventSender(
            Executor executor,
            ResourceLookup backends,
            TooltipItemListener statusNotifier,
            AnalyticsConfig2 eventStore,
            EventScheduler scheduler) {
        this.executor = executor;
        this.backends = backends;
        this.statusNotifier = statusNotifier;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    @Override
    public void send(
            final TransportContext transportContext,
            TransportPayload payload,
            final ErrorCallback callback) {
        this.executor.execute(
                new Runnable() {

                    @Override
                    public void run() {
                        try {
                            TransportBackend backend =
                                    backends.lookup(transportContext.getBackendName());
                            // An unknown backend ends the task here, so nothing is transformed or
                            // scheduled. For an unregistered name, the warning reads "Transport
                            // backend '<name>' is not registered".
                            if (backend == null) {
                                String errorMessage =
                                        String.format(
                                                "Transport backend '%s' is not registered",
                                                transportContext.getBackendName());

                                TransportEventSender.logger.warning(errorMessage);
                                callback.onError(new IllegalArgumentException(errorMessage));
                                return;
                            }

                            // The transform runs on the executor thread before scheduling, so an
                            // exception it throws reaches the catch block and the callback.
                            final TransportPayload transformed = backend.transform(payload);
                            // persists the event and reports it while the scheduler runs the block
                            scheduler.schedule(
                                    () -> {
                                        eventStore.persist(transportContext, transformed);
                                        TransportEventSender.this.statusNotifier.onItemClick(
                                                transportContext, 1);
                                        return null;
                                    });

                            // Null signals success and is sent after schedule returns. Whether the
                            // persist block has run by then depends on the scheduler.
                            callback.onError(null);
                        } catch (Exception e) {
                            // The failure is logged with the exception message before being passed
                            // to the callback.
                            TransportEventSender.logger.warning(
                                    "Error scheduling event " + e.getMessage());

                            callback.onError(e);
                        }
                    }
                });
    }
}
