/*
 * Abstract BasePresenter subtype that adds no members of its own.
 */
package com.lormevan.consumer.developer_options.presenter;

import com.lormevan.consumer.base.BasePresenter;

public abstract class ICurlDetailsPresenter extends BasePresenter {
}
