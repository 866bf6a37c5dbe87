package unnamed;

/**
 * A widget plugin that says whether its widget may be interacted with yet; state 1 means it may.
 */
public interface InteractionPlugin {

    int getInteractionState();
}
