package com.lormevan.consumer.api.model;

/**
 * To be used to list any collection which can be sorted by it's key. Be aware of the definition
 * of KEY however
 */
public interface ComparableModel {
    /**
     * This key will be used to sort the models by name. Specifying a key is necessary to perform
     * indexOfKey search as well
     *
     * @return A key which will be used for sorting purposes
     */
    String getKey();
}
