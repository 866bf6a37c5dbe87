/*
 * Exposes and changes a selected flag through a getter and a setter.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet;

public interface SelectionCta {
    boolean isSelect();
    void setSelect(boolean select);
}
