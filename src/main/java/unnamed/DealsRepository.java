package unnamed;

/**
 * The search screen's deals source as its presenter is handed it; the presenter reads nothing from
 * it yet, and the screen's component provides none.
 */
public interface DealsRepository {
}
