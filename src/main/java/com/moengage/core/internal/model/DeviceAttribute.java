/*
 * A name and value pair of strings describing one device attribute.
 */
package com.moengage.core.internal.model;

public class DeviceAttribute {

  public String name;
  public String value;

  public DeviceAttribute(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public boolean equals(Object object) {
    // A null argument is never equal.
    if (object == null) return false;
    if (object instanceof DeviceAttribute) {
      DeviceAttribute attribute = (DeviceAttribute) object;
      // Equal only when both name and value match, compared on this object's fields.
      return name.equals(attribute.name) && value.equals(attribute.value);
    }
    return false;
  }

  @Override
  public String toString() {
    return "DeviceAttribute{" + "name='" + name + '\'' + ", value='" + value + '\'' + '}';
  }
}
