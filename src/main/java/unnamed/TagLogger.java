/*
 * AppLogger implementation that keeps a tag and forwards each call to AppLogger.DefaultImpls,
 * passing itself so those default implementations can use it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TagLogger implements AppLogger {

    public String tag;

    public TagLogger(String tag) {
        // A null tag fails here, so the tag field is set only to a non-null value.
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
    }

    @Override
    public void i(String message, String tag) {
        AppLogger.DefaultImpls.i(this, message, tag);
    }

    @Override
    public void e(String message, String tag) {
        AppLogger.DefaultImpls.e(this, message, tag);
    }

    @Override
    public void logException(String message, String tag, Throwable throwable) {
        AppLogger.DefaultImpls.logException(this, message, tag, throwable);
    }
}
