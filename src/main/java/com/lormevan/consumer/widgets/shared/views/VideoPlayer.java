/*
 * Wraps a PlayerView inside this LinearLayout and plays the URL given through setVideoUrl. The
 * layout is inflated into this view on the first getBinding call, which onAttachedToWindow makes.
 * That method also builds the player, binds it to the PlayerView and prepares a progressive source
 * from videoUrl, so setVideoUrl needs to run before attach. Visibility changes and detach only
 * ever set playWhenReady to false.
 */
package com.lormevan.consumer.widgets.shared.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lormevan.consumer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.VideoLayoutBinding;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.MediaItem;
import kotlin.LazyKt;
import unnamed.MathUtils;

/**
 * Plays videoUrl with ExoPlayer. Each attach builds and prepares a new player; detach pauses and
 * releases it, and hiding the view pauses it.
 */
public final class VideoPlayer extends LinearLayout {
    /**
     * Lazy binding built by VideoPlayer$BindingInitializer with this view as parent.
     */
    public final Lazy binding$delegate;
    /**
     * Only affects the INVISIBLE case in onVisibilityChanged. It defaults to true.
     */
    public boolean pauseWhenHidden = true;
    /**
     * Replaced on every attach. After detach it still points at the released instance until the
     * next attach.
     */
    public SimpleExoPlayer player;
    /**
     * Read only in onAttachedToWindow and set through setVideoUrl.
     */
    public String videoUrl;

    public VideoPlayer(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final VideoLayoutBinding getBinding() {
        return (VideoLayoutBinding) this.binding$delegate.getValue();
    }

    public VideoPlayer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding$delegate = LazyKt.lazy(new VideoPlayer$BindingInitializer(context, this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A DefaultTrackSelector built from the context chooses the tracks.
        SimpleExoPlayer newSimpleInstance = new SimpleExoPlayer.Builder(getContext())
                .setTrackSelector(new DefaultTrackSelector(getContext())).build();
        this.player = newSimpleInstance;
        PlayerView playerView = getBinding().playerView;
        SimpleExoPlayer simpleExoPlayer = this.player;
        // The lateinit check cannot fire here, because player was assigned just above.
        if (simpleExoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            simpleExoPlayer = null;
        }
        playerView.setPlayer(simpleExoPlayer);
        // The data source sends a user agent built from the app_name_dev string. videoUrl is
        // parsed as a Uri and wrapped in a MediaItem.
        ProgressiveMediaSource createMediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getContext(), MathUtils.getUserAgent(getContext(), getContext().getString(R.string.app_name_dev)))).createMediaSource(MediaItem.fromUri(Uri.parse(this.videoUrl)));
        SimpleExoPlayer simpleExoPlayer2 = this.player;
        if (simpleExoPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            simpleExoPlayer2 = null;
        }
        // prepare loads the source. This class never sets playWhenReady to true, so playback is
        // not started here.
        simpleExoPlayer2.prepare(createMediaSource);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SimpleExoPlayer simpleExoPlayer = this.player;
        // Needs a preceding attach, because with player unset the lateinit check throws.
        if (simpleExoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            simpleExoPlayer = null;
        }
        // Pauses and releases; the next attach assigns a new player.
        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.release();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        SimpleExoPlayer simpleExoPlayer = null;
        // Pauses only when pauseWhenHidden is true.
        if (visibility == View.INVISIBLE && this.pauseWhenHidden) {
            SimpleExoPlayer simpleExoPlayer2 = this.player;
            if (simpleExoPlayer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
            } else {
                simpleExoPlayer = simpleExoPlayer2;
            }
            simpleExoPlayer.setPlayWhenReady(false);
        } else if (visibility == 8) {
            SimpleExoPlayer simpleExoPlayer3 = this.player;
            if (simpleExoPlayer3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
            } else {
                simpleExoPlayer = simpleExoPlayer3;
            }
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    public final void setPauseWhenHidden(boolean pauseWhenHidden) {
        // Takes effect at the next INVISIBLE change. A GONE change pauses either way.
        this.pauseWhenHidden = pauseWhenHidden;
    }

    public final void setVideoUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Only stored here. The media source is built from it on the next onAttachedToWindow.
        this.videoUrl = url;
    }
}
