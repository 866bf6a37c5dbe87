/*
 * Abstract parcelable base for the entries in a column widget's content list, holding the type
 * string read from the "type" JSON field. ColumnWidgetView dispatches each entry by the value
 * getType returns and casts it to the matching subclass.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public abstract class ColumnContentData implements Parcelable {
  @SerializedName("type")
  private final String contentType;

  public String getType() {
    return null;
  }

  /**
   * @return type string
   */
  public final String getContentType() {
    return contentType;
  }

  /** The content type left at its default (null), as the Kotlin subclasses build it. */
  protected ColumnContentData() {
    this(null);
  }

  private ColumnContentData(String partContentType) {
    contentType = partContentType;
  }

  public ColumnContentData(String contentType, int ignored, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 of the mask replaces the given type with null, so a mask of 1 yields a null
    // contentType whatever string was passed.
    this((ignored & 1) != 0 ? null : contentType, null);
  }

  public ColumnContentData(String contentType, DefaultConstructorMarker defaultConstructorMarker) {
    this(contentType);
  }
}
