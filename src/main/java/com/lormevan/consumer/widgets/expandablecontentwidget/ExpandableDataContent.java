package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

/**
 * Abstract Parcelable base for expandable content. It stores the "media_type" value, while getType
 * returns null unless a subclass overrides it.
 */
public abstract class ExpandableDataContent extends BaseModel implements Parcelable {

    @SerializedName("media_type")
    private final String contentType;

    public String getType() {
        return null;
    }

    /** The content type left at its default (null), as the Kotlin subclasses build it. */
    protected ExpandableDataContent() {
        this(null);
    }

    private ExpandableDataContent(String contentType) {
        this.contentType = contentType;
    }

    public ExpandableDataContent(String contentType, DefaultConstructorMarker marker) {
        this(contentType);
    }

    // A set bit 1 of mask replaces the content type with its default value.
    public ExpandableDataContent(String contentType, int mask, DefaultConstructorMarker marker) {
        // Mask 1 replaces the content type with null. Either path ends in the private constructor.
        this((mask & 1) != 0 ? null : contentType, null);
    }

    public final String getContentType() {
        return this.contentType;
    }
}
