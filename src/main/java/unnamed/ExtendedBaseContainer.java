/*
 * Adds nothing to BaseContainer; it is a plain subclass with the default constructor.
 */
package unnamed;

public class ExtendedBaseContainer extends BaseContainer {}
