package com.lormevan.consumer.core.ga.models;

/**
 * The custom dimensions a screen's tracker fills before sending an analytics event.
 */
public class CustomDimensionMap extends GaDimensionMap {
}
