/*
 * Declares the menu presenter's operations and the callback through which a chosen menu's CTA
 * string is passed on.
 */
package com.lormevan.consumer.navigation.presenter;

import unnamed.ConfigHelper;

public interface BottomNavContract {

    interface CtaListener {
        void onCtaSelected(String cta);
    }

    void stop();

    void bind(ConfigHelper selection);

    void onItemChosen(int actionId);

    void flushPendingCta();

    void refresh();

    void onResume();
}
