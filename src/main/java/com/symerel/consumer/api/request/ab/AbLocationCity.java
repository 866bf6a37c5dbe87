package com.symerel.consumer.api.request.ab;

/**
 * The location-city experiment's fields; it sends none of its own.
 */
public class AbLocationCity extends AbCustom {

}
