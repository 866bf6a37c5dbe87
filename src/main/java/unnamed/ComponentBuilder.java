package unnamed;

/**
 * Contract whose build method returns a ComponentInstance.
 */
public interface ComponentBuilder {
  ComponentInstance build();
}
