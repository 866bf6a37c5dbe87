/*
 * Gives an object a string id; both sticky configs derive theirs from getId.
 */
package com.lormevan.consumer.hotel_v2.model.common;

public interface Anchorable {
    String getStringId();
}
