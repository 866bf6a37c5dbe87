/*
 * Binds one deal card in a RecyclerView: an image, an optional inline video with mute, play/pause
 * and full-screen controls, and a countdown timer. The constructor looks up the views and builds
 * the player and the action handler. bind then takes a deal and subscribes to a TimerNotifier
 * whose ticks rebind that same deal, while bindContent picks the image, media and action URLs by
 * deal mode. Clicks go to the player controls or, for the card itself, to the tracker and the
 * action handler. Lifecycle callbacks pause and resume a started video, and on destroy they tear
 * down the timer, the player and the observer registration.
 */
package com.lormevan.consumer.home.v2.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.DealWidgetContentVm;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ActionHandler2;
import unnamed.AppUtils2;
import unnamed.DateUtils;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;
import unnamed.LifecycleObserverHolder;
import unnamed.LongValueListener;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.TimerNotifier;
import unnamed.VideoPlayer;
import unnamed.WidgetTracker;

public class DealViewVh extends RecyclerView.ViewHolder implements
        View.OnClickListener,
        LifecycleObserverHolder {

    public final String screenName;

    /**
     * Receives load, removal and click events for this card.
     */
    public WidgetTracker listener;
    public ActionHandler2 actionHandler;

    public VideoPlayer videoPlayer;
    /**
     * URL loaded into dealImage and passed to the player and the full-screen view; bindContent
     * sets it per deal mode and, in orientation 2, overwrites it with the plain image URL.
     */
    public String mediaUrl;

    /**
     * Adapter position reported to the tracker on click and on removal.
     */
    public int position;
    public String actionUrl;
    public boolean isVideo;

    public String trackingSource;
    public UrlImageView dealImage;
    public LongValueListener timerCallback;
    /**
     * soundOn and playing hold the value that the next mute or play/pause tap passes on, not the
     * current state: setMuted and setPlaying store the inverse of their argument.
     */
    public boolean videoStarted, soundOn = true, playing = true;

    public FrameLayout videoContainer;
    public ImageView muteButton;
    public ImageView playPauseButton;
    public ImageView fullScreenButton;
    public IconTextView timerText;
    public OyoTextView timerPrefix;
    public OyoFrameLayout timerContainer;
    public TimerNotifier timerNotifier;
    /**
     * Set once showVideoViews prepares the player; the player is released on destroy only when
     * this is true.
     */
    private boolean videoPrepared;
    /**
     * Whether the video was running at the moment onPause stopped it.
     */
    private boolean resumePlaying;

    /**
     * Reports the end of every image load, success or failure, to the tracker; returning false
     * leaves Glide to apply the image or its error handling as usual.
     */
    public final RequestListener imageLoadListener = new RequestListener() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target
                target, boolean isFirstResource) {
            listener.onLoaded();
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target,
                                       DataSource dataSource, boolean isFirstResource) {
            listener.onLoaded();
            return false;
        }
    };

    /**
     * setupListener has to run here because every other method reads the views and the player it
     * creates.
     */
    public DealViewVh(View itemView, WidgetTracker listener, String screenName, String source) {
        super(itemView);
        this.screenName = screenName;
        this.trackingSource = source;
        setupListener(listener);
    }

    public final void hideVideoViews() {
        videoContainer.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.GONE);
        fullScreenButton.setVisibility(View.GONE);
    }

    /**
     * The first play/pause tap streams mediaUrl into videoContainer, and all player listener
     * callbacks are no-ops. Afterwards the button shows pause and playing is false, so the next
     * tap calls setPlaying(false) and pauses.
     */
    public final void startVideo() {
        videoPlayer.play(mediaUrl, videoContainer, new VideoPlayer.Listener() {
            @Override
            public void onPlayingChanged(boolean isPlaying) {
                //Nothing to do here

            }

            @Override
            public void onEnded() {
                //Nothing to do here
            }

            @Override
            public void onSizeChanged(int width, int height) {
                //Nothing to do here
            }

            @Override
            public void onProgress(long positionMs) {
                //Nothing to do here
            }
        });

        videoStarted = true;
        playPauseButton.setImageDrawable(ResourceUtils.getDrawable(itemView.getContext(),
                R.drawable.ic_pause));
        playing = false;
    }

    /**
     * A true argument sets volume 100 and stores soundOn false; the mute button passes soundOn, so
     * successive taps alternate: true, then false, then true.
     */
    public final void setMuted(boolean volume) {
        videoPlayer.setVolume(volume ? 100 : 0);
        ImageView imageView = muteButton;
        int mute;
        if (volume) {
            mute = R.drawable.ic_unmute;
        } else {
            mute = R.drawable.ic_mute;
        }
        imageView.setImageDrawable(ResourceUtils.getDrawable(itemView.getContext(), mute));
        soundOn = !volume;
    }

    /**
     * Throws IllegalArgumentException unless the item view's context is a BaseActivity, because
     * the action handler is built from that activity. This holder is registered as an observer of
     * the handler, and detachTimerNotificationListener later unregisters it.
     */
    public final void setupListener(WidgetTracker listener) {
        if (!(itemView.getContext() instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be instance of Base Activity");
        }
        videoPlayer = new VideoPlayer(itemView.getContext());
        actionHandler = new ActionHandler2(((BaseActivity) itemView.getContext()));
        registerLifecycle(actionHandler);
        timerPrefix = itemView.findViewById(R.id.deal_timer_prefix);
        videoContainer = itemView.findViewById(R.id.deal_video);
        muteButton = itemView.findViewById(R.id.deal_image_mute_unmute);
        playPauseButton = itemView.findViewById(R.id.deal_image_play_pause);
        fullScreenButton = itemView.findViewById(R.id.deal_image_full_screen);
        dealImage = itemView.findViewById(R.id.deal_image);
        timerText = itemView.findViewById(R.id.deal_timer_tv);
        timerContainer = itemView.findViewById(R.id.deal_timer_container);
        // Gives the timer badge a rounded background in the translucent black colour; the last
        // argument is 4dp converted to pixels.
        timerContainer.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R
                .color.black_with_opacity_87), -1, -1, 0, 0, 0, AppUtils2.dpToPx(4.0f)));
        itemView.setOnClickListener(this);
        this.listener = listener;
    }

    /**
     * Prepares the player and shows the three video controls; their click listeners are attached
     * only here.
     */
    public final void showVideoViews() {
        // The volume follows soundOn: the initial soundOn = true means muted, with the next tap
        // unmuting.
        videoPlayer.prepare(1, true);
        videoPrepared = true;
        videoPlayer.setVolume(soundOn ? 0 : 100);
        videoContainer.setVisibility(View.VISIBLE);
        muteButton.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(View.VISIBLE);
        fullScreenButton.setVisibility(View.VISIBLE);
        muteButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
    }

    /**
     * Resumes or pauses the player and swaps the icon to the opposite action; playing is stored as
     * !play, so passing playing from onClick toggles between the two states.
     */
    public final void setPlaying(boolean play) {
        if (play) {
            videoPlayer.resume();
        } else {
            videoPlayer.pause();
        }

        ImageView imageView = playPauseButton;
        int drawableId;
        if (play) {
            drawableId = R.drawable.ic_pause;
        } else {
            drawableId = R.drawable.ic_play;
        }
        imageView.setImageDrawable(ResourceUtils.getDrawable(itemView.getContext(), drawableId));
        playing = !play;
    }


    /**
     * Target of each timer tick: it rebinds the same deal and orientation, so the remaining-time
     * text is formatted again on every tick.
     */
    private void renderContent(DealWidgetContentVm deal, int orientation, long time) {
        bindContent(deal, orientation);
    }

    /**
     * Mode 1 uses the pre-deal image, action URL and timer prefix, and mode 2 uses the regular
     * ones, both with the timer shown; mode 3 and any other mode hide the timer. Example: a mode-2
     * deal in orientation 2 loads getImageUrl() instead of getFullWidthImageUrl().
     */
    public final void bindContent(DealWidgetContentVm deal, int orientation) {
        String image = "";
        String timeRemaining = DateUtils.formatRemainingTime(deal.getRemainingTime());
        // Shown by default; every mode other than 1 and 2 hides it again below.
        timerContainer.setVisibility(View.VISIBLE);
        switch (deal.getDealMode()) {
            case 1:
                image = deal.getPreDealImageUrl();
                mediaUrl = deal.getPreDealImageUrlFull();
                actionUrl = deal.getPreDealStartActionUrl();
                timerText.setText(timeRemaining);
                timerPrefix.setText(deal.getPreDealStartTimerPrefix());
                break;
            case 2:
                image = deal.getImageUrl();
                mediaUrl = deal.getFullWidthImageUrl();
                actionUrl = deal.getActionUrl();
                timerText.setText(timeRemaining);
                timerPrefix.setText(deal.getTimerPrefix());
                break;
            // Mode 3 uses the deal's own actionUrl, like the default branch.
            case 3:
                image = deal.getImageUrl();
                mediaUrl = deal.getFullWidthImageUrl();
                actionUrl = deal.getActionUrl();
                // Mode 3 ends the countdown: the tick listener is removed, the timer is hidden and
                // the tracker is told that the deal at this position was removed.
                if (timerNotifier != null)
                    timerNotifier.removeListener(timerCallback);
                timerContainer.setVisibility(View.GONE);
                notifyListenerTick();
                break;
            default:
                image = deal.getImageUrl();
                mediaUrl = deal.getFullWidthImageUrl();
                timerContainer.setVisibility(View.GONE);
                actionUrl = deal.getActionUrl();
        }

        if (orientation == 2) {
            mediaUrl = image;
        }

        // isVideo only decides whether the controls appear; dealImage is still shown and loaded,
        // so a video card shows the still image until a play/pause tap hides it.
        isVideo = isVideoDeal(deal);
        if (isVideo) {
            showVideoViews();
        } else {
            hideVideoViews();
        }
        dealImage.setVisibility(View.VISIBLE);
        ImageRequestBuilder.with(itemView.getContext())
                .listener(imageLoadListener)
                .url(mediaUrl)
                .imageView(dealImage)
                .into();
    }

    /**
     * The match is case-insensitive, so "VIDEO" and "Video" both count as video.
     */
    public final boolean isVideoDeal(DealWidgetContentVm deal) {
        return StringUtils4.equalsIgnoreCase("video", deal.getMediaType());
    }

    /**
     * Drops the previous timer subscription first, so a recycled holder stops redrawing its old
     * deal. A null deal hides the card and leaves it unsubscribed. Otherwise the new lambda
     * captures this deal and orientation and rebinds them on each tick; a null notifier means no
     * tick updates.
     */
    public void bind(DealWidgetContentVm deal, int position, TimerNotifier timerNotifier, int
            orientation) {
        if (this.timerNotifier != null && timerCallback != null) {
            this.timerNotifier.removeListener(timerCallback);
        }
        if (deal == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        this.timerNotifier = timerNotifier;
        if (timerNotifier != null) {
            timerNotifier.addListener(timerCallback = (elapsedTimeMillis) -> {
                renderContent(deal, orientation, elapsedTimeMillis);
            });
        }
        this.position = position;
        bindContent(deal, orientation);
    }

    /**
     * Runs on ON_DESTROY to remove the timer callback, release the player only when this card
     * prepared it for video, and detach from the action handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detachTimerNotificationListener() {
        if (timerNotifier != null && timerCallback != null) {
            timerNotifier.removeListener(timerCallback);
        }
        if (videoPlayer != null && videoPrepared) videoPlayer.release();
        if (actionHandler != null) actionHandler.unregisterObserver(this);
    }

    /**
     * Reports the card at position as removed to the tracker; bindContent calls it only for mode
     * 3.
     */
    public final void notifyListenerTick() {
        listener.onDealRemoved(position);
    }

    /**
     * Called from setupListener with this holder as the observer.
     */
    public final void registerLifecycle(ActionHandler2 handler) {
        handler.registerObserver(DealViewVh.this);
    }

    /**
     * The three control IDs act on the video; any other view, which here is the card itself,
     * records a click and opens actionUrl with trackingSource.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deal_image_play_pause:
                if (!videoStarted) startVideo();
                else setPlaying(playing);
                // Every play/pause tap hides the still image, whether it starts, pauses or resumes
                // the video.
                dealImage.setVisibility(View.GONE);
                break;
            case R.id.deal_image_mute_unmute:
                setMuted(soundOn);
                break;
            case R.id.deal_image_full_screen:
                actionHandler.openFullScreen(mediaUrl, mediaUrl);
                break;
            default:
                listener.onDealClicked(position);
                actionHandler.openUrl(actionUrl, trackingSource);
                break;
        }
    }

    /**
     * Only a started video is affected. Example: while it is running playing is false, so
     * resumePlaying becomes true and the video pauses; if the user had already paused it,
     * resumePlaying is false and onResume keeps it paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoPlayer != null && videoStarted) {
            resumePlaying = !playing;
            setPlaying(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // resumePlaying holds the state the card had before the pause, so it is reapplied here.
        if (videoPlayer != null && videoStarted) {
            setPlaying(resumePlaying);
        }
    }
}
