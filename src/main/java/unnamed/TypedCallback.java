/*
 * Specializes GenericCallback with FieldWriter fixed as its second type argument.
 */
package unnamed;

public interface TypedCallback<T> extends GenericCallback<T, FieldWriter> {
}
