/*
 * Sends log messages to com.huawei.appgallery.log.LogAdaptor when that class is present and
 * silently drops them when it is not. The check runs once, when the shared INSTANCE is built, so
 * each log method is a flag test followed by a call on the adaptor held by LogAdaptorHolder.
 */
package unnamed;

import com.huawei.appgallery.log.LogAdaptor;

public class AppGalleryLogger {
    public static final AppGalleryLogger INSTANCE = new AppGalleryLogger();
    public boolean adaptorAvailable;

    public AppGalleryLogger() {
        try {
            // Class.forName throws ClassNotFoundException when the class is absent, and that
            // exception is the only thing that decides the flag.
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            this.adaptorAvailable = true;
        } catch (ClassNotFoundException unused) {
            this.adaptorAvailable = false;
        }
    }

    public void logError(String tag, String message) {
        if (this.adaptorAvailable) {
            ((LogAdaptor) LogAdaptorHolder.adaptor).e(tag, message);
        }
    }

    public void logException(String str, String str2, Throwable th) {
        if (this.adaptorAvailable) {
            ((LogAdaptor) LogAdaptorHolder.adaptor).e(str, str2, th);
        }
    }

    public void logInfo(String tag, String message) {
        if (this.adaptorAvailable) {
            ((LogAdaptor) LogAdaptorHolder.adaptor).i(tag, message);
        }
    }

    public void logWarning(String tag, String message) {
        if (this.adaptorAvailable) {
            ((LogAdaptor) LogAdaptorHolder.adaptor).w(tag, message);
        }
    }
}
