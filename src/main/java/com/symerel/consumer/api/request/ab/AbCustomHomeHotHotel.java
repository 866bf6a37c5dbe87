package com.symerel.consumer.api.request.ab;

/**
 * The hot hotel experiment's fields; it sends none of its own.
 */
public class AbCustomHomeHotHotel extends AbCustom {

}
