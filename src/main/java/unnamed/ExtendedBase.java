/*
 * A concrete subclass of StringPathUtils that adds nothing and inherits all of its behaviour
 * unchanged.
 */
package unnamed;

public class ExtendedBase extends StringPathUtils {}
