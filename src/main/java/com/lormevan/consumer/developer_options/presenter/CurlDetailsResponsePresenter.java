/*
 * Shows the raw response text of one captured call in the view when the presenter starts.
 */
package com.lormevan.consumer.developer_options.presenter;

import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;

import unnamed.CurlDetailsView;

public class CurlDetailsResponsePresenter extends ICurlDetailsPresenter {

    public final CurlDetailsView view;
    public DevOptionsCurlsConfig config;

    public CurlDetailsResponsePresenter(CurlDetailsView view, DevOptionsCurlsConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public void start() {
        super.start();
        // Unlike the request presenter, this one needs config to be non-null. The response is
        // passed on as is, null included.
        view.showText(config.getResponse());
    }
}
