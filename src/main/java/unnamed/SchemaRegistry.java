/*
 * Holds two factories created once at class load: a lite one built directly and a full one loaded
 * by reflection. If the full class cannot be found or instantiated, loadFullSchema returns null,
 * so getFullSchema can return null.
 */
package unnamed;

public final class SchemaRegistry {

  public static final ObjectFactory FULL_FACTORY = loadFullSchema();
  public static final ObjectFactory LITE_FACTORY = new com.google.protobuf.NewInstanceSchemaLite();

  public static ObjectFactory getFullSchema() {
    return FULL_FACTORY;
  }

  public static ObjectFactory getLiteSchema() {
    return LITE_FACTORY;
  }

  public static ObjectFactory loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (ObjectFactory) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
