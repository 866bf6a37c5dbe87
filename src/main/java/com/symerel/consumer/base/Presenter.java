package com.symerel.consumer.base;

/**
 * Marks a symerel screen's presenter.
 */
public interface Presenter {
}
