package unnamed;

/**
 * A converter is consulted with supports before convert is called.
 */
public interface ValueConverter {

  /**
   * Returns true if this converter supports objects of the given type.
   *
   * @param value The type of the object to convert.
   * @return True if this converter supports the type.
   */
  boolean supports(Class<?> value);

  /**
   * Converts an object from one type to another.
   *
   * @param from The object to convert.
   * @return The converted object.
   */
  Object convert(Object from);
}
