/*
 * Holds a rich notification's background color string, rejecting a null color when constructed so
 * the field is never null.
 */
package com.moengage.richnotification.models;

import androidx.core.util.Preconditions;

public class Style {

  public final String backgroundColor;

  public Style(String backgroundColor) {
    Preconditions.checkNotNull(backgroundColor, "backgroundColor");
    this.backgroundColor = backgroundColor;
  }

  public String getBackgroundColor() {
    return backgroundColor;
  }

}
