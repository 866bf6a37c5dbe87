package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of the full-screen video: the player's frame under its thumbnail, the overlay with
 * the play/pause and close buttons, and the row with the mute button and the seek bar.
 */
public abstract class FragmentFullScreenVideoBinding extends ViewDataBinding {

    public final FrameLayout overlayView;

    public final FrameLayout controlsToggleView;

    public final ImageView closeButton;

    public final UrlImageView imageMultimediaItem;

    public final ImageView muteButton;

    public final ImageView playPauseButton;

    public final LinearLayout progressVolumeLayout;

    public final OyoProgressBar loadingView;

    public final DefaultTimeBar seekBar;

    public FragmentFullScreenVideoBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout overlayView, FrameLayout controlsToggleView, ImageView closeButton, UrlImageView imageMultimediaItem, ImageView muteButton, ImageView playPauseButton, LinearLayout progressVolumeLayout, OyoProgressBar loadingView, DefaultTimeBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlayView;
        this.controlsToggleView = controlsToggleView;
        this.closeButton = closeButton;
        this.imageMultimediaItem = imageMultimediaItem;
        this.muteButton = muteButton;
        this.playPauseButton = playPauseButton;
        this.progressVolumeLayout = progressVolumeLayout;
        this.loadingView = loadingView;
        this.seekBar = seekBar;
    }
}
