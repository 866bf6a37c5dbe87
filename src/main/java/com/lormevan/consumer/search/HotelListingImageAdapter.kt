/*
 * Binds a list of search media models into a RecyclerView. Entries of type "video" get a video
 * cell, and every other type gets an image cell; "image-360" entries show a thumbnail, a 360 tag
 * and a full-screen button. Both cells are inner classes, so they read the adapter's media list,
 * listener, total count and dead-context flag directly. Every image load goes through
 * loadImageInto, which stops issuing requests once the hosting activity reaches ON_DESTROY.
 * Playback, full-screen display, volume and size updates are handed to mediaListener, while the
 * cells only track their bound position and toggle their own controls.
 */
package com.lormevan.consumer.search

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestListener
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.search.model.SearchMultimediaModel
import com.lormevan.consumer.ui.view.OyoProgressBar
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.AppUtils
import unnamed.BaseNavigator
import unnamed.DrawableUtils
import unnamed.ImageRequestBuilder
import unnamed.LifecycleObserverHolder
import unnamed.PositionAware
import unnamed.TimedProgressListener
import unnamed.VideoPlayerManager

class HotelListingImageAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleObserverHolder {

    private var mediaList = mutableListOf<SearchMultimediaModel>()
    /**
     * The helper is built from the activity, and init registers this adapter with it so that
     * registerDeadContextState receives the ON_DESTROY event.
     */
    private val lifecycleHelper = BaseNavigator(mContext as BaseActivity)

    init {
        require(mContext is BaseActivity) { "Context must be of Base Activity" }
        lifecycleHelper.registerObserver(this)
    }

    private var requestListener: RequestListener<Drawable>? = null
    var mediaListener: TimedProgressListener? = null

    /**
     * Set once on destroy and never reset, so no image load can start after that point.
     */
    private var contextDead = false

    /**
     * Fixed cell size in pixels, applied to the root of both cell types when they are inflated.
     */
    private val imageWidth = AppUtils.dpToPx(290F)
    private val imageHeight = AppUtils.dpToPx(164F)

    /**
     * Sent unchanged with each cell's position to updateSize on every timer tick; it is
     * independent of mediaList.size.
     */
    private var totalCount: Int = 0

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    fun setRequestListener(requestListener: RequestListener<Drawable>?) {
        this.requestListener = requestListener
    }

    /**
     * The list is replaced in place and every item is rebound, but cells keep their old positions
     * until then, which is why VideoCell checks the index before reading mediaList.
     */
    fun replaceMediaList(newMediaList: List<SearchMultimediaModel>) {
        mediaList.clear()
        mediaList.addAll(newMediaList)
        notifyDataSetChanged()
    }

    fun getMedia(position: Int): SearchMultimediaModel {
        return mediaList[position]
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * Type 1 builds an ImageCell and type 2 a VideoCell; for example "image-360" or any unknown
     * type gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getMedia(position).type) {
            "image" -> 1
            "video" -> 2
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val media = getMedia(position)
        // Holders only come from onCreateViewHolder, which always wraps the cell in
        // MediaViewHolder; the position is stored first so that later clicks and timer ticks use
        // it.
        val mediaViewHolder = holder as MediaViewHolder
        mediaViewHolder.bindPosition(position)
        if (mediaViewHolder.itemViewType == 2) {
            (holder.itemView as VideoCell).setVideoImageData(media)
        } else {
            // A 360 image loads its thumbnailUrl, while a plain image loads its url.
            val is360 = media.type == "image-360"
            val url = if (is360) media.thumbnailUrl else media.url
            (holder.itemView as ImageCell).bind(url, is360)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            // Cells are built with the adapter's activity context rather than the parent's
            // context.
            MediaViewHolder(VideoCell(mContext))
        } else {
            MediaViewHolder(ImageCell(mContext))
        }
    }

    /**
     * The URL is rewritten to the "medium" size and the placeholder is shown until it loads;
     * requestListener is attached at request time, so it must be set before binding to take
     * effect.
     */
    private fun loadImageInto(url: String?, view: UrlImageView) {
        if (contextDead) return
        ImageRequestBuilder.with(view.context)
                .url(UrlImageView.toSizedUrl(url, "medium"))
                .placeholderRes(R.drawable.img_hotel_placeholder)
                .imageView(view)
                .listener(requestListener)
                .cropToFit(true)
                .into()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun registerDeadContextState() {
        contextDead = true
    }

    /**
     * bindPosition requires itemView to be PositionAware, which both cell classes implement.
     */
    private inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindPosition(position: Int) {
            (itemView as PositionAware).setPosition(position)
        }
    }

    internal inner class ImageCell constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0)
        : ConstraintLayout(context, attrs, defStyle), View.OnClickListener, PositionAware {

        var urlImageView: UrlImageView
        var imageView360Tag: UrlImageView
        var imageFullScreen: ImageView
        /**
         * -1 means not yet bound; clicks that need a media entry are ignored until a position
         * arrives.
         */
        private var position = -1

        init {
            val layoutParams = ViewGroup.LayoutParams(imageWidth, imageHeight)
            // With attachToRoot true, inflate returns this cell, so the fixed size lands on the
            // cell itself.
            LayoutInflater.from(getContext()).inflate(R.layout.item_hotel_image_widget, this, true).layoutParams = layoutParams
            val size360 = AppUtils.dpToPx(56F)
            urlImageView = findViewById(R.id.item_hotel_image)
            imageView360Tag = findViewById(R.id.item_hotel_image_360)
            imageFullScreen = findViewById(R.id.image_full_screen)
            (imageView360Tag.layoutParams as LayoutParams).apply {
                width = size360
                height = size360
                imageView360Tag.layoutParams = this
            }
            setOnClickListener(this)
            imageFullScreen.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The full-screen icon opens the bound media; a tap anywhere else on the cell releases
            // the player.
            if (v == imageFullScreen) {
                if (position != -1) {
                    mediaListener?.showMedia(getMedia(position))
                }
            } else {
                mediaListener?.releasePlayer()
            }
        }

        override fun setPosition(position: Int) {
            this.position = position
        }

        /**
         * Plain and 360 images share view type 1 and reuse the same cells, so both visibilities
         * must be reset on every bind.
         */
        fun bind(url: String?, is360: Boolean) {
            imageView360Tag.visibility = if (is360) View.VISIBLE else View.GONE
            imageFullScreen.visibility = if (is360) View.VISIBLE else View.GONE
            loadImageInto(url, urlImageView)
        }

        override fun onTimerTick() {
            mediaListener?.updateSize(position, totalCount)
        }
    }

    internal inner class VideoCell constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0)
        : ConstraintLayout(context, attrs, defStyle), VideoPlayerManager.Listener, View.OnClickListener,
            View.OnAttachStateChangeListener, PositionAware {

        private val videoContainer: FrameLayout
        private val progressBar: OyoProgressBar
        private val playButton: ImageView
        private val fullScreenButton: ImageView
        private val muteButton: ImageView
        private val thumbnail: UrlImageView
        private var position = -1
        /**
         * Mirrors the listener's volume flag; false shows ic_mute and true shows ic_unmute.
         */
        private var playerVolumeOn = false

        init {
            val layoutParams = ViewGroup.LayoutParams(imageWidth, imageHeight)
            LayoutInflater.from(getContext()).inflate(R.layout.item_hotel_video_widget, this, true).layoutParams = layoutParams
            val size = AppUtils.dpToPx(36F)
            thumbnail = findViewById<UrlImageView>(R.id.item_hotel_video_thumbnail)
            videoContainer = findViewById<FrameLayout>(R.id.item_hotel_video_container)
            progressBar = findViewById<OyoProgressBar>(R.id.item_hotel_video_progress)
            playButton = findViewById<ImageView>(R.id.image_play)
            fullScreenButton = findViewById<ImageView>(R.id.image_full_screen)
            muteButton = findViewById<ImageView>(R.id.image_mute_unmute)

            (progressBar.layoutParams as LayoutParams).apply {
                width = size
                height = size
                progressBar.layoutParams = this
            }
            setOnClickListener(this)
            playButton.setOnClickListener(this)
            fullScreenButton.setOnClickListener(this)
            muteButton.setOnClickListener(this)
            // Removing before adding keeps the cell from holding two registrations of itself.
            removeOnAttachStateChangeListener(this)
            addOnAttachStateChangeListener(this)
            // Initial state: play and full-screen are shown and mute is hidden.
            setControlsVisible(true)
        }

        override fun onTimelineUpdate(totalDuration: Int, currentPos: Int) = Unit

        override fun onLoading(visible: Boolean) {
            progressBar.visibility = if (visible) View.VISIBLE else View.GONE
        }

        private fun setControlsVisible(visible: Boolean) {
            fullScreenButton.visibility = if (visible) View.VISIBLE else View.GONE
            playButton.visibility = if (visible) View.VISIBLE else View.GONE
            // The mute button is always in the opposite state to the other two controls.
            muteButton.visibility = if (visible) View.GONE else View.VISIBLE
        }

        /**
         * When playback resets, the controls, spinner and thumbnail revert to their idle state,
         * with the thumbnail taken from the current list entry.
         */
        override fun onPlaybackReset() {
            setControlsVisible(true)
            progressBar.visibility = View.GONE
            if (position != -1 && AppUtils.isValidIndex(mediaList, position)) {
                setVideoImageData(mediaList[position])
            }
        }

        override fun onPlaybackProgress(progress: Long) {
            mediaListener?.onProgress(progress, position)
        }

        override fun onViewAttachedToWindow(v: View?) = Unit

        override fun onClick(v: View?) {
            if (v == fullScreenButton) {
                if (position != -1) {
                    mediaListener?.showMedia(getMedia(position))
                }
            } else if (v == playButton) {
                if (position != -1) {
                    // The player is placed inside videoContainer with this cell as its listener,
                    // so onLoading, onPlaybackReset and onPlaybackProgress arrive here.
                    mediaListener?.attachPlayer(getMedia(position), videoContainer, this@VideoCell)
                    playButton.visibility = View.GONE
                    muteButton.visibility = View.VISIBLE
                    // Starts from the listener's current volume state, or off if there is no
                    // listener.
                    playerVolumeOn = mediaListener?.playerVolumeOn ?: false
                    muteButton.setImageDrawable(ContextCompat.getDrawable(mContext, if (!playerVolumeOn) R.drawable.ic_mute else R.drawable.ic_unmute))
                }
            } else if (v == muteButton) {
                // The local flag is flipped first, the icon follows it, and the listener receives
                // the negated flag.
                playerVolumeOn = !playerVolumeOn
                muteButton.setImageDrawable(ContextCompat.getDrawable(mContext, if (!playerVolumeOn) R.drawable.ic_mute else R.drawable.ic_unmute))
                mediaListener?.setPlayerVolume(!playerVolumeOn)
            } else {
                mediaListener?.releasePlayer()
            }
        }

        /**
         * Leaving the window returns the cell to its idle look, clears the listener's loading
         * state and reloads the thumbnail.
         */
        override fun onViewDetachedFromWindow(v: View?) {
            setControlsVisible(true)
            progressBar.visibility = View.GONE
            mediaListener?.setLoading(false)
            // The index check guards against the list having shrunk since this cell was bound,
            // as in onPlaybackReset.
            if (position != -1 && AppUtils.isValidIndex(mediaList, position)) {
                setVideoImageData(mediaList[position])
            }
        }

        override fun setPosition(position: Int) {
            this.position = position
        }

        /**
         * Only the thumbnail loads here; the video itself is attached by attachPlayer when play is
         * tapped.
         */
        fun setVideoImageData(mediaModel: SearchMultimediaModel) {
            loadImageInto(mediaModel.thumbnailUrl, thumbnail)
        }

        /**
         * Reports this cell's position together with totalCount on every tick, the same way
         * ImageCell does.
         */
        override fun onTimerTick() {
            mediaListener?.updateSize(position, totalCount)
        }
    }
}
