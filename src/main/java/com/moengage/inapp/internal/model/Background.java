/*
 * Holds a background Color and a content string for a campaign.
 */
package com.moengage.inapp.internal.model;

/**
 * A Background represents the background of the In-App campaigns.
 */
public class Background {
    public final Color color;
    public final String content;

    public Background(Color color, String content) {
        this.color = color;
        this.content = content;
    }

    /**
     * Produces a JSON-looking string that nests the color's own toString under a Background key
     * and wraps content in double quotes; a null content prints as null inside those quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Background\":" + "{" +
                "\"color\":" + color +
                ", \"content\":\"" + content + "\"" +
                "}" +
                '}';
    }
}
