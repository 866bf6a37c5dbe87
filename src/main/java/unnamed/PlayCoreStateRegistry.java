package unnamed;

import androidx.core.util.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * A registry for listening to state changes that are delivered via broadcast intents.
 *
 * @param <StateT> The type of the state this registry keeps track of.
 */
public abstract class PlayCoreStateRegistry<StateT> {
    // Internal components
    public final IntentFilter intentFilter;
    public final Context context;
    public final PlayLogger logger;
    // Intent listeners registered through this registry
    public final Set<StateConsumer<StateT>> listeners = new HashSet<>();
    // Intent broadcast receiver that routes the received intents to this registry
    public StateBroadcastReceiver receiver = null;
    public volatile boolean forceListening = false;

    /**
     * Constructs a new registry for the given logger and supported intent actions.
     *
     * @param logger             logger used for registry calls
     * @param actions            intent actions supported by this registry
     * @param applicationContext context to use for (un)registering the
     *                           matching broadcast receivers
     */
    public PlayCoreStateRegistry(PlayLogger logger, IntentFilter actions,
                                 Context applicationContext) {
        this.logger = logger;
        this.intentFilter = actions;
        this.context = AppContexts.from(applicationContext);
    }

    /**
     * Called when a state intent is received.
     */
    public abstract void onReceive(Context context, Intent intent);

    /**
     * Registers the given listener with this registry.
     *
     * @param listener to be registered
     */
    public final synchronized void registerListener(StateConsumer<StateT> listener) {
        logger.debug("registerListener");
        Preconditions.checkNotNull(listener, "Registered Play Core listener should not be null.");
        listeners.add(listener);
        updateReceiverState();
    }

    /**
     * Notifies registered listeners of the given state.
     */
    public final synchronized void notifyListeners(StateT state) {
        // Iterates over a copy so a listener can register or unregister during accept without a
        // ConcurrentModificationException.
        for (StateConsumer<StateT> listener : new HashSet<>(listeners)) {
            listener.accept(state);
        }
    }

    /**
     * Sets whether listening should be enforced, even when there are no registered listeners.
     *
     * @param listen if <code>true</code> the registry will enforce listening for updates
     */
    public final synchronized void setForceListening(boolean listen) {
        // Forcing keeps the receiver registered even when there are no listeners.
        forceListening = listen;
        updateReceiverState();
    }

    /**
     * Unregisters the given listener from this registry.
     *
     * @param listener to be unregistered
     */
    public final synchronized void unregisterListener(StateConsumer<StateT> listener) {
        logger.debug("unregisterListener");
        Preconditions.checkNotNull(listener, "Unregistered Play Core listener should not be null.");
        listeners.remove(listener);
        updateReceiverState();
    }

    public final synchronized boolean isRegistered() {
        return receiver != null;
    }

    /**
     * Must be called while holding the registry lock, as every caller here does. At most one
     * receiver is ever registered.
     */
    public final void updateReceiverState() {
        // Register a receiver if there are listeners or listening is forced and none is registered yet.
        if ((forceListening || !listeners.isEmpty()) && receiver == null) {
            receiver = new StateBroadcastReceiver(this);
            context.registerReceiver(receiver, intentFilter);
        }
        // If there are no listeners and we don't require updates anymore, unregister.
        if (!forceListening && listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
