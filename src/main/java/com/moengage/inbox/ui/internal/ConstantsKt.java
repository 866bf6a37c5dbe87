/*
 * Shared constants: the log-tag prefix that classes prepend to their own names, a bundle key for
 * the filter, and the basic item view type.
 */
package com.moengage.inbox.ui.internal;

public final class ConstantsKt {

    public final static String MODULE_TAG = "InboxUi_1.0.01_";
    public final static String BUNDLE_EXTRA_FILTER = "filter";
    public final static int ITEM_TYPE_BASIC_INBOX = 1001;
}
