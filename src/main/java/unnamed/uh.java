/*
 * Immutable value holding a clientType and an androidClientInfo, with a builder, value-based
 * equals and hashCode, and a ClientInfo{...} string form.
 */
package unnamed;

public final class uh extends nh0 {
  public final nh0.b a;

  public final w6 b;

  public uh(nh0.b clientType, w6 androidClientInfo) {
    this.a = clientType;
    this.b = androidClientInfo;
  }

  @Override
  public nh0.b c() {
    return a;
  }

  @Override
  public w6 b() {
    return b;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + a + ", "
        + "androidClientInfo=" + b
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof nh0) {
      // Any nh0 compares equal when both accessors return equal values, with null matching null.
      nh0 that = (nh0) o;
      return (this.a == null ? that.c() == null : this.a.equals(that.c()))
           && (this.b == null ? that.b() == null : this.b.equals(that.b()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Ints wrap on overflow; with both fields null the result is 1000003 * 1000003 = -721379959.
    h$ *= 1000003;
    h$ ^= this.a == null ? 0 : this.a.hashCode();
    h$ *= 1000003;
    h$ ^= this.b == null ? 0 : this.b.hashCode();
    return h$;
  }

  /**
   * The builder setters return this for chaining, and a() builds with whatever was set, including
   * nulls.
   */
  public static final class b extends nh0.a {

    public nh0.b a;

    public w6 b;

    @Override
    public nh0.a c(nh0.b clientType) {
      this.a = clientType;
      return this;
    }

    @Override
    public nh0.a b(w6 androidClientInfo) {
      this.b = androidClientInfo;
      return this;
    }

    @Override
    public nh0 a() {
      return new uh(
          this.a,
          this.b);
    }

  }

}
