/*
 * Parcelable base for login choices, each giving an integer type and an analytics label.
 */
package com.lormevan.consumer.core.auth.model;

import android.os.Parcelable;

public abstract class LoginOption implements Parcelable {
    public abstract int getType();

    public abstract String getLabelForAnalytics();

}
