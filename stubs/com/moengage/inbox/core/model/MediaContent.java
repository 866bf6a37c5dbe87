/*
 * Stand-in for the MoEngage inbox's MediaContent (the tree holds other inbox parts, not this): a message's image.
 */
package com.moengage.inbox.core.model;

import com.moengage.inbox.core.model.enums.MediaType;

public class MediaContent {
    private final MediaType mediaType;
    private final String url;

    public MediaContent(MediaType mediaType, String url) {
        this.mediaType = mediaType;
        this.url = url;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getUrl() {
        return url;
    }
}
