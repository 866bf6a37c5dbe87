/*
 * Runs a full-screen voice search overlay. It loads suggestion sentences from a cache or from the
 * interactor and lays them out as a header, alternating body lines and a footer that holds the
 * wave and status views. Once every view has reported its on-screen position, it animates a
 * background card and reveals the items one after another, and reaching the footer starts speech
 * recognition. The RecognitionListener callbacks then update the spoken text, the waves and the
 * status line. A final result either starts a text search directly when a location is already
 * known, or goes to the interactor, whose ResultCallback may fetch a location first. itemViews is
 * shared by the post runnables, the animation chain and the speech callbacks, and it must be
 * filled in item order before anything animates.
 */
package com.lormevan.consumer.search.voice_search

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.SentencePredictionIntent
import com.lormevan.consumer.api.model.SpeechToTextSuggestions
import com.lormevan.consumer.api.model.VoiceSearchViewSuggestions
import com.lormevan.consumer.api.model.VoiceSentenceBoldIndicesModel
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.WaveContainers

import kotlin.math.max
import kotlin.math.min

import unnamed.AnalyticsTracker
import unnamed.AppUtils
import unnamed.BackgroundExecutor
import unnamed.BundleUpdateCallback
import unnamed.DebugLogger
import unnamed.DeviceInfo
import unnamed.FontManager
import unnamed.ItemPosition
import unnamed.LocationHelper2
import unnamed.LocationListener
import unnamed.PermissionUtils
import unnamed.ResourceUtils
import unnamed.SearchIntentFactory
import unnamed.SuggestionItem
import unnamed.VoiceSearchInteractor

/**
 * Acts as its own RecognitionListener and click listener. The permission request code 140 used in
 * onCreate is the one checked in onRequestPermissionsResult.
 */
class SpeechToTextActivity : BaseActivity(), RecognitionListener, View.OnClickListener {
    private val speechRequestCode = 20001
    private val logTag = "SPEECH_TO_TEXT_ACTIVITY"
    private val analyticsTracker by lazy {
        AnalyticsTracker("Voice Search")
    }
    private val presenter by lazy {
        VoiceSearchInteractor()
    }
    private val locationHelper by lazy {
        LocationHelper2.getInstance()
    }
    private val cache by lazy {
        SpeechToTextCaching.getInstance(BundleUpdateCallback(this))
    }
    /**
     * Created lazily on first use. startSpeechRecognition registers this activity as listener
     * before each listen, and onDestroy releases it.
     */
    private val speech by lazy {
        SpeechRecognizer.createSpeechRecognizer(this)
    }
    /**
     * One callback instance serves both suggestion loading and spoken-text resolution.
     */
    private val resultCallback by lazy {
        ResultCallback(this)
    }
    private val backgroundView by lazy {
        findViewById<View>(R.id.background_view)
    }
    private val spokenTextView by lazy {
        findViewById<OyoTextView>(R.id.spoken_text)
    }
    private val itemsContainer by lazy {
        findViewById<LinearLayout>(R.id.items_container)
    }
    /**
     * Filled by the post runnables in renderSuggestions with each item's on-screen top and bottom.
     * When its size reaches the item count, layout is done and animation may begin.
     */
    private val itemViews by lazy {
        ArrayList<ItemPosition>()
    }
    /**
     * Both are set only when the footer is inflated, so speech callbacks that arrive earlier skip
     * them through the null-checked calls.
     */
    private var statusTextView: OyoTextView? = null
    private var waveContainers: WaveContainers? = null

    override fun getSource(): String {
        return "Voice Search"
    }

    // begin region speech listener callbacks
    override fun onBeginningOfSpeech() {
        // Hide hint item and Show recognised text
        itemViews.forEachIndexed { index, item ->
            if (index != itemViews.size-1) {
                item.view.visibility = View.INVISIBLE
            }
        }
        spokenTextView.visibility = View.VISIBLE
        waveContainers?.stopWaves()
        waveContainers?.setSpeechIcon()
    }

    override fun onEndOfSpeech() {
        // Fade out icon
        waveContainers?.animateAlpha(1f, 0f, 200L)
    }

    /**
     * Every recogniser error code gets the same retry texts. The speech button is shown so the
     * user can restart through the retry listener set in renderSuggestions.
     */
    override fun onError(p0: Int) {
        statusTextView?.text = ResourceUtils.getString(R.string.voice_retry)
        spokenTextView.text = ResourceUtils.getString(R.string.voice_retry_speech)
        waveContainers?.showSpeechButton()
        analyticsTracker.trackError()
    }

    override fun onEvent(p0: Int, p1: Bundle?) {

    }

    override fun onPartialResults(p0: Bundle?) {
        // Shows the first partial hypothesis while the user is still speaking.
        val text: String? = p0?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        spokenTextView.text = text ?: null
    }

    override fun onReadyForSpeech(p0: Bundle?) {
    }

    override fun onResults(p0: Bundle?) {
        // A missing bundle or empty list gives an empty string, which is still tracked and
        // searched.
        val text: String = p0?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: ""
        spokenTextView.text = text
        analyticsTracker.trackResult(text)
        // When a location is already known, no intent resolution is needed. The 500 ms delay
        // leaves the fetching status visible before the search screen opens.
        if (locationHelper.location != null) {
            statusTextView?.text = ResourceUtils.getString(R.string.voice_fetching_results)
            BackgroundExecutor.getInstance().executeDelayed(Runnable {
                startSearch(text)
            }, 500L)
        } else {
            // Otherwise the interactor decides, and ResultCallback.onIntentResolved may fetch a
            // location before searching.
            presenter.resolveSpokenText(text, resultCallback)
        }
    }

    override fun onBufferReceived(p0: ByteArray?) {
    }

    /**
     * Holds the last level passed to the waves, not the last level reported.
     */
    private var lastRms: Float = 0f
    override fun onRmsChanged(p0: Float) {
        DebugLogger.logWithTag(logTag, p0.toString())
        // This is the absolute difference. With lastRms 2, a reading of 5 gives 3 and is ignored,
        // while 7 gives 5, updates the waves and becomes the new lastRms, so small fluctuations do
        // not redraw on every callback.
        val rmsDelta = max(lastRms, p0) - min(lastRms, p0)
        if (rmsDelta > 4f) {
            lastRms = p0
            waveContainers?.updateWaves(p0)
        }
    }

    // end region
    override fun onClick(p0: View?) {
        // Only the root layout closes the screen. The background view also gets this listener, so
        // taps on it are consumed here without closing.
        if (p0?.id == R.id.speech_to_text_layout) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_speech_to_text)
        // Forces the window to fill the screen, so the background slide and width growth can reach
        // the screen size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Without the audio permission, listening waits for onRequestPermissionsResult with
        // request code 140.
        if (PermissionUtils.isPermissionRequired(PermissionUtils.AUDIO_PERMISSION, this)) {
            PermissionUtils.requestPermissionsWithRationale(this, PermissionUtils.AUDIO_PERMISSION, 140, null, null)
        } else {
            beginVoiceSearch()
        }
    }

    override fun onDestroy() {
        // Releases the recogniser before the base class teardown.
        speech.destroy()
        super.onDestroy()
    }

    private fun startSpeechRecognition(delay: Long) {
        // Set on each start, so restarts from the retry button keep this activity as the listener.
        speech.setRecognitionListener(this)
        statusTextView?.text = ResourceUtils.getString(R.string.listening)

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Asks for up to three hypotheses, though onResults and onPartialResults use only the
        // first.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // Both silence lengths are 5000 ms, so the recogniser waits through five seconds of
        // silence before treating speech as complete.
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 5000)
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 5000)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, DeviceInfo.getLanguage())
        // A zero delay starts listening at once on the calling thread. Any other delay goes
        // through BackgroundExecutor.
        if (delay == 0L) {
            speech.startListening(intent)
        } else {
            BackgroundExecutor.getInstance().executeDelayed(Runnable {
                speech.startListening(intent)
            }, delay)
        }
    }

    private fun listenAfterShortDelay() {
        // Called by ItemAnimationListener when the reveal reaches the footer.
        startSpeechRecognition(700L)
    }

    /**
     * Opens the text search for the spoken words and closes this overlay with the slide-up
     * transition.
     */
    fun startSearch(searchText: String) {
        val intent = SearchIntentFactory().createTextIntent(baseContext, searchText)
        startActivity(intent)
        finishWithTransition()
    }

    private fun beginVoiceSearch() {
        // The cache is read off the main thread. Cached suggestions render at once, and the
        // follow-up fetch passes true so that onSuggestionsLoaded only saves the data and does not
        // render a second time.
        BackgroundExecutor.getInstance().executeInBackground(Runnable {
            val suggestions = cache.suggestions
            if (AppUtils.isNullOrEmptyCollection(suggestions)) {
                // With nothing cached, the fetch passes false, so onSuggestionsLoaded renders the
                // fresh list.
                presenter.fetchVoiceSuggestions(resultCallback, false)
            } else {
                BackgroundExecutor.getInstance().executeOnMainThread(Runnable {
                    renderSuggestions(suggestions)
                })
                presenter.fetchVoiceSuggestions(resultCallback, true)
            }
        })
        // The source extra from the launching screen is tracked for analytics. It is null if the
        // caller did not set it.
        val pageSource = intent.getStringExtra("source")
        analyticsTracker.trackSource(pageSource)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        // 140 matches the request made in onCreate. Other codes go to the base class.
        if (requestCode == 140) {
            if (PermissionUtils.isPermissionGranted(grantResults)) {
                beginVoiceSearch()
            } else {
                // When the permission is denied, the dialog offers two ways out, and both finish
                // this activity.
                showPermissionDialog()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.audio_permission_denied)
            .setNegativeButton(R.string.cancel) { _: DialogInterface, _: Int -> finishWithTransition() }
            .setPositiveButton(R.string.goto_setting) { _: DialogInterface, _: Int ->
                val intent = Intent()
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Points the settings screen at this app's own details page, where the user can
                // grant the microphone permission.
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
                finishWithTransition()
            }
            .setCancelable(false)
            .show()
    }

    private fun finishWithTransition() {
        // Sets the slide-to-top animations as the closing transition of this overlay.
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_top)
        finish()
    }

    private fun renderSuggestions(suggestions: MutableList<SpeechToTextSuggestions>?) {
        val displayMetrics = DisplayMetrics()
        // Screen size drives the background's starting offset and the width it grows to.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        // Registered here, so closing by tap works only once suggestions are being shown.
        findViewById<FrameLayout>(R.id.speech_to_text_layout).setOnClickListener(this)
        backgroundView.setOnClickListener(this)
        if (suggestions != null) {
            // Pads to at least four entries, modifying the caller's list. With two suggestions,
            // shortage is 2 and two placeholders are appended. A null list is left unpadded.
            val shortage = 4 - suggestions.size
            if (shortage > 0) {
                for (i in 1..(shortage)) {
                    suggestions.add(SpeechToTextSuggestions("", 0, null))
                }
            }
        }
        val suggestionItems = buildSuggestionItems(suggestions)
        val totalItems = suggestionItems.size
        // One array is shared by all the runnables. Each reads it right after filling it on the
        // main thread, so reusing it does not mix positions.
        val location = IntArray(2)
        // Each view starts invisible and records its position in a post callback after layout.
        // Posts run in the order they were made, so each add(index, ...) lands at the current end
        // of itemViews.
        suggestionItems.forEachIndexed { index, suggestionItem ->
            when (suggestionItem.type()) {
                1 -> {
                    val headerTv = OyoTextView(baseContext) // Header
                    itemsContainer.addView(headerTv)
                    headerTv.layoutParams = buildItemLayoutParams(suggestionItem.type())
                    headerTv.text = buildBoldSentence(suggestionItem.text(), suggestionItem.boldIndices())
                    headerTv.typeface = FontManager.regularTypeface
                    headerTv.setTextSize(AppUtils.dpToPx(8f).toFloat())
                    headerTv.alpha = 0f
                    headerTv.post(HeaderPostRunnable(headerTv, location, this, index, totalItems, screenHeight, screenWidth))
                }
                2 -> {
                    val typeH2 = OyoTextView(baseContext)
                    itemsContainer.addView(typeH2)
                    typeH2.layoutParams = buildItemLayoutParams(suggestionItem.type())
                    typeH2.text = buildBoldSentence(suggestionItem.text(), suggestionItem.boldIndices())
                    typeH2.alpha = 0f
                    typeH2.typeface = FontManager.regularTypeface
                    typeH2.setTextSize(AppUtils.dpToPx(8f).toFloat())
                    typeH2.post {
                        typeH2.getLocationOnScreen(location)
                        val top = location[1]
                        // Type 2 and 3 items record their position inline. The header and footer
                        // use the named runnable classes, which do the same.
                        itemViews.add(index, ItemPosition(top, typeH2.measuredHeight + top, typeH2))
                        animateBackgroundIfReady(totalItems, screenHeight, screenWidth, itemViews)
                    }
                }
                3 -> {
                    val typeH3 = OyoTextView(baseContext)
                    itemsContainer.addView(typeH3)
                    typeH3.layoutParams = buildItemLayoutParams(suggestionItem.type())
                    typeH3.text = buildBoldSentence(suggestionItem.text(), suggestionItem.boldIndices())
                    typeH3.typeface = FontManager.regularTypeface
                    typeH3.alpha = 0f
                    typeH3.setTextSize(AppUtils.dpToPx(6f).toFloat())
                    typeH3.post {
                        typeH3.getLocationOnScreen(location)
                        val top = location[1]
                        itemViews.add(index, ItemPosition(top, typeH3.measuredHeight + top, typeH3))
                        animateBackgroundIfReady(totalItems, screenHeight, screenWidth, itemViews)
                    }
                }
                4 -> {
                    // The footer holds the wave view and status text. Its retry listener clears
                    // the text, cancels any running recognition and restarts listening after 200
                    // ms.
                    val footerView = LayoutInflater.from(baseContext).inflate(R.layout.voice_container_footer, null, false)
                    itemsContainer.addView(footerView)
                    footerView.alpha = 0f
                    waveContainers = footerView.findViewById(R.id.wave_form_view)
                    statusTextView = footerView.findViewById(R.id.tag_listening)
                    statusTextView?.typeface = FontManager.regularTypeface
                    waveContainers?.setRetryClickListener(object : WaveContainers.RetryClickListener {
                        override fun onRetry() {
                            spokenTextView.text = null
                            speech.cancel()
                            startSpeechRecognition(200L)
                        }
                    })
                    footerView.post(FooterPostRunnable(footerView, location, this, index, totalItems, screenHeight, screenWidth))
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Colours only the first non-null range in boldIndices, and later ranges are ignored. A null
     * list yields plain text.
     */
    private fun buildBoldSentence(sentence: String?, boldIndices: List<VoiceSentenceBoldIndicesModel>?): SpannableStringBuilder {
        val sb = SpannableStringBuilder(sentence)
        if (boldIndices != null) {
            for (indexModel in boldIndices) {
                if (indexModel == null) {
                    continue
                }
                applyBoldSpan(sb, indexModel.startIndex, indexModel.endIndex)
                break
            }
        }
        return sb
    }

    /**
     * The header gets 16 dp on all sides, type 2 gets 16 dp side margins only, and type 3 adds 12
     * dp above and below. Other types get no margins.
     */
    private fun buildItemLayoutParams(sentenceType: Int): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val left = AppUtils.dpToPx(16f)
        val top = AppUtils.dpToPx(12f)
        when (sentenceType) {
            1 -> {
                layoutParams.setMargins(left, left, left, left)
            }
            2 -> {
                layoutParams.setMargins(left, 0, left, 0)
            }
            3 -> {
                layoutParams.setMargins(left, top, left, top)
            }
        }
        return layoutParams
    }

    /**
     * Maps list position to display type: index 0 is the header (1), odd indices are type 2, and
     * even indices after 0 are type 3. Four suggestions give 1, 2, 3, 2, then the footer (4). Null
     * entries or entries without a sentence are skipped, and the types of the others do not shift.
     */
    private fun buildSuggestionItems(speechToTextSuggestions: List<SpeechToTextSuggestions?>?):
            ArrayList<SuggestionItem> {
        val items = ArrayList<SuggestionItem>()
        speechToTextSuggestions?.forEachIndexed { index, speechToTextSuggestions ->
            if (speechToTextSuggestions != null) {
                val sentence = speechToTextSuggestions.sentence
                if (sentence != null) {
                    if (index == 0) {
                        items.add(SuggestionItem(sentence,
                                1, speechToTextSuggestions.boldIndices))
                    } else if (index % 2 == 0) {
                        items.add(SuggestionItem(sentence,
                                3, speechToTextSuggestions.boldIndices))
                    } else {
                        items.add(SuggestionItem(sentence,
                                2, speechToTextSuggestions.boldIndices))
                    }
                }
            }
        }
        // The footer is added even for a null or empty input, so the result is never empty.
        items.add(SuggestionItem("", 4, null))
        return items
    }

    private fun applyBoldSpan(sb: SpannableStringBuilder, start: Int, end: Int) {
        // end is inclusive. For a 10-character sentence, start 2 and end 4 colour characters 2 to
        // 4, and end 9 is allowed. End 10, or a start past the text, leaves the sentence
        // unchanged.
        if (start >= 0 && start < sb.length && end >= start && end+1 <= sb.length) {
            sb.setSpan(ForegroundColorSpan(ResourceUtils.getColor(baseContext, R.color.black_with_opacity_87)),
                    start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Runs after the header is laid out. It records the header's screen top and bottom at its item
     * index, then checks whether all items are ready.
     */
    private inner class HeaderPostRunnable(private val headerTv: OyoTextView,
                                           private val location: IntArray,
                                           private val activity: SpeechToTextActivity,
                                           private val index: Int,
                                           private val totalItems: Int,
                                           private val screenHeight: Int,
                                           private val screenWidth: Int) : Runnable {
        override fun run() {
            headerTv.getLocationOnScreen(location)
            val top = location[1]
            val bottom = top + headerTv.measuredHeight
            activity.itemViews.add(index, ItemPosition(top, bottom, headerTv))
            activity.animateBackgroundIfReady(totalItems, screenHeight, screenWidth, activity.itemViews)
        }
    }

    /**
     * Does the same as HeaderPostRunnable, for the footer view.
     */
    private inner class FooterPostRunnable(private val view: View,
                                           private val location: IntArray,
                                           private val activity: SpeechToTextActivity,
                                           private val index: Int,
                                           private val totalItems: Int,
                                           private val screenHeight: Int,
                                           private val screenWidth: Int) : Runnable {
        override fun run() {
            view.getLocationOnScreen(location)
            val top = location[1]
            val bottom = top + view.measuredHeight
            activity.itemViews.add(index, ItemPosition(top, bottom, view))
            activity.animateBackgroundIfReady(totalItems, screenHeight, screenWidth, activity.itemViews)
        }
    }

    private fun animateBackgroundIfReady(totalItems: Int, screenHeight: Int, screenWidth: Int, itemViews: ArrayList<ItemPosition>) {
        // Only the last item to report goes on. Earlier calls return while fewer entries are
        // recorded.
        if (itemViews.size != totalItems) {
            return
        }
        // Slides the background from 20 percent of the screen height up to y 0 over 200 ms, for
        // example from y 400 on a 2000-pixel screen.
        val backgroundAnimator = ObjectAnimator.ofFloat(backgroundView, View.Y, screenHeight * 0.2f, 0f)
        backgroundAnimator.duration = 200
        backgroundAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {

            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {
                // The reveal starts with the slide rather than after it, and the background
                // becomes visible at the same moment.
                animateBackgroundReveal(backgroundView, screenWidth, itemViews)
                backgroundView.alpha = 1f
            }
        })
        backgroundAnimator.start()
    }

    private fun animateBackgroundReveal(backgroundView: View, screenWidth: Int, itemsPositionsList: ArrayList<ItemPosition>) {
        val backgroundMeasuredHeight = backgroundView.measuredHeight
        val listHeight = itemsContainer.measuredHeight
        // The width step grows by one each frame (2, 3, 4 pixels and so on), so widening speeds up
        // until the width reaches screenWidth.
        var widthIncrementValue = 2
        // Height grows from the current measured height to the list's height over 500 ms, after a
        // 150 ms delay.
        val backgroundResizeAnimator = ValueAnimator.ofInt(backgroundMeasuredHeight, listHeight).setDuration(500L)
        backgroundResizeAnimator.startDelay = 150
        backgroundResizeAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue
            backgroundView.layoutParams.height = value as Int
            if (backgroundView.measuredWidth < screenWidth) {
                backgroundView.layoutParams.width = backgroundView.measuredWidth + widthIncrementValue
                widthIncrementValue += 1
            }
            backgroundView.requestLayout()
        }
        backgroundResizeAnimator.start()

        // Frame-based widening may stop short of the targets. After 1500 ms, width and height are
        // raised to at least the screen width and the list height.
        Handler().postDelayed(Runnable { // Fix background size after measure delay
            if (backgroundView.measuredWidth < screenWidth) {
                backgroundView.layoutParams.width = screenWidth
            }
            if (backgroundView.measuredHeight < listHeight) {
                backgroundView.layoutParams.height = listHeight
            }
            backgroundView.requestLayout()
        }, 1500L)
        val header = itemsPositionsList[0]
        // The header moves from 200 below its recorded top to its recorded bottom while fading in.
        // With top 300 and bottom 360, y runs from 500 to 360.
        val topBottomTransitionHeader = PropertyValuesHolder.ofFloat(View.Y, (header.top+SCROLL_Y_DP).toFloat(), header.bottom.toFloat())
        val alphaTransitionHeader = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        val headerAnimator = ObjectAnimator.ofPropertyValuesHolder(header.view, topBottomTransitionHeader, alphaTransitionHeader)
        headerAnimator.duration = 200
        headerAnimator.startDelay = 150
        headerAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {

            }

            // Body items are revealed only after the header settles.
            override fun onAnimationEnd(p0: Animator?) {
                revealItems(itemsPositionsList)
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
        headerAnimator.start()
    }

    private fun revealItems(itemPositions: ArrayList<ItemPosition>) {
        // Index 0 is the header, which is already shown, so the chain starts at the first body
        // item. If there is no item at that index, the screen closes.
        val position = 1
        val listener = ItemAnimationListener(position, itemPositions, this)
        if (AppUtils.isValidIndex(itemPositions, position)) {
            animateItemAt(position, itemPositions, listener, 0L)
        } else {
            finishWithTransition()
        }
    }

    /**
     * One instance follows the whole chain. position advances on each start, and each start
     * schedules the next item, so items overlap rather than wait for each other to finish.
     */
    private inner class ItemAnimationListener(private var position: Int,
                                              private val itemPositions: ArrayList<ItemPosition>,
                                              private val activity: SpeechToTextActivity)
        : Animator.AnimatorListener {

        override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
            // Trace with five items (header, three body lines, footer). Item 1 starts, position
            // becomes 2, and item 2 is scheduled 200 ms later. Item 2 starts and item 3 follows
            // after 300 ms. Item 3 starts and position 4 is the footer, so listening begins after
            // 700 ms and the footer fades in after 200 + 4 * 100 = 600 ms.
            position++
            if (position == itemPositions.size - 1) {
                activity.listenAfterShortDelay()
                val fadeAnimator = ObjectAnimator.ofFloat(itemPositions[position].view, View.ALPHA, 0f, 1f)
                fadeAnimator.startDelay = 200L + position * DELAY / 2
                fadeAnimator.duration = 300L
                fadeAnimator.start()
            } else {
                activity.animateItemAt(position, itemPositions, this, position* DELAY /2)
            }
        }
    }

    /**
     * A nested class that holds the activity explicitly. It reaches private members such as cache
     * and statusTextView through that reference.
     */
    private class ResultCallback(private val activity: SpeechToTextActivity) : VoiceSearchInteractor.VoiceRequestListener {
        override fun onIntentResolved(response: SentencePredictionIntent, spokenText: String) {
            // Only a non-null nearbyIntent requires a location. In that case the search starts
            // from createLocationCallback once a location is selected.
            val executed = if (response.nearbyIntent != null) {
                activity.locationHelper.fetchLocation(activity.createLocationCallback(spokenText))
                true
            } else {
                false
            }
            if (!executed) {
                activity.statusTextView?.text = ResourceUtils.getString(R.string.voice_fetching_results)
                BackgroundExecutor.getInstance().executeDelayed(Runnable {
                    activity.startSearch(spokenText)
                }, 500L)
            }
        }

        override fun onSuggestionsLoaded(response: VoiceSearchViewSuggestions, fromCache: Boolean) {
            // Non-empty data is saved to the cache even on the refresh fetch, so the next launch
            // shows the latest suggestions.
            if (!response.data.isNullOrEmpty()) {
                activity.cache.saveSuggestions(response.data)
            }
            if (!fromCache) {
                BackgroundExecutor.getInstance().executeOnMainThread(Runnable {
                    // Null entries are dropped before rendering. A null data list renders only the
                    // footer.
                    activity.renderSuggestions(response.data?.filterNotNull()?.toMutableList())
                })
            }
        }

        override fun onError(errorCode: Int) {
            // Every error code closes the activity without the slide transition.
            if (errorCode == 1002) {
                activity.finish()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Clearing the location closes the overlay. Selecting one searches the spoken text, and the
     * location itself is not used here.
     */
    private fun createLocationCallback(spokenText: String) = object: LocationListener {
        override fun onLocationCleared() {
            finishWithTransition()
        }

        override fun onLocationSelected(location: LocationData) {
            statusTextView?.text = ResourceUtils.getString(R.string.voice_fetching_results)
            startSearch(spokenText)
        }

    }

    private fun animateItemAt(index: Int, itemPositions: ArrayList<ItemPosition>, listener: Animator.AnimatorListener, delay: Long) {
        // Items other than the last stop 30 pixels short of their final y and then settle onto it.
        // The last item goes straight to its bottom.
        val verticalCushion = if (index == itemPositions.size-1) {
            0
        } else {
            30
        }
        val topBottomTranslator = PropertyValuesHolder.ofFloat(View.Y, (itemPositions.get(index).top+SCROLL_Y_DP).toFloat(), (itemPositions.get(index).bottom-verticalCushion).toFloat())
        val alphaItemsPVH = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        val fadeAnimatorHeader = ObjectAnimator.ofPropertyValuesHolder(itemPositions.get(index).view, topBottomTranslator, alphaItemsPVH)
        val yAnimatorHeader = ObjectAnimator.ofFloat(itemPositions.get(index).view, View.Y, (itemPositions.get(index).bottom-verticalCushion).toFloat(), itemPositions.get(index).bottom.toFloat())
        // A duration of 200 applies to each child, so one item takes 400 ms after the set's
        // startDelay.
        val set = AnimatorSet()
        set.startDelay = delay
        set.playSequentially(fadeAnimatorHeader, yAnimatorHeader)
        set.addListener(listener)
        set.duration = 200
        set.start()
    }

    companion object {
        /**
         * DELAY / 2 spaces the reveal chain by 100 ms per position. SCROLL_Y_DP is added as a
         * plain offset to the recorded screen tops.
         */
        private const val DELAY = 200L
        private const val SCROLL_Y_DP = 200
    }
}
