package unnamed;

/**
 * States of the app as a whole, published through AppLifecycleStream.
 */
public abstract class AppState {

    public static final class Foreground extends AppState {
        public static final Foreground INSTANCE = new Foreground();
    }

    public static final class Background extends AppState {
        public final int activityCount;

        public Background(int activityCount) {
            this.activityCount = activityCount;
        }
    }

    public static final class Stopped extends AppState {
        public static final Stopped INSTANCE = new Stopped();
    }

    /**
     * The last started activity stopped; source names the screen it showed.
     */
    public static final class Screen extends AppState {
        public final int activityCount;
        public final String source;

        public Screen(int activityCount, String source) {
            this.activityCount = activityCount;
            this.source = source;
        }
    }
}
