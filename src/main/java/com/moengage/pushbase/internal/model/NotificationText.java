/*
 * Immutable holder for the title, message and summary text shown in a notification.
 */
package com.moengage.pushbase.internal.model;

public class NotificationText {

    public final String title;

    public final String message;

    public final String summary;

    public NotificationText(String title, String message, String summary) {
        this.title = title;
        this.message = message;
        this.summary = summary;
    }

    /**
     * JSON-style text for logs. Each field is wrapped in quotes as is, so a null field prints as
     * "null".
     */
    @Override public String toString() {
        return "{\n" +
                "\"title\": \"" + title + "\" ,\n" +
                " \"message\": \"" + message + "\" ,\n" +
                " \"summary\": \"" + summary + "\" ,\n" +
                "}";
    }
}
