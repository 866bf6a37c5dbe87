/*
 * Shows a titled, horizontally scrolling row of user profile cards and reports binds and taps to a
 * plugin taken from the config. The list and its adapter are built once at construction. Each bind
 * hides the view, and for a non-null config shows it again, replaces the plugin, calls its
 * onConfirm, sends the profiles to the adapter and sets the title. A tap on a clickable card goes
 * from the holder's listener through the adapter's position lookup to the view's callback, which
 * calls the plugin's onCancel.
 */
package com.lormevan.consumer.softcheckin.widgets.roundedprofile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.softcheckin.widgets.model.RoundedProfileWidgetConfig
import com.lormevan.consumer.softcheckin.widgets.model.UserProfile
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.AppUtils2
import unnamed.BindableView
import unnamed.FontManager
import unnamed.ResourceUtils
import unnamed.RoundedProfileItemBinding
import unnamed.RoundedProfileWidgetBinding
import unnamed.RoundedProfileWidgetViewPlugin
import unnamed.SearchWidgetHelper
import unnamed.SoftCheckInManager
import unnamed.StringUtils
import unnamed.WidgetDiffCallback
import unnamed.setVisible
import unnamed.submitListSafely

class RoundedProfileWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoConstraintLayout(context, attrs, defStyle), BindableView<RoundedProfileWidgetConfig> {

    private val binding: RoundedProfileWidgetBinding =
        RoundedProfileWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced on each non-null bind; the click callback reads it when the tap happens, so taps go
     * to the plugin from the latest bind.
     */
    private var plugin: RoundedProfileWidgetViewPlugin? =
        null

    private var adapter: RoundedProfileAdapter? = null

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Both arguments are ignored: a tap on any clickable card only calls onCancel on the
        // current plugin, whichever profile was tapped.
        adapter = RoundedProfileAdapter { _, _ ->
            plugin?.onCancel()
        }
        binding.titleText.applyDefaultStyle()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            adapter = this@RoundedProfileWidgetView.adapter
        }
    }

    override fun bind(config: RoundedProfileWidgetConfig?) {
        setVisible(false)
        if (config == null) return
        setVisible(true)
        // The nullable check also matches a null widgetPlugin, so a config without one clears the
        // old plugin, while a plugin of another type leaves the previous one in place.
        if (config.widgetPlugin is RoundedProfileWidgetViewPlugin?) {
            plugin = config.widgetPlugin as RoundedProfileWidgetViewPlugin?
        }
        // Fires on every bind, so repeated binds call onConfirm repeatedly.
        plugin?.onConfirm()

        // When profileList is null the adapter keeps its current list; otherwise null entries are
        // dropped, so [a, null, b] shows two cards.
        config.data?.profileList?.let {
            adapter?.submitProfiles(it.filterNotNull())
        }

        binding.titleText.text = config.data?.title.orEmpty()
    }

    override fun bindWithPayload(config: RoundedProfileWidgetConfig?, payload: Any?) {
        bind(config)
    }

    class RoundedProfileAdapter(private val callback: (Int, UserProfile) -> Unit?) :
        ListAdapter<UserProfile, RoundedProfileAdapter.ProfileViewHolder>(WidgetDiffCallback()) {

        /**
         * Looks the position up in the adapter's current list at tap time and passes that profile
         * to the callback.
         */
        private val clickHandler: (Int) -> Unit? = { position ->
            getItem(position)?.let { profile ->
                callback.invoke(position, profile)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ProfileViewHolder {
            val binding = RoundedProfileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProfileViewHolder(binding, clickHandler)
        }

        fun submitProfiles(list: List<UserProfile>) {
            this.submitListSafely(list)
        }

        override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
            // The listener is cleared first because bindProfile only sets one for clickable
            // profiles; without this, a recycled holder could keep the listener of an earlier
            // clickable profile.
            getItem(position)?.also { profile ->
                holder.clearClickListener()
                holder.bindProfile(profile)
            }
        }

        class ProfileViewHolder(
            private val binding: RoundedProfileItemBinding,
            private val onProfileClicked: (Int) -> Unit?
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                // New holders show the placeholder and hide the icon until bindProfile switches
                // them over.
                binding.setContentVisibility(true)
                binding.titleText.applyDefaultStyle()
                binding.titleText.setTextColor(ResourceUtils.getColor(R.color.black))
                binding.locationText.applyDefaultStyle()
                binding.locationText.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_50))
            }

            fun clearClickListener() {
                binding.root.setOnClickListener(null)
            }

            fun RoundedProfileItemBinding.setContentVisibility(visible: Boolean) {
                placeholder.setVisible(visible)
                icon.setVisible(!visible)
            }

            fun bindProfile(userProfile: UserProfile) {
                if (userProfile.isClickable) {
                    // adapterPosition is read when the tap happens rather than at bind time, so it
                    // reflects where the item is now.
                    binding.root.setOnClickListener { onProfileClicked(adapterPosition) }
                }
                binding.setContentVisibility(false)
                val iconSize = ResourceUtils.getDimension(R.dimen.item_height_large)
                val fontSize = ResourceUtils.getDimension(R.dimen.text_size_xxx_large)
                // A colour is drawn anew on each bind, so a rebound profile may change colour; the
                // same colour at 40% alpha is also passed to the loader.
                val nameColor = ResourceUtils.getColor(SoftCheckInManager.INSTANCE.randomColorRes())
                SearchWidgetHelper.INSTANCE.loadImageWithFallback(
                    binding.icon,
                    userProfile.profileImage,
                    true,
                    iconSize,
                    iconSize,
                    nameColor,
                    fontSize,
                    0f,
                    when {
                        // The fallback text is the name's first character, so "xyz" gives "x"; an
                        // empty name gives empty text.
                        StringUtils.isEmpty(userProfile.name) -> ""
                        else -> userProfile.name?.get(0).toString()
                    },
                    AppUtils2.applyAlpha(nameColor, 0.4f),
                    FontManager.boldTypeface,
                    null
                )
                binding.titleText.text = userProfile.name.orEmpty()
                binding.locationText.text = userProfile.location.orEmpty()
            }
        }
    }
}
