/*
 * Stand-in for the MoEngage SDK's Attribute (outside code that the tree holds only in part): a named
 * attribute value and whether it belongs to the user or the device.
 */
package com.moengage.core.internal.model;

public class Attribute {

    private final String name;
    private final Object value;
    private final AttributeType attributeType;

    public Attribute(String name, Object value, AttributeType attributeType) {
        this.name = name;
        this.value = value;
        this.attributeType = attributeType;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public AttributeType getAttributeType() {
        return attributeType;
    }
}
