/*
 * Declares one method that turns a TypedItem3 into a describing string.
 */
package unnamed;

public interface ItemLabelProvider {
    String describe(TypedItem3 item);
}
