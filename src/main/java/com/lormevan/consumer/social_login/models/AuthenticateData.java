/*
 * Abstract base for authentication payloads; subclasses report a fixed integer type code.
 */
package com.lormevan.consumer.social_login.models;

public abstract class AuthenticateData extends SocialLoginResponseModel {

    public abstract int getType();
}
