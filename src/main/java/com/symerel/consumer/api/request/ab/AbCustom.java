package com.symerel.consumer.api.request.ab;

/**
 * Custom fields sent with an experiment's flag and tracking requests; each experiment's subclass
 * holds its own, and this base sends none.
 */
public class AbCustom {
}
