package com.lormevan.consumer.bookingconfirmation.model.api;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base class of reason options, told apart by {@link #getType()}.
 */
public abstract class ReasonOptionItem implements Parcelable {

    protected ReasonOptionItem() {
    }

    /**
     * Subclasses pass null for this marker; it only routes to the no-arg constructor, so
     * outside code cannot build a bare instance.
     */
    public ReasonOptionItem(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns null here; each subclass returns the wire tag that the deserializer switches on.
     */
    public String getType() {
        return null;
    }
}
