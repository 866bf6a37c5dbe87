/*
 * Creates named scopes that carry an optional JSON payload, with equality and hashing over both
 * the name and the payload.
 */
package unnamed;

import org.json.JSONObject;

public final class ScopeFactory {
  /** Creates a scope with the given name and no additional metadata. */
  static public Scope create(String scopeName) {
    return new DefaultScope(scopeName);
  }

  public static final class DefaultScope implements Scope {
    public final String name;
    public final JSONObject data;

    public DefaultScope(String name) {
      this(name, null);
    }

    public DefaultScope(String name, JSONObject data) {
      // The name is required, while data may be null, as it is for the one-argument constructor
      // and create().
      if (name == null) {
        throw new IllegalArgumentException("Scope must have a name");
      }

      this.name = name;
      this.data = data;
    }

    @Override
    public JSONObject getData() {
      return data;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Comparing exact classes means only another DefaultScope can be equal.
      if (o == null || DefaultScope.class != o.getClass()) {
        return false;
      }
      DefaultScope that = (DefaultScope) o;
      if (name == null ? that.name != null : !name.equals(that.name)) {
        return false;
      }
      if (data == null ? that.data != null : !data.equals(that.data)) {
        return false;
      }
      return true;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public int hashCode() {
      // Null-safe hashing that follows equals, so two scopes with equal names and equal data hash
      // alike.
      int result = 31 + (name == null ? 0 : name.hashCode());
      result = 31 * result + (data == null ? 0 : data.hashCode());
      return result;
    }
  }
}
