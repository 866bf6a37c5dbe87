/*
 * Presents the up-sell widget: setConfig hands the config's title and items to the view. A tap on
 * an image or an action is logged with the config's id, title and type before the tapped action
 * URL is opened with the widget key.
 */
package com.lormevan.consumer.home.v2.presenters;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;
import com.lormevan.consumer.home.v2.model.configs.UpSellData;

import unnamed.ActionHandler2;
import unnamed.HomePageTracker;
import unnamed.WidgetConfigMapper;
import unnamed.UpSellLifecycleView;
import unnamed.UpSellView;

public class UpSellPresenter extends BasePresenter implements UpSellLifecycleView {
    public final HomePageTracker logger;
    public final ActionHandler2 navigator;
    public final UpSellView view;

    public UpSellConfig config;


    public UpSellPresenter(ActionHandler2 mNavigator, HomePageTracker mLogger, UpSellView mView) {
        this.navigator = mNavigator;
        this.logger = mLogger;
        this.view = mView;
    }

    @Override
    public void onImageClicked(int position, String action) {
        // Reads config without a null check, so setConfig must have run before any click.
        logger.postWidgetClickedWithType(config.getId(), position, config.getTitle(), config.getType(), "Image clicked");
        navigator.openUrl(action, WidgetConfigMapper.widgetKey(config));
    }

    public void setConfig(UpSellConfig config) {
        if (this.config == null || !this.config.equals(config)) {
            this.config = config;

        } else {
            return;
        }
        // The config is stored even when its data is null; in that case the view is left as it
        // was.
        UpSellData data = config.getData();
        if (data == null) {
            return;
        }
        view.setTitleText(config.getTitle());
        view.setItems(data.getItems());
    }

    @Override
    public void onActionClicked(int position, String action) {
        logger.postWidgetClickedWithType(config.getId(), position, config.getTitle(), config.getType(), "Action clicked");
        navigator.openUrl(action, WidgetConfigMapper.widgetKey(config));
    }
}
