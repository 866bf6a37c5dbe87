/*
 * Stand-in for the Huawei AppGallery log SDK's LogAdaptor (no registry serves the SDK): where its log lines go.
 */
package com.huawei.appgallery.log;

public interface LogAdaptor {
    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
