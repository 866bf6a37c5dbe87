package com.lormevan.consumer.search.core.request_model;

/**
 * The common type of the hotel search models, under which the app's Gson registers their
 * (de)serializer.
 */
public abstract class BaseHotelSearchModel {
}
