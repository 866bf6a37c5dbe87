package com.symerel.consumer.api.request.ab;

/**
 * The one-key login experiment's fields: how long the login took, in milliseconds.
 */
public class AbCustomOneKeyLoginTime extends AbCustom {

    private Long loginTime;

    public AbCustomOneKeyLoginTime(Long loginTime) {
        this.loginTime = loginTime;
    }
}
