/*
 * Posted by ScrollToSectionOnLayout; it opens the section whose id that listener stored, through
 * FilterLayout.selectGroupById.
 */
package com.lormevan.consumer.ui.view;

public class ScrollToSectionRunnable implements Runnable {

    public final ScrollToSectionOnLayout owner;

    public ScrollToSectionRunnable(ScrollToSectionOnLayout scrollToSectionOnLayout) {
        this.owner = scrollToSectionOnLayout;
    }

    @Override
    public void run() {
        owner.layout.selectGroupById((long) owner.sectionId);
    }
}
