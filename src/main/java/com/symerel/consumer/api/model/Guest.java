package com.symerel.consumer.api.model;

import java.io.Serializable;

/**
 * The guest a booking is made for.
 */
public class Guest implements Serializable {

    public String name;

    public String phone;
}
