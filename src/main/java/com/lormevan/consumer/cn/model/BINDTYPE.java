/*
 * Two constants, holding the strings "0" and "1" that getType() returns.
 */
package com.lormevan.consumer.cn.model;

public enum BINDTYPE {
    ZERO("0"),
    ONE("1"),
    ;

    private final String type;

    BINDTYPE(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
