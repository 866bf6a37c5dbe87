package com.lormevan.hotels.widgets;

/**
 * Told how many stars the user picked on an animated star bar.
 */
public interface OnAnimStarChangeListener {
    void onStarChange(int starCount);
}
