/*
 * Abstract parcelable account-link request; each subclass reports its fixed link type.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcelable;

import unnamed.LinkAccountType;

public abstract class LinkAccountRequest implements Parcelable {

    public abstract LinkAccountType getType();
}
