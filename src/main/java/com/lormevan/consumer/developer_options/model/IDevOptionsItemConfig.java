/*
 * Common contract for developer-options list items: each reports one of the Types codes and
 * supplies the view model used to display it.
 */
package com.lormevan.consumer.developer_options.model;

import android.os.Parcelable;

import unnamed.DevOptionsItemVM;

public interface IDevOptionsItemConfig extends Parcelable {

    /**
     * As an interface field this is implicitly static and final. It is set once when the interface
     * is initialized and is shared by all items, not stamped per item.
     */
    long timestamp = System.currentTimeMillis();

    @Types
    int getType();

    DevOptionsItemVM getVM();

    @interface Types {

        int CURLS = 1;
        int LOGS = 2;
        int GA = 3;
        int API = 4;
    }
}
