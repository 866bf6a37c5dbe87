package unnamed;

import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextDetails;

/**
 * A widget page's navigation bridge that also shows the details behind a tapped clickable text
 * (the expandable widgets' text items).
 */
public interface ShareCallbacks extends CtaSelectionListener {
    void onDetailsClicked(ClickableTextDetails details);
}
