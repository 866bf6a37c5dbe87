/*
 * Stores a URL as the launch deep link, either directly or, in showDelayedToast, built from a
 * number and stored on the background executor.
 */
package unnamed;

import com.lormevan.consumer.base.Interactor;

public class MessageInteractor extends Interactor {

    public static final void showToast(String url) {
        UserPrefs.setLaunchDeepLink(url);
    }

    public final void showDelayedToast(int delay) {

        // A value of 0 builds and stores nothing.
        if (delay == 0) {
            return;
        }

        String url = new DeepLinkUrlBuilder().buildUrl(new HotelDeepLinkParams(String.valueOf(delay)));

        BackgroundExecutor.getInstance().execute(() -> showToast(url));
    }
}
