package unnamed;

/**
 * Hands widgets the listener that receives their keyed events.
 */
public interface ItemEventListenerProvider {
    ValueCallback2 getRenderState();
}
