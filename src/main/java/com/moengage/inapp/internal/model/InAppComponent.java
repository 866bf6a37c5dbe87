package com.moengage.inapp.internal.model;

import com.moengage.inapp.internal.model.style.InAppStyle;

/**
 * An InAppComponent defines the data model.
 */
public class InAppComponent {
    public final String content;
    public final InAppStyle style;

    public InAppComponent(String content, InAppStyle style) {
        this.content = content;
        this.style = style;
    }

    @Override
    public String toString() {
        return "InAppComponent{" +
                "content='" + content + '\'' +
                ", style=" + style +
                '}';
    }
}
