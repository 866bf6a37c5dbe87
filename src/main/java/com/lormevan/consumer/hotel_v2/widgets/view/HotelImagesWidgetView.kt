/*
 * Shows hotel media as an auto-advancing horizontal story carousel with a row of tab tags and
 * progress bars above it. bind turns a config's tabs and CTA into a flat list of story items plus
 * one tag per tab, hands them to the adapter and the story layout, and starts the first story.
 * Progress animations ending, video buffering updates and user scrolls move currentIndex forward
 * or back through showStory. When the last story completes, an end view offers a tag link and a
 * replay. The activity lifecycle and window attach/detach pause and resume the current image or
 * video, and taps on tiles or tags open CTA deeplinks through the navigator.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.HotelImagesConfig
import com.lormevan.consumer.hotel_v2.model.HotelMediaModel
import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelStoryVm
import com.lormevan.consumer.hotel_v2.view.custom.HotelImagesStoryLayout
import com.lormevan.consumer.hotel_v2.view.custom.OyoTextHorizontalProgressView
import com.lormevan.consumer.utils.GravitySnapHelper
import unnamed.AppUtils2
import unnamed.BackgroundExecutor
import unnamed.BindableView
import unnamed.DeepLinkRouter2
import unnamed.DrawableUtils
import unnamed.HotelMediaStoryAdapter
import unnamed.HotelPageNavigator
import unnamed.LifecycleObserverHolder
import unnamed.RecyclerTapHandler
import unnamed.Refreshable
import unnamed.ResourceUtils
import unnamed.StoryPlugin
import unnamed.StringUtils
import unnamed.StringUtils4
import unnamed.VideoPlaybackHelper
import androidx.core.view.ViewCompat
import unnamed.setVisible

class HotelImagesWidgetView : FrameLayout, BindableView<HotelImagesConfig>, OyoTextHorizontalProgressView.OnAnimationEndListener,
    LifecycleObserverHolder, HotelMediaStoryAdapter.StoryCallback, GravitySnapHelper.SnapListener {

    private lateinit var rvHotelImages: RecyclerView
    private lateinit var hotelImagesStoryLayout: HotelImagesStoryLayout
    private lateinit var hotelImageEndView: HotelImageEndView
    private lateinit var adapter: HotelMediaStoryAdapter

    /**
     * Index into stories, not tabStories; resetState sets it to 0, onAnimationEnd2 increments it
     * and showPreviousStory decrements it.
     */
    private var currentIndex = 0 // tabStory view index
    /**
     * Only grows through updateMaxIndex and is not cleared by resetState, so after a replay it
     * still holds the highest index ever reached; showStory reports it to the plugin.
     */
    private var maxReachedIndex = 0 // highest story index reached so far
    /**
     * Read only inside buildStories; resetState clears it again after each build.
     */
    private var hasCtaTab: Boolean = false // indicator for CTA tabStory
    private var isConfigReady = false // configuration indicator
    /**
     * Cleared by pauseCurrentStory and set again by bind or maybeStartPlayback, so media is
     * resumed once per pause rather than on every attach or resume.
     */
    private var isPlaybackStarted = false // playback started flag
    private var scrollLocked = false

    /**
     * currentConfig, currentTabs and currentCta snapshot the last built input for isConfigChanged;
     * currentCta also decides whether taps open a deeplink.
     */
    private var currentConfig: HotelImagesConfig? = null
    private var currentTabs: ArrayList<HotelMediaTagModel>? = null
    private var currentCta: CTA? = null
    private var storyPlugin: StoryPlugin? = null

    /**
     * Fixed story height of 1.18 times the screen width, e.g. 1080 px wide gives (1080 *
     * 1.18).toInt() = 1274 px.
     */
    private val storyViewHeight by lazy {
        (AppUtils2.getScreenWidth(context) * 1.18).toInt()
    }

    private val navigator by lazy {
        // Lazy, so the cast of context to BaseActivity happens on the first navigation rather than
        // at construction.
        HotelPageNavigator(context as BaseActivity)
    }

    /**
     * stories holds one item per media in play order, and its indices equal adapter positions;
     * tabStories holds the first story of each tab plus a trailing CTA tile.
     */
    private val stories: MutableList<HotelStoryVm> = mutableListOf()
    private val tabStories: MutableList<HotelStoryVm> = mutableListOf()

    private val videoPlaybackHelper by lazy {
        VideoPlaybackHelper(context)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        initViews()

        (context as BaseActivity).lifecycle.addObserver(this)
    }

    private fun applyStoryHeight() {
        // Replaces any layout params with full width and the computed story height; it runs during
        // initViews, before a parent assigns its own params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, storyViewHeight)
    }

    /**
     * A null model is ignored, and payload is not used; the model goes to the single-argument
     * bind.
     */
    override fun bind(model: HotelImagesConfig?, payload: Any?) {
        model?.run {
            bind(model)
        }
    }

    /**
     * The end view's tag id travels in the mediaUrl argument, with an empty media position.
     */
    private fun onTagSelected(tabId: String?) {
        openImageDeeplink(
            tabId,
            "",
            "tag click"
        )
    }

    /**
     * With null data this returns before the plugin is told anything.
     */
    override fun bind(widgetConfig: HotelImagesConfig) {
        if (widgetConfig.data == null) return

        storyPlugin = widgetConfig.widgetPlugin as? StoryPlugin
        // The plugin receives currentIndex as it stands from the previous binding, before any
        // rebuild.
        storyPlugin?.onWidgetBound(currentIndex)

        // This stays false until the posted step finishes, so maybeStartPlayback cannot resume
        // stories that are still being rebuilt.
        isConfigReady = false

        // isConfigChanged and buildStories run in a step posted to the main thread and rebuild
        // stories and tabStories in place, right before the UI that reads them is refreshed.
        BackgroundExecutor.getInstance().post {
            // An unchanged config keeps the existing stories and only resumes the current media,
            // provided stories remain to play.
            if (isConfigChanged(widgetConfig.id, widgetConfig.data!!.tabs, widgetConfig.data!!.cta)) {
                currentConfig = widgetConfig
                buildStories(widgetConfig.data!!.cta, widgetConfig.data!!.tabs)

                widgetConfig.data?.run {
                    hotelImagesStoryLayout.setVisible(!this.unbrandedProperty)
                }

                resetState()

                // The adapter and the tag layout receive the same list objects that buildStories
                // just refilled in place.
                adapter.setMediaItems(stories)
                hotelImagesStoryLayout.setTags(tabStories)

                // Both posts run after the view has processed the new items, so the scroll and the
                // first story apply to the rebuilt list.
                this.rvHotelImages.post {
                    this.rvHotelImages.scrollToPosition(0)
                }

                this.hotelImagesStoryLayout.post {
                    autoStartFirstStory()
                }
            } else if (!isStoryListFinished()) {
                startCurrentMedia()
            }

            // Set on both branches, so a later onAttachedToWindow or onResume does not start media
            // again until pauseCurrentStory clears isPlaybackStarted.
            isConfigReady = true
            isPlaybackStarted = true

        }
    }

    override fun onItemsBound() {
        // do nothing
    }

    /**
     * Forwards the video position reported by the adapter to the plugin.
     */
    override fun onPlaybackTime(position: Long) {
        storyPlugin?.onPlaybackTime(position)
    }

    /**
     * Hides the end view, marks the story as not completed, scrolls the carousel to its item, then
     * starts its progress bar. Video bars are set to their start without a listener because
     * onBuffering drives them. Image bars animate over vm.duration with this view as listener, so
     * their end calls onAnimationEnd and advances.
     */
    private fun showStory(vm: HotelStoryVm) {
        hotelImageEndView.visibility = View.GONE
        vm.isStoryCompleted = false

        this.rvHotelImages.post {
            this.rvHotelImages.smoothScrollToPosition(vm.mediaPosition)

            //special handling for position 0
            if (vm.mediaPosition == 0) {
                // onSnap(0) is called directly so that the first tile is refreshed as if it had
                // snapped.
                this.onSnap(0)
            }
        }

        // Reports maxReachedIndex, which can exceed the index now shown after the user scrolls
        // back.
        storyPlugin?.updateMaxViewedIndex(maxReachedIndex)

        if (vm.storyType == "video") {
            hotelImagesStoryLayout.finishStory(vm.storyTabId, vm.startProgress, null)
        } else {
            hotelImagesStoryLayout.animateStory(
                vm.storyTabId,
                vm.startProgress,
                vm.endProgress,
                vm.duration,
                this
            )
        }
    }

    /**
     * Runs when the user scrolls forward past the current story. It fills the current bar to its
     * end. For video it advances at once through onAnimationEnd2; for an image it passes this view
     * as the end listener.
     */
    private fun showCurrentStory() {
        if (AppUtils2.isValidIndex(stories, currentIndex)) {
            val story = stories[currentIndex]

            if (story.storyType == "video") {
                hotelImagesStoryLayout.finishStory(story.storyTabId, story.endProgress, null)
                onAnimationEnd2()
            } else {
                hotelImagesStoryLayout.finishStory(story.storyTabId, story.endProgress, this)
            }
        }

        //dont animate previous viewed
        hotelImagesStoryLayout.finishStory("", 0, null)
    }

    /**
     * The scroll listener calls this only while currentIndex is greater than a visible position of
     * at least 0, so currentIndex is at least 1 here and the decrement stays in range.
     */
    private fun showPreviousStory() {
        if (AppUtils2.isValidIndex(stories, currentIndex)) {
            val story = stories[currentIndex]

            // The current bar is reset to its start before stepping back, so it no longer shows as
            // watched.
            hotelImagesStoryLayout.finishStory(story.storyTabId, story.startProgress, null)

            val prevStory = stories[--currentIndex]
            this.showStory(prevStory)

            //dont animate previous viewed
            hotelImagesStoryLayout.finishStory("", 0, null)
        }
    }

    /** The story progress bar finished (OnAnimationEndListener; View's own hook keeps its work). */
    override fun onAnimationEnd() {
        super<FrameLayout>.onAnimationEnd()
        onAnimationEnd2()
    }

    /**
     * Marks the current story completed. If that was the last story it may show the end view;
     * otherwise it advances to the next story.
     */
    fun onAnimationEnd2() {
        //Story animation ended
        val hasCurrent = AppUtils2.isValidIndex(stories, currentIndex)
        if (hasCurrent) {
            stories[currentIndex].isStoryCompleted = true
        }

        if (isStoryListFinished()) {
            val lastIndex = tabStories.size - 1
            val endTabId = if (AppUtils2.isValidIndex(tabStories, lastIndex)) {
                tabStories[lastIndex].storyTabId
            } else {
                ""
            }
            val currentEndTabId = if (AppUtils2.isValidIndex(stories, currentIndex)) {
                stories[currentIndex].storyTabId
            } else {
                ""
            }

            // The end view appears only when the playing story is not in the last tag's tab. With
            // a CTA tile last, its id is "" while real stories have ids, so it shows. Without a
            // CTA, the last tag is the first story of the last tab, so the ids match and it does
            // not.
            if (endTabId != currentEndTabId) {
                var endTitle = if (AppUtils2.isValidIndex(tabStories, lastIndex)) {
                    tabStories[lastIndex].storyTabText
                } else {
                    ""
                }
                if (endTitle.startsWith("+", true)) endTitle = endTitle.substring(1)
                // The title shown is always the see-all-photos string resource.
                endTitle = ResourceUtils.getString(R.string.see_all_photos)

                hotelImageEndView.visibility = View.VISIBLE
                hotelImageEndView.setData(
                    endTitle,
                    endTabId,
                    endViewListener
                )

                // An empty tab id with 100 is passed to the layout once the end view is shown.
                hotelImagesStoryLayout.setStoryProgress("", 100)
            }

        } else {
            currentIndex += 1
            updateMaxIndex()
            // Stops advancing at the end of the list or at a story whose tab id is empty.
            if (currentIndex < stories.size &&
                AppUtils2.isValidIndex(stories, currentIndex) &&
                stories[currentIndex].storyTabId.isNotEmpty()
            ) {
                this.showStory(stories[currentIndex])
            }
        }
    }

    override fun onMuteChanged(isMute: Boolean) {
        // Volume is switched between 0 and 100 only.
        videoPlaybackHelper.setVolume(if (isMute) 0 else 100)
    }

    override fun onSnap(position: Int) {
        // Nothing happens when the position is out of range or the adapter has exactly one item.
        // The lookup is posted so that it finds the view after layout.
        if (position in 0 until adapter.itemCount && adapter.itemCount != 1) {
            this.rvHotelImages.post {
                val lam = this.rvHotelImages.layoutManager as? LinearLayoutManager
                lam?.findViewByPosition(position)?.let {
                    if (it is Refreshable) it.refresh()
                }
            }
        }
    }

    /**
     * Only the current story, and only when it is a video, takes buffering updates; progress is
     * the percentage shown on its bar.
     */
    override fun onBuffering(progress: Int) {
        if (!AppUtils2.isValidIndex(stories, currentIndex)) {
            return
        }
        val story = stories[currentIndex]
        if (story.storyType != "video") {
            return
        }

        //show progress of the playing video
        hotelImagesStoryLayout.setStoryProgress(story.storyTabId, progress)

        // Reaching 100 advances unless the duration is -1. That happens, for example, when a video
        // tab's duration is -1, because video tabs have one item and -1 / 1 = -1.
        if (progress == 100 && story.duration != -1) {
            // Logic for story transistion
            this.onAnimationEnd2()
        }
    }

    private fun openImageDeeplink(
        mediaUrl: String?,
        mediaPosition: String?,
        eventName: String?
    ) {
        // Requires a CTA of type "deeplink" with a non-empty actionUrl; otherwise the tap does
        // nothing. The plugin is told before navigation.
        if ("deeplink" == currentCta?.type &&
            (currentCta?.ctaData?.actionUrl?.isNotEmpty() == true)
        ) {
            storyPlugin?.onCtaClick(mediaUrl)

            val link = currentCta!!.ctaData!!.actionUrl!!
            navigator.openHotelMedia(link, mediaUrl, mediaPosition, eventName, null, true)
        }
    }

    private fun openVideoDeeplink(
        mediaType: String?,
        mediaUrl: String?,
        thumbnailUrl: String?
    ) {
        if ("deeplink" == currentCta?.type && (currentCta?.ctaData?.actionUrl?.isNotEmpty() == true)
        ) {
            storyPlugin?.onCtaClick(null)

            val link = currentCta?.ctaData?.actionUrl
            // The hotel id is the path segment that DeepLinkRouter2 returns after the locale. It
            // must be a decimal integer string, since toInt throws otherwise, and navigation stops
            // when it is empty.
            val hotelId = DeepLinkRouter2.getPathSegmentAfterLocale(Uri.parse(link), 1)
            if (StringUtils4.isEmpty(hotelId)) return

            // The helper's current playback position is passed to the multimedia screen.
            navigator.openMultimedia(
                mediaType,
                mediaUrl,
                thumbnailUrl,
                null,
                0,
                videoPlaybackHelper.getCurrentPosition().toLong(),
                hotelId!!.toInt()
            )
        }
    }

    fun pauseCurrentStory() {
        // A finished list leaves isPlaybackStarted as it is.
        if (isStoryListFinished()) return

        isPlaybackStarted = false

        if (AppUtils2.isValidIndex(stories, currentIndex)) {
            val currentStory = stories[currentIndex]
            // Only image progress is stopped here; the callers onPause and onDetachedFromWindow
            // pause the video helper themselves right after.
            if (currentStory.storyType == "image") {
                hotelImagesStoryLayout.stopStory(currentStory.storyTabId)
            }
        }
    }

    /**
     * Video stories resume through the helper, and image stories resume their progress bar in the
     * layout.
     */
    private fun startCurrentMedia() {
        if (AppUtils2.isValidIndex(stories, currentIndex)) {
            val currentStory = stories[currentIndex]
            if (currentStory.storyType == "video") {
                videoPlaybackHelper.resumeVideo()
            } else {
                hotelImagesStoryLayout.resumeStory(currentStory.storyTabId)
            }
        }
    }

    private fun isConfigChanged(
        configId: Int,
        tabs: List<HotelMediaTagModel>?,
        cta: CTA?
    ): Boolean {
        // With no built stories, no snapshot, or a new config id, the config counts as changed.
        // Otherwise the tabs, then the CTA, are compared against the snapshots.
        if (AppUtils2.isNullOrEmpty(tabStories) ||
            AppUtils2.isNullOrEmpty(stories) ||
            currentConfig == null ||
            currentConfig!!.id != configId
        ) {
            return true
        }

        return if (!AppUtils2.objectsEqual(tabs, currentTabs)) {
            true
        } else !AppUtils2.objectsEqual(cta, currentCta)
    }

    /**
     * Returns true if the current index is not valid, or if it points to
     * the last story and that story is completed.
     */
    private fun isStoryListFinished(): Boolean {
        // With an empty stories list index 0 is invalid, so this returns true and pause, start and
        // resume all do nothing before the first build.
        val valid = currentIndex == stories.size - 1
        return !AppUtils2.isValidIndex(stories, currentIndex) ||
            valid && stories[currentIndex].isStoryCompleted
    }

    /**
     * maxReachedIndex and the stories' completed flags are left alone; showStory clears the flag
     * of each story it shows.
     */
    private fun resetState() {
        currentIndex = 0
        hasCtaTab = false
    }

    /**
     * Builds the story items and the tab stories from the given tabs and CTA.
     */
    private fun buildStories(cta: CTA?, tabs: ArrayList<HotelMediaTagModel>?) {
        // Keeps at most 4 tabs, or 3 when the CTA has a title, and then appends a CTA tag. For
        // example, 5 tabs with a titled CTA become 3 tabs plus the CTA tag, and without one they
        // become the first 4. The CTA tag has no data, so the loop skips it and it gets its tile
        // at the end.
        stories.clear()
        tabStories.clear()
        val wantedTabs: MutableList<HotelMediaTagModel> = ArrayList()
        var maxTabSize = 4
        if (cta != null && !StringUtils4.isEmpty(cta.title)) {
            hasCtaTab = true
            maxTabSize = 3
        }
        if (tabs != null) {
            if (tabs.size > maxTabSize) {
                wantedTabs.addAll(tabs.subList(0, maxTabSize))
            } else {
                wantedTabs.addAll(tabs)
            }
        }

        //add card to open CTA on user action
        if (hasCtaTab && wantedTabs.size < 4) {
            wantedTabs.add(createCtaTag(cta!!))
        }

        var mediaSeriesPosition = 0
        for (tab in wantedTabs) {
            if (tab.data == null || tab.data?.isNotEmpty() == false) continue
            if (tab.tabType.equals("video")) {
                // Video tabs are cut to their first item, which replaces the data list on the tab
                // model that was passed in.
                tab.data = tab.data!!.subList(0, 1)
            }
            for (mediaIndex in tab.data!!.indices) {
                val image: HotelMediaModel? = tab.data!![mediaIndex]
                // mediaSeriesPosition counts across all tabs, so it equals this story's index in
                // stories and its adapter position.
                val story = createStoryVm(tab, image, mediaSeriesPosition, tab.data!!.size, mediaIndex)
                stories.add(story)
                mediaSeriesPosition += 1

                //add card
                if (mediaIndex == 0) {
                    tabStories.add(story)
                }
            }
        }

        //add card at end (CTA media)
        if (hasCtaTab) {
            // When hasCtaTab is set, the CTA tag was always appended, because at most 3 tabs were
            // kept; so the last entry is the CTA tag. Its story has no media and an empty tab id.
            val tab = wantedTabs[wantedTabs.size - 1]
            val story = createStoryVm(tab, null, 0, 1, 0)
            tabStories.add(story)
        }
        currentTabs = tabs
        currentCta = cta
    }

    private fun updateMaxIndex() {
        if (currentIndex > maxReachedIndex) {
            maxReachedIndex = currentIndex
        }
    }

    /**
     * The empty tab id is what createStoryVm uses to flag a CTA story.
     */
    private fun createCtaTag(cta: CTA): HotelMediaTagModel {
        val tag = HotelMediaTagModel()
        tag.text = cta.title
        tag.tabType = "image"
        tag.tabId = ""
        return tag
    }

    /**
     * A CTA story at index 0 is never auto-started; a first video story also starts playing in its
     * bound holder.
     */
    private fun autoStartFirstStory() {
        val hasFirstStory = AppUtils2.isValidIndex(stories, 0)
        if (hasFirstStory && !stories[0].isCtaStory) {
            this.showStory(stories[0])

            if (stories[0].storyType == "video") {
                bindVideoHolder(rvHotelImages, 0)
            }
        }
    }

    private fun bindVideoHolder(rv: RecyclerView, adapterPosition: Int) {
        if (!AppUtils2.isValidIndex(stories, adapterPosition)) return

        val media = stories[adapterPosition].media
        // Returns null until the item is laid out, so playback starts only once the video holder
        // exists.
        val holder = rv.findViewHolderForAdapterPosition(adapterPosition)
        if (holder is HotelMediaStoryAdapter.VideoViewHolder) {
            videoPlaybackHelper.playVideo(media?.url, holder.container, holder)
        }
    }

    /**
     * Each item gets an equal share of the tab's duration, or 4000 ms when the tab's duration is
     * 0. The currentIndex parameter, the item's index within its tab, shadows the field.
     */
    private fun createStoryVm(
        tabData: HotelMediaTagModel,
        media: HotelMediaModel?,
        mediaPosition: Int,
        totalCount: Int,
        currentIndex: Int
    ): HotelStoryVm = HotelStoryVm().apply {
        storyTabText = StringUtils.normalize(tabData.text) ?: ""
        storyTabId = StringUtils.normalize(tabData.tabId) ?: "" // empty for CTA tile
        this.mediaPosition = mediaPosition
        duration = if (tabData.duration == 0) {
            4000
        } else {
            tabData.duration / totalCount
        }
        storyType = StringUtils.normalize(tabData.tabType) ?: "image"

        //special handling for CTA
        if (this.storyTabId.isEmpty()) {
            this.isCtaStory = true
        }
        if (tabData.duration < 1) {
            startProgress = 0
            endProgress = 100
        } else {
            // Example: a 9000 ms tab with 3 items gives 3000 ms each and a spread of 33. The items
            // cover 0–33, 33–66 and 66–99, and the last end becomes 100 because 100 - 99 < 33.
            val spread = (duration / tabData.duration.toFloat() * 100f).toInt()
            startProgress = spread * currentIndex
            endProgress = spread * (currentIndex + 1)
            if (100 - endProgress < spread) {
                endProgress = 100
            }
        }
        this.media = media
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        maybeStartPlayback()
    }

    /**
     * Video stats are reported to the plugin before the helper is released.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        storyPlugin?.onVideoStatsCollected(
            videoPlaybackHelper.getTotalPlayTime(),
            videoPlaybackHelper.getPlayCount(),
            videoPlaybackHelper.getPauseCount(),
            videoPlaybackHelper.getCompletedCount()
        )

        pauseCurrentStory()
        videoPlaybackHelper.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseCurrentStory()
        videoPlaybackHelper.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pauseCurrentStory()
        videoPlaybackHelper.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Playback resumes only while attached, since a detached view has already paused in
        // onDetachedFromWindow.
        if (ViewCompat.isAttachedToWindow(this)) {
            maybeStartPlayback()
        }
    }

    /**
     * Needs a finished bind, a story still to play, and no playback running since the last pause.
     */
    private fun maybeStartPlayback() {
        if (isConfigReady && !isStoryListFinished() && !isPlaybackStarted) {
            startCurrentMedia()
            isPlaybackStarted = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Inflates the layout directly into this FrameLayout, so the findViewById lookups below
        // resolve against it.
        LayoutInflater.from(context).inflate(R.layout.hotel_images_widget_view, this, true)

        applyStoryHeight()

        hotelImageEndView = findViewById(R.id.hiwv_view)
        hotelImageEndView.background = DrawableUtils.createRoundedDrawable(
            ResourceUtils.getColor(
                R.color.black_with_opacity_30
            ), 0
        )

        hotelImagesStoryLayout = findViewById(R.id.layout_hotel_images_story)
        hotelImagesStoryLayout.setStoryClickListener(object : HotelImagesStoryLayout.StoryClickListener {
            override fun onStoryClick(mediaUrl: String?) {
                openImageDeeplink(
                    mediaUrl,
                    null,
                    "tag click"
                )
            }
        })

        rvHotelImages = findViewById(R.id.rv_hotelimageswidget_list)
        val lam = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvHotelImages.layoutManager = lam

        // Snaps items to the start edge with this view as SnapListener. A fling is limited to one
        // view width, and 50 ms per inch sets the smooth-scroll speed.
        val snapHelper = GravitySnapHelper(Gravity.START, true, this)
        snapHelper.setMaxFlingSizeFraction(1f)
        snapHelper.setMillisecondsPerInch(50f)
        snapHelper.attachToRecyclerView(rvHotelImages)

        videoPlaybackHelper.configure(2, false)
        // The video helper starts muted.
        videoPlaybackHelper.setVolume(0)

        adapter = HotelMediaStoryAdapter(context)
        // The adapter's StoryCallback events are routed to this view.
        adapter.listener = this
        rvHotelImages.adapter = adapter

        // Taps on tiles reach StoryTileTouchListener.onItemClick.
        rvHotelImages.setOnTouchListener(StoryTileTouchListener(context))
        rvHotelImages.addOnScrollListener(scrollListener)
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Tracks the last completely visible item. A video there is bound for playback; any other
        // valid position stops video. currentIndex is then synced: moving forward finishes the
        // current story, and moving back steps to the previous one.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val lam = recyclerView.layoutManager as LinearLayoutManager

            val firstVisibleItemPosition = lam.findLastCompletelyVisibleItemPosition()

            if (
                AppUtils2.isValidIndex(stories, firstVisibleItemPosition) &&
                stories[firstVisibleItemPosition].storyType == "video"
            ) {
                this@HotelImagesWidgetView.bindVideoHolder(
                    recyclerView,
                    firstVisibleItemPosition
                )
            } else if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                // NO_POSITION, when no item is fully visible mid-scroll, leaves the video as it
                // is.
                videoPlaybackHelper.stopVideo()
            }

            if (currentIndex != firstVisibleItemPosition && !scrollLocked) {
                if (currentIndex < firstVisibleItemPosition) {
                    showCurrentStory()
                } else if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    showPreviousStory()
                }
            }
        }
    }

    private val endViewListener: HotelImageEndView.OnImageEndActionListener =
        object : HotelImageEndView.OnImageEndActionListener {
            override fun onTagClick(tagId: String) {
                onTagSelected(tagId)
            }

            override fun onSeeAgainClick() {
                resetAndReload()
            }
        }

    /**
     * Replays from the first story using the stories already built, without rebuilding them or
     * checking the config.
     */
    private fun resetAndReload() {
        resetState()

        adapter.setMediaItems(stories)
        hotelImagesStoryLayout.setTags(tabStories)

        this.rvHotelImages.scrollToPosition(0)
        if (AppUtils2.isValidIndex(stories, 0) && !stories[0].isCtaStory) {
            this.showStory(stories[0])
        }
    }

    inner class StoryTileTouchListener(context: Context) : RecyclerTapHandler(context) {

        override fun onTouchDown() {}

        override fun onTouchUp() {}

        override fun onItemClick(itemView: View, position: Int) {
            // The tile view's tag must hold a HotelMediaModel; otherwise the tap is ignored.
            val data = itemView.tag as? HotelMediaModel ?: return
            // Video and 360-image tiles open the multimedia screen. Plain images open the image
            // deeplink with the "image click" event, and other types open it with a null event
            // name.
            val eventName = when (data.mediaType) {
                "video", "image-360" -> {
                    openVideoDeeplink(
                        data.mediaType,
                        data.url,
                        data.thumbnailUrl
                    )
                    return
                }
                "image" -> "image click"
                else -> null
            }
            openImageDeeplink(
                null,
                data.id,
                eventName
            )
        }

    }
}
