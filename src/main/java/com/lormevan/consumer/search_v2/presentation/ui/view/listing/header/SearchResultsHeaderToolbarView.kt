/*
 * A search-results header toolbar that fills its left button, search container, right icon and a
 * centre-right slot from a server config, and sends clicks to a `Listener`. `onConfigReady` is the
 * main entry point: it either resets to a default layout or binds each CTA that is present and
 * hides each one that is absent. A right CTA also seeds `savedHotelsCount`, which
 * `refreshCenterRightCta` and `updateSavedCount` then share. Click targets carry normalized action
 * keys as view tags, and `setSavedHotelsEnabled` later finds the matching view by that tag.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderToolbarConfig
import com.lormevan.consumer.ui.view.IconTextView
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import java.util.Locale
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.OyoWidgetCallback
import kotlin.Pair
import unnamed.ResourceUtils
import unnamed.ThrottleTracker
import unnamed.ViewSearchResultsHeaderToolbarBinding
import unnamed.booleanOrFalse
import unnamed.toOyoIcon

class SearchResultsHeaderToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Sheet
) : OyoConstraintLayout(context, attrs, defStyleAttr), OyoWidgetCallback<SearchResultsHeaderToolbarConfig> {

    /**
     * Inflates and attaches to this layout at construction, so every binding view exists before
     * `init` runs.
     */
    private val binding = ViewSearchResultsHeaderToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first voice-icon click and then reused, so its throttle state lasts for the
     * view's lifetime.
     */
    private var speechTracker: ThrottleTracker? = null
    /**
     * Never negative; `updateSavedCount` clamps it to 0, and a right CTA's badge value overwrites
     * it.
     */
    private var savedHotelsCount = 0
    private var callback: Listener? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, 
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ResourceUtils.getColorWithContext(context, R.color.text_red))
        setMinimumHeight(AppUtils2.getActionBarHeight(context))
        setBorderColor(ResourceUtils.getColorWithContext(context, R.color.black_with_opacity_4))

        // `callback` is still null here, so the container text starts empty until the toolbar is
        // reset again after `setListener`.
        resetToolbar()
    }

    fun setSavedCountVisibility(visibility: Int) {
        binding.savedCount.visibility = visibility
    }

    fun setCenterRightVisibility(visibility: Int) {
        binding.centerRightBtn.visibility = visibility
    }

    fun setContentVisibility(visibility: Int) {
        binding.content.visibility = visibility
    }

    fun setLeftBtnVisibility(visibility: Int) {
        binding.leftBtn.visibility = visibility
    }

    fun setRightBtnIconVisibility(visibility: Int) {
        binding.rightBtnIcon.visibility = visibility
    }

    fun setSpeechVisibility(visibility: Int) {
        binding.speechSeparator.visibility = visibility
        binding.speechIcon.visibility = visibility
    }

    /**
     * Example: with a count of 1, action 5 gives 0, so the count is stored as 0 and the badge
     * becomes GONE; action 2 gives 2 and shows "2".
     */
    fun updateSavedCount(action: Int) {
        // Actions 1 and 2 raise the saved count, any other action lowers it
        val count = when (action) {
            1,
            2 -> savedHotelsCount + 1

            else -> savedHotelsCount - 1
        }

        if (count > 0) {
            savedHotelsCount = count
            setSavedCountVisibility(View.VISIBLE)
            binding.savedCount.text = count.toString()
        } else {
            savedHotelsCount = 0
            setSavedCountVisibility(View.GONE)
        }
    }

    /**
     * Defaults used by `resetToolbar`; `onConfigReady` replaces the left button and container
     * listeners when those CTAs are present.
     */
    private fun bindClickListeners() {
        binding.speechIcon.setOnClickListener { handleSpeechState() }
        binding.leftBtn.setOnClickListener { callback?.onActionClick("dismiss") }
        binding.content.setOnClickListener { callback?.onActionClick("dismiss") }
    }

    /**
     * Share takes over the slot: the saved badge goes INVISIBLE, so it keeps its layout space, and
     * the share button shows. Without share, the badge shows only for a positive count.
     */
    private fun refreshCenterRightCta() {
        if (callback?.isShareEnabled().booleanOrFalse()) {
            setSavedCountVisibility(View.INVISIBLE)
            setCenterRightVisibility(View.VISIBLE)

            binding.centerRightBtn.apply {
                val referNEarnIcon = ResourceUtils.getStringWithContext(context, R.string.icon_refer_earn)
                setIconsByKey(null, referNEarnIcon, null, null)
                text = ResourceUtils.getNonEmptyString(R.string.share)

                // Tagged like other action views so the button can be looked up with
                // `findViewWithTag`.
                tag = "share_hotel"
                setOnClickListener {
                    callback?.onActionClick("share_hotel")
                }
            }
        } else {
            if (savedHotelsCount > 0) {
                setSavedCountVisibility(View.VISIBLE)
                binding.savedCount.text = savedHotelsCount.toString() 
            } else {
                setSavedCountVisibility(View.INVISIBLE)
            }
            setCenterRightVisibility(View.GONE)
        }
    }

    /**
     * The voice callback fires only when `tryAcquire` yields true for the fixed key; a false or
     * null result, or no listener, does nothing.
     */
    private fun handleSpeechState() {
        if (speechTracker == null) speechTracker = ThrottleTracker()

        speechTracker
            ?.tryAcquire("SPEECH_TAG")
            ?.takeIf { it }
            ?.let { callback?.onVoiceSearchRequested() }
    }

    private fun clearTags() {
        binding.leftBtn.tag = null
        binding.centerRightBtn.tag = null
        binding.rightBtnIcon.tag = null
    }

    /**
     * Tags are cleared before listeners are rebound, so a lookup by tag cannot find views left
     * over from an earlier config.
     */
    private fun resetToolbar() {
        setLeftBtnVisibility(View.VISIBLE)
        setContentVisibility(View.VISIBLE)
        binding.containerTxt.text = callback?.getSearchText().orEmpty()
        
        setSpeechVisibility(View.GONE)
        setSavedCountVisibility(View.INVISIBLE)
        setCenterRightVisibility(View.GONE)
        setRightBtnIconVisibility(View.GONE)

        clearTags()
        bindClickListeners()
    }

    fun setListener(callback: Listener?) {
        this.callback = callback
    }

    fun setSavedHotelsEnabled(enable: Boolean) {
        // Matches only a view whose normalized action key was "saved-hotels", for example a URL
        // like "Saved-Hotels/list". If no such view exists, the call does nothing.
        findViewWithTag<IconTextView>("saved-hotels")?.isEnabled = enable
    }

    /**
     * `first` turns the speech icon and separator on or off together; `second` is an icon code
     * mapped through `toOyoIcon` and used only when enabled.
     */
    fun applyVoiceSearchConfig(searchConfig: Pair<Boolean, Int>) {
        val enable = searchConfig.first
        val iconCode = searchConfig.second
        if (enable) {
            setSpeechVisibility(View.VISIBLE)
            
            binding.speechIcon.setIcon(ResourceUtils.getStringWithContext(context, iconCode.toOyoIcon().iconId))
        } else {
            setSpeechVisibility(View.GONE)
        }
    }

    /**
     * A null config or null data leaves the toolbar untouched. All four CTAs null triggers a full
     * reset. Otherwise only the left, container and right CTAs are bound, and any of these that is
     * missing is hidden.
     */
    override fun onConfigReady(config: SearchResultsHeaderToolbarConfig?) {
        config?.data?.let { data ->
            if (data.leftCta == null && data.container == null
                && data.centerRightCta == null && data.rightCta == null
            ) {
                resetToolbar()
            } else {
                data.leftCta?.let {
                    setLeftBtnVisibility(View.VISIBLE)
                    binding.leftBtn.apply {
                        // A missing icon code falls back to a fixed default code, as do the
                        // container and right CTAs below.
                        val icon = it.iconCode ?: 1099
                        setIcon(ResourceUtils.getNonEmptyString(icon.toOyoIcon().iconId))
                        setIconColor(AppUtils.parseColorOrNegative(it.iconColor))
                        // A click listener and tag are set only when an action URL exists;
                        // otherwise any earlier listener stays in place.
                        normalizeActionUrl(it.actionUrl)?.let { url ->
                            tag = url
                            setOnClickListener { callback?.onActionClick(url) }
                        }
                    }
                } ?: run { setLeftBtnVisibility(View.GONE) }

                data.container?.let {
                    // Drops the wrapper's default dismiss listener so that taps on the text go to
                    // `onContainerClick` instead.
                    binding.content.setOnClickListener(null)
                    binding.containerTxt.apply {
                        val icon = it.iconCode ?: 463
                        setIcons(icon.toOyoIcon(), null, null, null)
                        text = it.text.orEmpty()
                        setOnClickListener { callback?.onContainerClick() }
                    }
                } ?: run { setContentVisibility(View.GONE) }

                data.rightCta?.let {
                    setRightBtnIconVisibility(View.VISIBLE)
                    binding.rightBtnIcon.apply {
                        val icon = it.iconCode ?: 1147
                        setIcons(null, icon.toOyoIcon(), null, null)
                        setIconColor(AppUtils.parseColorOrNegative(it.iconColor))
                        text = it.text.orEmpty()
                        setTextColor(AppUtils.parseColorOrNegative(it.iconColor))
                        normalizeActionUrl(it.actionUrl)?.let { url ->
                            tag = url
                            setOnClickListener { callback?.onActionClick(url) }
                        }
                    }

                    // Seeds the saved count from the badge before refreshing, so the centre-right
                    // slot reflects the server value.
                    savedHotelsCount = it.badgeCountValue
                    refreshCenterRightCta()
                } ?: run { setRightBtnIconVisibility(View.GONE) }
            }
        }
    }

    /**
     * Keeps only the part before the first slash, lowercased: "Share_Hotel/abc" becomes
     * "share_hotel". With no slash the whole string is kept, and null stays null.
     */
    private fun normalizeActionUrl(url: String?): String? =
        url?.substringBefore("/")?.lowercase(Locale.getDefault())

    /**
     * The payload is ignored; every update re-binds the full config.
     */
    override fun onConfigUpdated(config: SearchResultsHeaderToolbarConfig?, payload: Any?) {
        onConfigReady(config)
    }

    /**
     * Share state and search text are pulled from the listener each time they are needed; the
     * other methods receive click events.
     */
    interface Listener {
        fun isShareEnabled(): Boolean
        fun getSearchText(): String

        fun onVoiceSearchRequested()
        fun onContainerClick()
        fun onActionClick(actionKey: String)
    }

    companion object
}
