/*
 * Full-screen video screen. Factory.newInstance writes the media URL, thumbnail URL and start
 * position as fragment arguments, and onCreate reads them back. A VideoPlayer is built lazily from
 * the hosting activity, prepared into the content frame in onViewCreated, played in onResume,
 * paused in onPause and released in onDestroyView. The play/pause button, close button and overlay
 * fade out after a delayed post to BackgroundExecutor that each interaction restarts. The fade is
 * skipped while the user is scrubbing the seek bar, and a scrub stop seeks the player.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ui.TimeBar;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.UrlImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FullScreenVideoFragment extends BaseFragment
        implements VideoPlayer.Listener, View.OnClickListener, TimeBar.OnScrubListener {

    public static final Factory FACTORY = new Factory();

    /**
     * Set in onCreateView, and every method that touches views reads it, so those methods must run
     * after the view is created.
     */
    public FragmentFullScreenVideoBinding viewBinding;
    /**
     * The player is built on the first getPlayer call, which reads baseActivity, so that first
     * call has to come after the fragment has an activity.
     */
    public final Lazy<VideoPlayer> playerLazy;
    public String mediaUrl;
    public String thumbnailUrl;
    /**
     * Passed to setStartPosition once the player is prepared. It is 0 when the argument is absent.
     */
    public Long seekToMillis = 0L;
    /**
     * Mirrors the play/pause toggle rather than querying the player. It starts true, so the first
     * tap pauses.
     */
    public boolean isPlaying = true;
    /**
     * Starts true, matching the volume of 100 set in onViewCreated, so the first tap mutes.
     */
    public boolean unmuted = true;
    /**
     * True from scrub start until scrub stop, and it keeps the controls from auto-hiding.
     */
    public boolean userSeeking;
    public boolean controlsVisible = true;
    /**
     * A single shared instance, so scheduleHideControls can cancel the pending post before posting
     * again.
     */
    public final Runnable hideControlsRunnable = () -> hideControlsIfIdle(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mediaUrl = args.getString("media_url");
            thumbnailUrl = args.getString("thumbnail_url");
            // getLong returns 0 when the key is missing.
            seekToMillis = args.getLong("video_seek_to", 0L);
        }
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = (FragmentFullScreenVideoBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_full_screen_video, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The player was prepared into this view's frame, so it is released together with the
        // view.
        getPlayer().release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPlayer().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPlayer().play();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FrameLayout frameLayout = (FrameLayout) findViewSafe(R.id.content_multimedia_item);
        final VideoPlayer player = getPlayer();
        // Prepare must run before the start position and volume below are applied to the media.
        player.configure(0, true);
        player.prepare(mediaUrl, frameLayout, this);
        player.setStartPosition(seekToMillis);
        player.setVolume(100);
        viewBinding.seekBar.setEnabled(true);
        viewBinding.seekBar.setDuration(100);
        viewBinding.seekBar.addListener(this);
        viewBinding.closeButton.setOnClickListener(this);
        viewBinding.playPauseButton.setOnClickListener(this);
        viewBinding.muteButton.setOnClickListener(this);
        viewBinding.controlsToggleView.setOnClickListener(this);
        // The thumbnail stays up until the player first reports a loading change, and
        // onLoadingChanged then hides it.
        viewBinding.imageMultimediaItem.setVisibility(View.VISIBLE);
        loadThumbnail(viewBinding.imageMultimediaItem, thumbnailUrl);
        // Starts the first auto-hide countdown while the controls are shown.
        scheduleHideControls();
    }

    @Override
    public void onProgressChanged(int currentPosition, int bufferedPosition) {
        viewBinding.seekBar.setBufferedPosition(bufferedPosition);
        viewBinding.seekBar.setPosition(currentPosition);
    }

    public final VideoPlayer getPlayer() {
        return playerLazy.getValue();
    }

    public final void scheduleHideControls() {
        // Cancelling first means only the countdown from the latest interaction can fire.
        BackgroundExecutor.getInstance().cancel(hideControlsRunnable);
        BackgroundExecutor.getInstance().postDelayed(hideControlsRunnable, 3000);
    }

    public final void loadThumbnail(UrlImageView imageView, String thumbnailImageUrl) {
        // Requests the "large" sized variant of the URL, with a placeholder shown until it loads.
        ImageRequestBuilder.with(baseActivity)
                .url(UrlImageView.toSizedUrl(thumbnailImageUrl, "large"))
                .placeholderRes(R.drawable.img_hotel_placeholder)
                .imageView(imageView)
                .into();
    }

    @Override
    public String getScreenName() {
        return "Hotel Single Media Screen";
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
        // Runs on every loading change, whether loading starts or ends, so the thumbnail is gone
        // after the first report.
        viewBinding.imageMultimediaItem.setVisibility(View.GONE);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onPositionChanged(long position) {

    }

    @Override
    public void onPlaybackEnded() {

    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        userSeeking = true;
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        userSeeking = true;
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        // The canceled flag is not consulted: the player seeks to the final position and the hide
        // countdown restarts.
        getPlayer().seekTo(position);
        userSeeking = false;
        scheduleHideControls();
    }

    public final void setControlsVisible(boolean visible) {
        // Fades over 250 ms. The mute button and the seek bar are left as they are.
        viewBinding.playPauseButton.animate().alpha(visible ? 1f : 0f).setDuration(250);
        viewBinding.closeButton.animate().alpha(visible ? 1f : 0f).setDuration(250);
        viewBinding.overlayView.animate().alpha(visible ? 1f : 0f).setDuration(250);
    }

    public final void showLoading() {
        viewBinding.loadingView.show();
        viewBinding.loadingView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        viewBinding.loadingView.hide();
        viewBinding.loadingView.setVisibility(View.GONE);
    }

    public static void hideControlsIfIdle(FullScreenVideoFragment fragment) {
        // Runs from the delayed post, so it first checks that the fragment is still active, and it
        // leaves the controls up while the user scrubs.
        if (!fragment.isNotActive() && !fragment.userSeeking) {
            fragment.controlsVisible = false;
            fragment.setControlsVisible(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Boxing the id lets a null view fall through every branch without any action.
        final Integer id = v == null ? null : v.getId();
        if (id != null && id == viewBinding.closeButton.getId()) {
            baseActivity.finish();
        } else if (id != null && id == viewBinding.playPauseButton.getId()) {
            // The flag is flipped first, so the new state chooses the icon: a pause icon while
            // playing and a play icon while paused.
            isPlaying = !isPlaying;
            scheduleHideControls();
            if (isPlaying) {
                viewBinding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.ic_pause));
                getPlayer().play();
            } else {
                viewBinding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.ic_play));
                getPlayer().pause();
            }
        } else if (id != null && id == viewBinding.muteButton.getId()) {
            // Volume 100 when unmuted and 0 when muted.
            unmuted = !unmuted;
            scheduleHideControls();
            if (unmuted) {
                viewBinding.muteButton.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.ic_unmute));
                getPlayer().setVolume(100);
            } else {
                viewBinding.muteButton.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.ic_mute));
                getPlayer().setVolume(0);
            }
        } else if (id != null && id == viewBinding.controlsToggleView.getId()) {
            // The assignment inside the condition flips controlsVisible and tests the new value.
            // Only showing restarts the auto-hide countdown.
            if (controlsVisible = !controlsVisible) {
                setControlsVisible(true);
                scheduleHideControls();
            } else {
                setControlsVisible(false);
            }
        }
    }

    public static final class Factory {

        public Factory() {
            super();
        }

        /**
         * Factory method to create a new instance of {@link FullScreenVideoFragment}
         *
         * @return a new instance of {@link FullScreenVideoFragment}
         */
        @NotNull
        public final FullScreenVideoFragment newInstance(
                @Nullable String mediaUrl, @Nullable String thumbnailUrl, @Nullable Long seekToMillis) {
            final FullScreenVideoFragment fragment = new FullScreenVideoFragment();
            final Bundle args = new Bundle();
            args.putString("media_url", mediaUrl);
            args.putString("thumbnail_url", thumbnailUrl);
            // A null start position is stored as 0.
            args.putLong("video_seek_to", seekToMillis == null ? 0L : seekToMillis);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public FullScreenVideoFragment() {
        super();
        // Kotlin's lazy builds the player once, on the first getValue.
        playerLazy = kotlin.LazyKt.lazy(new FullScreenVideoFragment.PlayerProvider());
    }

    /**
     * Creates the video player lazily from the hosting activity.
     */
    final class PlayerProvider extends kotlin.jvm.internal.Lambda<VideoPlayer> implements Function0<VideoPlayer> {
        @NotNull
        @Override
        public final VideoPlayer invoke() {
            // The player is tied to whichever activity is attached when it is first requested.
            BaseActivity activity = FullScreenVideoFragment.this.baseActivity;
            return new VideoPlayer(activity);
        }

        PlayerProvider() {
            // The 0 passed to the Kotlin Lambda base is the function's arity, matching the
            // no-argument invoke.
            super(0);
        }
    }
}
