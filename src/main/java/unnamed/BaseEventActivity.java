package unnamed;

/**
 * Base of the analytics event payload; it carries no members of its own.
 */
public abstract class BaseEventActivity {
}
