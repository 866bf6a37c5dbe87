package com.symerel.consumer.api.request.ab;

/**
 * The login-city experiment's fields: whether the user is signed in.
 */
public class AbHomeLoginCity extends AbCustom {

    private boolean login;

    public void setLogin(boolean login) {
        this.login = login;
    }
}
