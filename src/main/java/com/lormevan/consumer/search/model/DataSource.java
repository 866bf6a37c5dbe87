package com.lormevan.consumer.search.model;

import androidx.lifecycle.LiveData;

import unnamed.Resource2;

/**
 * Where a repository's data is loaded from: it is given the data it starts with and hands out
 * the loaded result.
 */
public interface DataSource<T> {
    void setInitialData(T data);

    LiveData<Resource2<T>> getData();
}
