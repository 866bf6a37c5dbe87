package com.lormevan.consumer.api.model;

/**
 * To be used to list any collection which can be modelled into ComparableModel
 */
public interface ComparableItem<T> extends ComparableModel {
    /**
     * The wrapped object that the key and sort order describe.
     */
    T getData();
}
