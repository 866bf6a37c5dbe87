/*
 * Immutable name/value pair with value-based equality.
 */
package unnamed;

import android.text.TextUtils;

public final class Header2 {
  public final String name;

  public final String value;

  public Header2(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public final String getName() {
    return name;
  }

  public final String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || Header2.class != other.getClass()) return false;
    Header2 that = (Header2) other;
    // TextUtils.equals compares null-safely, so two headers whose fields are both null are equal.
    return TextUtils.equals(name, that.name)
                && TextUtils.equals(value, that.value);
  }

  @Override
  public int hashCode() {
    // Unlike equals, this calls hashCode on both fields, so it needs name and value to be
    // non-null. The result is 31 × hash(name) + hash(value).
    int result = name.hashCode();
    result = 31 * result + value.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Header[name=" + name + ",value=" + value + "]" ;
  }
}
