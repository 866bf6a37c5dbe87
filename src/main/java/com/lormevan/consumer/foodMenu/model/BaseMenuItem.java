/*
 * Abstract base for menu entries; each subclass supplies its view type.
 */
package com.lormevan.consumer.foodMenu.model;

public abstract class BaseMenuItem {
    public BaseMenuItem() {
    }

    abstract public int getViewType();
}
