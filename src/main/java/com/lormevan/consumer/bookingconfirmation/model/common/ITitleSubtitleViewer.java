/*
 * Read access to three display strings: title, subtitle and info text.
 */
package com.lormevan.consumer.bookingconfirmation.model.common;

public interface ITitleSubtitleViewer {

    String getTitleText();

    String getSubtitleText();

    String getInfoText();
}
