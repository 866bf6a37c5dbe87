package com.lormevan.consumer.oyocash.presenters;

import com.lormevan.consumer.base.BasePresenter;

import unnamed.ActionListener;
import unnamed.OyoCashView;

/**
 * This presenter is the ActionListener the details presenter calls on an action, and it opens the
 * FAQ.
 */
public class OyoCashPresenter extends BasePresenter implements ActionListener {

    public OyoCashView view;

    public OyoCashPresenter(OyoCashView view) {
        this.view = view;
    }

    @Override
    public void onAction() {
        view.showFaq();
    }

    @Override
    public void start() {
        super.start();
        view.loadDetails();
    }
}
