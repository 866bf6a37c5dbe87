/*
 * Stand-in for Matisse's MimeType (the library is not served): the image kinds a picker item can be, each with
 * its MIME type.
 */
package com.zhihu.matisse;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
