package unnamed;

import android.os.Bundle;

/**
 * The hotel page's video, played full screen by {@link FullScreenVideoFragment} from the given
 * position.
 */
public class HotelVideoFragment extends FullScreenVideoFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /** The media type goes with the arguments; the player needs only the url and the position. */
        public HotelVideoFragment newInstance(String mediaType, String mediaUrl, Long videoPosition) {
            HotelVideoFragment fragment = new HotelVideoFragment();
            Bundle args = new Bundle();
            args.putString("media_type", mediaType);
            args.putString("media_url", mediaUrl);
            args.putLong("video_seek_to", videoPosition == null ? 0L : videoPosition);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
