/*
 * An abstract class with no members, marked deprecated, usable only as a base type.
 */
package unnamed;

@Deprecated
public abstract class DeprecatedBase {

}
