/*
 * Immutable title, message and summary text of a notification. toString writes them as JSON-style
 * text for logging, and a null field prints as the word null inside quotes.
 */
package com.moengage.pushbase.model;

public class NotificationText {

    public final String title;
    public final String message;
    public final String summary;

    public NotificationText(String title, String message, String summary) {
        this.title = title;
        this.message = message;
        this.summary = summary;
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"title\": \"" + title + "\" ,\n" +
                " \"message\": \"" + message + "\" ,\n" +
                " \"summary\": \"" + summary + "\" ,\n" +
                "}";
    }
}
