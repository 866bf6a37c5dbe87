/*
 * Feeds hotel media into a RecyclerView. setMediaItems replaces the list, and getItemViewType maps
 * each item's media type to view type 1 (image, and any other type) or 2 (video).
 * onCreateViewHolder and onBindViewHolder then build and fill a StoryImageView or a
 * VideoViewHolder. Image loads and tracked video-thumbnail loads go through loadMedia, whose
 * shared Glide listener reports every success or failure to one HotelPageLoadTracker. Image items
 * only prepare a zoom animator on bind, and it runs when refresh is called. The mute flag lives on
 * the adapter, so all video holders share it, and events reach the host through the optional
 * StoryCallback.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.HotelMediaModel
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelStoryVm
import com.lormevan.consumer.ui.view.OyoProgressBar
import com.lormevan.consumer.ui.view.UrlImageView

class HotelMediaStoryAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mediaItems = mutableListOf<HotelStoryVm>()

    var listener: StoryCallback? = null

    /**
     * Used as the item height, not width: screen width times 1.18, truncated, so 1080 px gives
     * 1274. It is computed once on first use and reused for every item.
     */
    private val itemWidth: Int by lazy {
        (AppUtils2.getScreenWidth(context) * 1.18).toInt()
    }

    private val tracker = HotelPageLoadTracker()
    /**
     * Shared by every VideoViewHolder, so a newly created holder shows the icon for the current
     * state rather than a per-item one.
     */
    private var isMuted = false

    /**
     * Both callbacks return false so Glide still applies the result to the target as usual; they
     * only report the outcome to the tracker.
     */
    private val glideListener =
        object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                sendTrackEvent("success", model)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                sendTrackEvent("fail", model)
                return false
            }
        }

    /**
     * Every load requests the large-sized URL; only the first item (isFirstImage true) also gets a
     * medium-sized fallback URL.
     */
    private fun loadMedia(url: String?, imageView: UrlImageView, isFirstImage: Boolean) {
        val builder = ImageRequestBuilder.with(imageView.context)
        if (isFirstImage) {
            builder.fallbackUrl(UrlImageView.toSizedUrl(url, "medium"))
        }
        builder.url(UrlImageView.toSizedUrl(url, "large"))
            .listener(glideListener)
            .placeholderRes(R.drawable.img_hotel_placeholder)
            .imageView(imageView)
            .into()
    }

    /**
     * For both outcomes, records the status, then the request model when one is given (it may be
     * null on failure), then marks the images stage.
     */
    private fun sendTrackEvent(status: String, model: Any?) {
        tracker.logStatus(status)
        model?.let {
            tracker.logReason(it)
        }
        tracker.markImagesStage()
    }

    override fun getItemCount() = mediaItems.size

    /**
     * Anything other than "video", including "image-360" or a null media, falls to 1 and is drawn
     * as an image.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mediaItems[position].media?.mediaType) {
            "image" -> 1
            "video" -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = mediaItems[position]

        if (holder.itemViewType == 2) {
            val videoHolder = holder as VideoViewHolder
            videoHolder.bindVideo(vm.media)
        } else {
            // 360° images are loaded from their thumbnail URL, other images from their id
            val isThreeSixty = vm?.media?.mediaType == "image-360"
            val containerId = if (isThreeSixty) vm?.media?.thumbnailUrl else vm?.media?.id
            (holder.itemView as StoryImageView).bind(position, containerId, isThreeSixty, vm.media, vm.duration)
        }
        // Called after every single bind, not once per data set.
        listener?.onItemsBound()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Width is the full screen width and height is itemWidth, for both view types.
        val layoutParams = ViewGroup.LayoutParams(AppUtils2.getScreenWidth(parent.context), itemWidth)
        if (viewType == 2) {
            val videoView = layoutInflater.inflate(R.layout.item_hotel_video_widget, parent, false)
            videoView.layoutParams = layoutParams
            return VideoViewHolder(videoView)
        }
        val view = layoutInflater.inflate(R.layout.item_hotel_image_widget, parent, false)
        view.layoutParams = layoutParams
        // StoryImageView inflates its own layout and takes the same layout params, and the holder
        // is built from it.
        val storyImageView = StoryImageView(layoutParams, context)
        return StoryViewHolder(storyImageView)
    }

    /**
     * Replaces the whole list; notifyDataSetChanged makes every visible item rebind.
     */
    fun setMediaItems(mediaList: List<HotelStoryVm>) {
        mediaItems.clear()
        mediaItems.addAll(mediaList)
        notifyDataSetChanged()
    }

    private class StoryViewHolder(storyImageView: StoryImageView) : RecyclerView.ViewHolder(storyImageView)

    /**
     * Inner so it can call the adapter's loadMedia; implements Refreshable so the host can start
     * the zoom on demand.
     */
    inner class StoryImageView @JvmOverloads constructor(
        layoutParams: ViewGroup.LayoutParams,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr), Refreshable {

        var urlImageView: UrlImageView
        var imageView360Tag: UrlImageView
        var zoomAnimation: ObjectAnimator? = null
        var position: Int = -1

        init {
            LayoutInflater.from(context)
                .inflate(R.layout.item_hotel_image_widget, this, true)

            urlImageView = findViewById(R.id.item_hotel_image)
            imageView360Tag = findViewById(R.id.item_hotel_image_360)
            this.layoutParams = layoutParams
        }

        /**
         * Recycled views may keep the scale from an earlier zoom, so scale is reset to 1 before a
         * new animator from 1 to 1.5 over duration is created; the animator is not started here.
         * Only position 0 is loaded as the first image.
         */
        fun bind(position: Int, containerId: String?, is360: Boolean, media: HotelMediaModel?, duration: Int) {
            zoomAnimation = null
            tag = media
            this.position = position
            imageView360Tag.visibility = if (is360) View.VISIBLE else View.GONE
            loadMedia(containerId, urlImageView, position == 0)
            urlImageView.clearAnimation()
            urlImageView.scaleX = 1f
            urlImageView.scaleY = 1f
            zoomAnimation = ViewAnimationsKt.createScaleAnimator(
                urlImageView, 1f, 1.5f, duration.toLong(), null
            )
        }

        /**
         * Does nothing before the first bind, since zoomAnimation is still null then.
         */
        override fun refresh() {
            zoomAnimation?.start()
        }
    }

    /**
     * Inner so it can read and flip the adapter's isMuted and reach its listener.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        VideoPlayerListener, View.OnClickListener {

        private val thumbnail: UrlImageView = itemView.findViewById(R.id.item_hotel_video_thumbnail)
        val container: FrameLayout = itemView.findViewById(R.id.item_hotel_video_container)
        private val progress: OyoProgressBar = itemView.findViewById(R.id.item_hotel_video_progress)
        private val muteButton: ImageView = itemView.findViewById(R.id.image_mute_unmute)

        /**
         * Margins are set first; the icon then follows the shared flag: muted shows ic_unmute,
         * unmuted shows ic_mute.
         */
        init {
            setupMuteButton()
            muteButton.setOnClickListener(this)
            muteButton.visibility = View.VISIBLE
            muteButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isMuted) R.drawable.ic_unmute else R.drawable.ic_mute
                )
            )
        }

        /**
         * The tag is set even for a null video, and then no image load happens. Without a
         * thumbnailUrl, the video url in small size is loaded after a 3000 delay without the
         * tracking listener; otherwise the large thumbnail goes through loadMedia, tracked and
         * with no fallback.
         */
        fun bindVideo(video: HotelMediaModel?) {
            itemView.tag = video
            video?.let {
                if (video.thumbnailUrl.isNullOrEmpty()) {
                    ImageRequestBuilder.with(thumbnail.context)
                        .url(UrlImageView.toSizedUrl(video.url, "small"))
                        .placeholderRes(R.drawable.img_hotel_placeholder)
                        .imageView(thumbnail)
                        .delay(3000)
                        .into()
                } else {
                    val thumbnailUrl = UrlImageView.toSizedUrl(video.thumbnailUrl, "large")
                    loadMedia(thumbnailUrl, thumbnail, false)
                }
            }
        }

        override fun onVideoEnded() {

        }

        override fun setProgressVisible(visible: Boolean) {
            progress.visibility = if (visible) View.VISIBLE else View.GONE
        }

        private fun setupMuteButton() {
            // The cast throws if the button's params are not margin params; reassigning
            // layoutParams is what applies the new right 12 dp and bottom 38 dp margins.
            val params = muteButton.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, AppUtils2.dpToPx(12F), AppUtils2.dpToPx(38F))
            muteButton.layoutParams = params
        }

        override fun onPlaybackPosition(position: Long) {
            listener?.onPlaybackTime(position)
        }

        override fun onClick(v: View?) {
            if (v == muteButton) {
                // Flips the flag shared by all video holders and updates this holder's icon, then
                // passes the inverse of the new flag to onMuteChanged.
                isMuted = !isMuted
                muteButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (isMuted) R.drawable.ic_unmute else R.drawable.ic_mute
                    )
                )
                listener?.onMuteChanged(!isMuted)
            }
        }

        override fun onBufferProgress(progress: Int, duration: Int) {
            // The container is hidden only at exactly 100; any lower value shows it again.
            container.visibility = if (progress == 100) View.INVISIBLE else View.VISIBLE
            listener?.onBuffering(progress)
        }

    }

    /**
     * Host callbacks; every call site uses a safe call, so leaving listener null silences them
     * all.
     */
    interface StoryCallback {
        fun onItemsBound()
        fun onMuteChanged(isMuted: Boolean)
        fun onPlaybackTime(position: Long)
        fun onBuffering(progress: Int)
    }
}
