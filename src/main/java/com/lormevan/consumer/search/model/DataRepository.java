package com.lormevan.consumer.search.model;

import androidx.lifecycle.LiveData;

import unnamed.Resource2;

/**
 * Where a list screen's data comes from: it is given the data it starts with and hands out the
 * loaded result.
 */
public interface DataRepository<T> {

    void setInitialData(T data);

    LiveData<Resource2<T>> getResponse();
}
