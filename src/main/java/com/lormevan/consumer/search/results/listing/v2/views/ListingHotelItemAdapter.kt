/*
 * Shows a list of hotel media items as fixed-size cards, using a video card for items of type
 * "video" and an image card for every other type. updateMediaList replaces the shared mediaList,
 * and each bind pushes the adapter position into the card so its click and player callbacks can
 * look the item up again. Cards forward taps and playback events to a TimedProgressListener set
 * from outside, which is asked to attach or release the player and is sent position and list-size
 * updates on timer ticks. All image loading goes through loadImageInto, which stops once the
 * ON_DESTROY event has set isDestroyed.
 */
package com.lormevan.consumer.search.results.listing.v2.views

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestListener
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.search.model.SearchMultimediaModel
import com.lormevan.consumer.ui.view.CardView
import com.lormevan.consumer.ui.view.OyoProgressBar
import com.lormevan.consumer.ui.view.UrlImageView
import java.util.ArrayList
import unnamed.AppUtils2
import unnamed.BaseNavigator
import androidx.databinding.DataBindingUtil
import unnamed.DrawableUtils
import unnamed.ImageRequestBuilder
import unnamed.ItemHotelImageWidgetV2Binding
import unnamed.ItemHotelVideoWidgetV2Binding
import unnamed.LifecycleObserverHolder
import unnamed.PositionAware
import unnamed.TimedProgressListener
import unnamed.VideoPlayerManager
import unnamed.setThrottledClickListener

class ListingHotelItemAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleObserverHolder {

    internal val context = mContext
    /**
     * Shared by every card: the positions bound into cards index into it, and it is replaced
     * through updateMediaList, which notifies the adapter so bound positions stay in step.
     */
    internal val mediaList: MutableList<SearchMultimediaModel> = ArrayList()
    private val videoPlayerHelper: BaseNavigator
    /**
     * Receives every card action; each call is guarded by a null check, so with no listener set,
     * taps and playback events do nothing.
     */
    private var listener: TimedProgressListener? = null
    private var imageRequestListener: RequestListener<Drawable?>? = null

    init {
        // Fails fast for any other Context, because BaseNavigator is built from it and the adapter
        // registers itself there as an observer.
        if (mContext !is BaseActivity) throw IllegalArgumentException("Context must be of Base Activity")
        videoPlayerHelper = BaseNavigator(mContext)
        videoPlayerHelper.registerObserver(this)
    }

    /**
     * Set on ON_DESTROY and never cleared; after that, loadImageInto makes no image requests.
     */
    private var isDestroyed = false

    companion object {
        /**
         * Every card is 228 x 128 dp, converted to pixels once when the companion object is
         * initialised.
         */
        val cardHeight = AppUtils2.dpToPx(128f)
        val cardWidth = AppUtils2.dpToPx(228f)
    }

    /**
     * Applies the fixed card size, a 6 dp corner radius and, on API 21 and above, zero elevation;
     * both card types call it from their init blocks.
     */
    fun styleCard(view: CardView) {
        view.layoutParams = ViewGroup.LayoutParams(cardWidth, cardHeight)
        view.radius = AppUtils2.dpToPx(6f).toFloat()
        view.setClipToPadding(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) view.elevation = 0f
    }

    /**
     * Writes the same value to width and height on the view's existing layout params and returns
     * that same object, so the view must already have params, as a child inflated into a layout
     * does.
     */
    fun applySquareLayoutParams(width: Int, view: View): ViewGroup.LayoutParams {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = width
        return layoutParams
    }

    /**
     * Copies the new items into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call; notifyDataSetChanged then rebinds every card.
     */
    fun updateMediaList(newMediaList: List<SearchMultimediaModel>) {
        mediaList.clear()
        mediaList.addAll(newMediaList)
        notifyDataSetChanged()
    }

    fun setListener(newListener: TimedProgressListener?) {
        this.listener = newListener
    }

    fun getListener(): TimedProgressListener? {
        return listener
    }

    fun getMediaItem(position: Int): SearchMultimediaModel {
        return mediaList[position]
    }

    override fun getItemCount(): Int {
        return mediaList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        val type = getMediaItem(position)!!.type
        // Only "video" gets view type 2; "image", "image-360", any other string and null all fall
        // to 1, so 360 images use the image card and are told apart later in onBindViewHolder.
        return when (type) {
            "video" -> 2
            "image" -> 1
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            return ItemViewHolder(VideoItemView(context))
        } else {
            return ItemViewHolder(ImageItemView(context))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getMediaItem(position)
        holder as ItemViewHolder
        // The position is pushed into the card first, because the card's click and player
        // callbacks use it to fetch the item from mediaList.
        holder.bindPosition(position)
        if (holder.itemViewType == 2) {
            (holder.itemView as VideoItemView).setVideoImageData(item)
        } else {
            // For example, an item of type "image-360" loads its thumbnailUrl and shows the 360
            // badge and the full-screen button, while a plain "image" loads url with both hidden.
            val is360 = "image-360" == item.type
            val imageUrl = if (is360) item.thumbnailUrl else item.url
            (holder.itemView as ImageItemView).bindImage(imageUrl, is360)
        }
    }

    fun setImageRequestListener(requestListener: RequestListener<Drawable?>?) {
        this.imageRequestListener = requestListener
    }

    /**
     * Requests the "medium" sized variant of the url, cropped to fit, with the placeholder shown
     * until it loads and the shared imageRequestListener attached; after destruction it returns
     * without a request.
     */
    fun loadImageInto(url: String?, view: UrlImageView) {
        if (isDestroyed) {
            return
        }
        ImageRequestBuilder.with(view.context)
                .url(UrlImageView.toSizedUrl(url, "medium"))
                .placeholderRes(R.drawable.image_hotel_placeholder_v2)
                .imageView(view)
                .listener(imageRequestListener)
                .cropToFit(true)
                .into()
    }

    /**
     * Runs when ON_DESTROY is dispatched to this observer and stops later image requests for the
     * destroyed screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun registerDeadContextState() {
        isDestroyed = true
    }

    internal inner class ImageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr), View.OnClickListener, PositionAware {
        /**
         * Starts at -1, which equals RecyclerView.NO_POSITION, so a full-screen tap is ignored
         * until bindPosition has run.
         */
        private var position = -1
        private val binding: ItemHotelImageWidgetV2Binding
        private val imageView: UrlImageView
        private val image360View: UrlImageView
        private val fullScreenButton: ImageView

        init {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context!!), R.layout.item_hotel_image_widget_v2, this, true) as ItemHotelImageWidgetV2Binding
            imageView = binding.itemHotelImage
            image360View = binding.itemHotelImage360
            fullScreenButton = binding.imageFullScreen
            styleCard(this)
            // The 360 badge is a fixed 56 dp square.
            image360View.setLayoutParams(applySquareLayoutParams(AppUtils2.dpToPx(56f), image360View))
            // Taps on the card body and on the full-screen button both route through onClick via
            // the throttled click helper.
            setThrottledClickListener({ this.onClick(this@ImageItemView) })
            fullScreenButton.setThrottledClickListener({ this.onClick(fullScreenButton) })
        }

        fun bindImage(url: String?, is360: Boolean) {
            // The 360 badge and the full-screen button share one visibility, so only 360 items
            // offer full-screen from the image card.
            val visibility = if (is360) View.VISIBLE else View.GONE
            image360View.visibility = visibility
            fullScreenButton.visibility = visibility
            loadImageInto(url, imageView)
        }

        override fun onClick(view: View?) {
            // Full-screen opens the bound item through the listener; any other tap, which here is
            // the card body, asks the listener to release the player.
            if (view == fullScreenButton) {
                if (position != RecyclerView.NO_POSITION) {
                    var ui = getListener()
                    ui?.showMedia(getMediaItem(position))
                }
            } else {
                var ui = getListener()
                ui?.releasePlayer()
            }
        }

        override fun setPosition(position: Int) {
            this.position = position
        }

        override fun onTimerTick() {
            var ui = getListener()
            // Reports this card's position together with the current list size to the listener on
            // each tick.
            ui?.updateSize(position, mediaList.size)
        }
    }

    /**
     * Video card: shows the thumbnail until play is tapped, then hands containerLayout and itself
     * to the listener to host playback, and receives loading, progress and reset callbacks through
     * VideoPlayerManager.Listener.
     */
    internal inner class VideoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr), View.OnClickListener, View.OnAttachStateChangeListener, PositionAware, VideoPlayerManager.Listener {
        private val binding: ItemHotelVideoWidgetV2Binding
        private val thumbnailView: UrlImageView
        private val containerLayout: FrameLayout
        private val progressBar: OyoProgressBar
        private val playButton: ImageView
        private val fullScreenButton: ImageView
        private val muteButton: ImageView
        private var position: Int = RecyclerView.NO_POSITION
        /**
         * Local record of the sound state that picks the mute icon; it is refreshed from the
         * listener each time play is tapped.
         */
        private var isSoundOn: Boolean = false

        init {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context!!), R.layout.item_hotel_video_widget_v2, this, true) as ItemHotelVideoWidgetV2Binding
            thumbnailView = binding.itemHotelVideoThumbnail
            containerLayout = binding.itemHotelVideoContainer
            progressBar = binding.itemHotelVideoProgress
            playButton = binding.imagePlay
            fullScreenButton = binding.imageFullScreen
            muteButton = binding.imageMuteUnmute
            styleCard(this)
            // The loading spinner is a fixed 36 dp square.
            progressBar.setLayoutParams(applySquareLayoutParams(AppUtils2.dpToPx(36f), progressBar))
            // All four click targets share one onClick, which tells them apart by view identity.
            setOnClickListener(this)
            playButton.setOnClickListener(this)
            fullScreenButton.setOnClickListener(this)
            muteButton.setOnClickListener(this)
            // Removing before adding keeps this view registered only once for attach-state
            // changes.
            removeOnAttachStateChangeListener(this)
            addOnAttachStateChangeListener(this)
            // Starts in the idle state, with the play button shown and the full-screen and mute
            // buttons hidden.
            setControlsVisible(true)
        }

        /**
         * true shows only the play button; false hides it and shows the full-screen and mute
         * buttons, the layout used while a video plays.
         */
        fun setControlsVisible(visible: Boolean) {
            fullScreenButton.visibility = if (visible) View.GONE else View.VISIBLE
            playButton.visibility = if (visible) View.VISIBLE else View.GONE
            muteButton.visibility = if (visible) View.GONE else View.VISIBLE
        }

        override fun onLoading(visible: Boolean) {
            progressBar.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Returns the card to idle when playback resets and reloads the thumbnail, checking the
         * position against the list in case it has since shrunk.
         */
        override fun onPlaybackReset() {
            setControlsVisible(true)
            progressBar.visibility = View.GONE
            if (position != RecyclerView.NO_POSITION && AppUtils2.isValidIndex(mediaList, position)) setVideoImageData(mediaList[position])
        }

        override fun onPlaybackProgress(millis: Long) {
            // Forwards the playback time, tagged with this card's position.
            if (getListener() != null) getListener()!!.onProgress(millis, position)
        }

        override fun onTimelineUpdate(totalDuration: Int, currentPos: Int) {
            //not required
        }

        override fun onClick(view: View?) {
            if (view == fullScreenButton) {
                if (position != RecyclerView.NO_POSITION) {
                    var ui = getListener()
                    ui?.showMedia(getMediaItem(position))
                }
            } else if (view == playButton) {
                // Play does nothing before a position is bound; otherwise the listener attaches a
                // player into containerLayout with this card as its callback, the controls switch
                // to the playing layout, and the mute icon follows the listener's volume state,
                // which counts as sound off when there is no listener.
                if (position != RecyclerView.NO_POSITION) {
                    var ui = getListener()
                    ui?.attachPlayer(getMediaItem(position), containerLayout, this@VideoItemView)
                    setControlsVisible(false)
                    var ui1 = getListener()
                    isSoundOn = ui1?.getPlayerVolumeOn() ?: false

                    muteButton.setImageDrawable(ContextCompat.getDrawable(this@ListingHotelItemAdapter.context, if (!isSoundOn) R.drawable.ic_mute else R.drawable.ic_unmute))
                }
            } else if (view == muteButton) {
                // Flips the local sound flag, swaps the icon and passes the negated flag to
                // setPlayerVolume, so turning sound on sends false.
                isSoundOn = !isSoundOn
                muteButton.setImageDrawable(ContextCompat.getDrawable(this@ListingHotelItemAdapter.context, if (!isSoundOn) R.drawable.ic_mute else R.drawable.ic_unmute))
                var ui = getListener()
                ui?.setPlayerVolume(!isSoundOn)
            } else {
                // A tap on the card body releases the player.
                var ui = getListener()
                ui?.releasePlayer()
            }
        }

        override fun onViewAttachedToWindow(view: View?) {
        }

        /**
         * When the card leaves the window, it resets to idle, clears the listener's loading state
         * and reloads the thumbnail, so the card comes back without playback controls.
         */
        override fun onViewDetachedFromWindow(view: View?) {
            setControlsVisible(true)
            progressBar.visibility = View.GONE
            var ui = getListener()
            ui?.setLoading(false)
            if (position != RecyclerView.NO_POSITION && AppUtils2.isValidIndex(mediaList, position)) setVideoImageData(mediaList[position])
        }

        override fun onTimerTick() {
            var ui = getListener()
            ui?.updateSize(position, mediaList.size)
        }

        override fun setPosition(position: Int) {
            this.position = position
        }

        /**
         * Loads only the thumbnail into thumbnailView; the video itself is attached through the
         * listener on play.
         */
        fun setVideoImageData(mediaModel: SearchMultimediaModel) {
            loadImageInto(mediaModel.thumbnailUrl, thumbnailView)
        }
    }

    internal inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Works only for the two card views, which both implement PositionAware; any other
         * itemView would fail the cast.
         */
        fun bindPosition(position: Int) {
            (itemView as PositionAware).setPosition(position)
        }
    }

}
