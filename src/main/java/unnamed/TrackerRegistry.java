package unnamed;

import android.os.Bundle;

/**
 * The push notification layouts AccountDataSource hands to the MoEngage environment: every payload
 * gets the image template that NotificationTemplateFactory builds from its keys.
 */
public final class TrackerRegistry implements ScreenFactory {

    @Override
    public Screen createScreen(Bundle arguments) {
        return new NotificationTemplateFactory();
    }
}
