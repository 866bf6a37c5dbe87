package com.symerel.consumer.base;

/**
 * Marks the data a symerel screen or list item shows.
 */
public interface ViewModel {
}
