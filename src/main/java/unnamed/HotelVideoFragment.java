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

        /** The video's url and thumbnail go under the names the player reads, with the position to start from. */
        public HotelVideoFragment newInstance(String mediaUrl, String thumbnailUrl, Long videoPosition) {
            HotelVideoFragment fragment = new HotelVideoFragment();
            Bundle args = new Bundle();
            args.putString("media_url", mediaUrl);
            args.putString("thumbnail_url", thumbnailUrl);
            args.putLong("video_seek_to", videoPosition == null ? 0L : videoPosition);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
