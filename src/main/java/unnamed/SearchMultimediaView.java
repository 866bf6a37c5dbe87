/*
 * View contract for search media: attaches a player to a given frame and releases it, controls
 * volume, toggles loading, shows media and resizes.
 */
package unnamed;

import android.widget.FrameLayout;

import com.lormevan.consumer.search.model.SearchMultimediaModel;

public interface SearchMultimediaView {
	void attachPlayer(SearchMultimediaModel searchMultimediaModel, FrameLayout frameLayout, VideoPlayerManager.Listener listener);

	boolean getPlayerVolumeOn();

	void releasePlayer();

	void setLoading(boolean loading);

	void setPlayerVolume(boolean volumeOn);

	void showMedia(SearchMultimediaModel searchMultimediaModel);

	void updateSize(int width, int height);
}
