/*
 * Presenter base that joins BasePresenter's lifecycle with the DirectionsPresenter contract and
 * adds no members.
 */
package com.lormevan.consumer.booking.presenter;

import com.lormevan.consumer.base.BasePresenter;

import unnamed.DirectionsPresenter;

public abstract class BaseDirectionsPresenter extends BasePresenter implements DirectionsPresenter {
}
