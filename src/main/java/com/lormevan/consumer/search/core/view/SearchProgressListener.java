/*
 * Lets search code show progress with a state, or hide it.
 */
package com.lormevan.consumer.search.core.view;

public interface SearchProgressListener {
    void updateProgress(SearchProgressView.ProgressState progressState);

    void hideProgress();
}
