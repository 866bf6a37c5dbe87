/*
 * Tracks a started or stopped flag for a lifecycle component: start clears it and stop sets it.
 * Pause and resume do nothing unless a subclass overrides them.
 */
package com.lormevan.consumer.base;

import unnamed.LifecycleComponent;

public abstract class  BasePresenter implements LifecycleComponent {

    public boolean stopped;

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void start() {
        stopped = false;
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
