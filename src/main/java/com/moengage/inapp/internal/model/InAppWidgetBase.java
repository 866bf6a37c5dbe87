package com.moengage.inapp.internal.model;

public class InAppWidgetBase {
    public final int id;

    public InAppWidgetBase(int id) {
        this.id = id;
    }
}
