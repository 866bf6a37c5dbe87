/*
 * Forwards actions to a SimpleCallback: start fires its secondary action once, and each onAction,
 * such as one forwarded by OyoCashDetailsPresenter through cashView, fires the primary action.
 */
package com.lormevan.consumer.oyocash.presenters;

import com.lormevan.consumer.base.BasePresenter;

import unnamed.ActionListener;
import unnamed.SimpleCallback;

public class OyoCashPresenter extends BasePresenter implements ActionListener {

    public SimpleCallback view;

    public OyoCashPresenter(SimpleCallback view) {
        this.view = view;
    }

    @Override
    public void onAction() {
        view.onPrimaryAction();
    }

    @Override
    public void start() {
        super.start();
        view.onSecondaryAction();
    }
}
