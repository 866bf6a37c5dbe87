package com.lormevan.consumer.api.model;

/**
 * One entry of a room category's rate list, as the server sends it; nothing reads its fields yet.
 */
public class RateStrategy {
}
