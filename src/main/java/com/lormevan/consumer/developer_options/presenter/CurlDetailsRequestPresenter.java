/*
 * Shows the raw request text of one captured call when the presenter starts. An empty string is
 * used when the config or its request is missing.
 */
package com.lormevan.consumer.developer_options.presenter;

import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;

import unnamed.CurlDetailsView;

public class CurlDetailsRequestPresenter extends ICurlDetailsPresenter {

    public final CurlDetailsView view;
    /**
     * Not final, so the config can be replaced before start. start reads it only at that point.
     */
    public DevOptionsCurlsConfig config;

    public CurlDetailsRequestPresenter(
            CurlDetailsView view, DevOptionsCurlsConfig config) {
        this.view = view;
        this.config = config;
    }

    public final String getRequestText() {
        return (config == null || config.getRequest() == null) ? "" : config.getRequest();
    }

    @Override
    public void start() {
        super.start();
        view.showText(getRequestText());
    }
}
