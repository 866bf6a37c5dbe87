/*
 * Posted by ScrollToSectionOnLayout; it opens the section whose id that listener stored, through
 * FilterLayout.expandGroupForId.
 */
package com.lormevan.consumer.ui.view;

public class ScrollToSectionRunnable implements Runnable {

    public final ScrollToSectionOnLayout owner;

    public ScrollToSectionRunnable(ScrollToSectionOnLayout scrollToSectionOnLayout) {
        this.owner = scrollToSectionOnLayout;
    }

    @Override
    public void run() {
        owner.layout.expandGroupForId((long) owner.sectionId);
    }
}
