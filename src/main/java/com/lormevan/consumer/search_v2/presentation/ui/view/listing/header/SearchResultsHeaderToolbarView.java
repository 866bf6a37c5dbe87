/*
 * Renders the search-results toolbar: a left icon button, a central container with text, a right
 * icon-and-text button with a count badge, and an optional voice button. The constructor sets the
 * layout and then applies the default state. bind(config) then draws each part that the config
 * supplies and hides the others. Every click goes through a static handler to the current
 * Listener, which also supplies the search text and whether the badge is suppressed. badgeCount is
 * shared by bind, updateBadgeCount and refreshCtaVisibility, so set the listener before binding if
 * its search text and badge flag should apply.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderToolbarConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.IconUtils;
import kotlin.Pair;
import unnamed.ResourceUtils;
import unnamed.ViewSearchResultsHeaderToolbarBinding;
import unnamed.StringPathUtils;
import unnamed.ThrottleTracker;

public final class SearchResultsHeaderToolbarView extends OyoConstraintLayout implements BindableView<SearchResultsHeaderToolbarConfig> {

    public static final Companion Companion = new Companion();

    /**
     * Inflated with this view as parent and attached, so every child view referenced below belongs
     * to this layout.
     */
    @NotNull
    public final ViewSearchResultsHeaderToolbarBinding binding;

    /**
     * Read again on every click and render rather than captured, so a listener set after setup
     * still receives events; while it is null, clicks do nothing and the container text falls back
     * to empty.
     */
    @Nullable
    public Listener listener;

    /**
     * Created on the first voice tap and then kept, so later taps share the same throttle state.
     */
    @Nullable
    public ThrottleTracker voiceHelper;

    /**
     * Badge count last taken from the right CTA or changed by updateBadgeCount; it is reset to 0
     * whenever it would drop to zero or below.
     */
    public int badgeCount;

    /**
     * @param context The view's active Context.
     * @param attrs An instance of AttributeSet.
     */
    public SearchResultsHeaderToolbarView(@NotNull final Context context,
                                          @Nullable final AttributeSet attrs) {
        this(context, attrs, R.style.Sheet);
    }

    /**
     * @param context The view's active Context.
     * @param attrs An instance of AttributeSet.
     * @param defStyle Optional style resource that supplies default values for the view. Can be 0 to skip using a default style.
     */
    public SearchResultsHeaderToolbarView(@NotNull final Context context,
                                          @Nullable final AttributeSet attrs,
                                          final int defStyle) {
        super(context, attrs, defStyle);

        ViewSearchResultsHeaderToolbarBinding inflate = ViewSearchResultsHeaderToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflate;

        // Setup
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // Styling must be in place before showDefaultState, which runs here while no listener is
        // set yet, so the container text starts out empty.
        setBackgroundColor(ResourceUtils.getColor(context, R.color.text_red));
        setMinimumHeight(AppUtils2.getActionBarHeight(context));
        setBorderColor(ResourceUtils.getColor(context, R.color.black_with_opacity_4));
        showDefaultState();
    }

    /**
     * Adjusts the badge by one without reading the listener's isBadgeHidden flag, unlike
     * refreshCtaVisibility.
     */
    public final void updateBadgeCount(final int action) {
        // Actions 1 and 2 add one and any other value subtracts one. For example, a count of 3
        // with action 2 becomes 4, and a count of 1 with action 5 becomes 0, which hides the
        // badge.
        badgeCount = action != 1 && action != 2 ? badgeCount - 1 : badgeCount + 1;
        if (badgeCount > 0) {
            setBadgeVisibility(SimpleIconView.VISIBLE);
            binding.badgeTextView.setText(String.valueOf(badgeCount));

        } else {
            // Clamps negative results, so with a count of 0 and a decrement the field stays 0
            // instead of going to -1.
            badgeCount = 0;
            setBadgeVisibility(SimpleIconView.GONE);
        }
    }

    @Override
    public void bind(final SearchResultsHeaderToolbarConfig config) {
        if (config == null) {
            return;
        }

        final SearchResultsHeaderToolbarConfig.SearchResultsHeaderToolbarData data = config.getData();
        // A missing config or missing data leaves the current display untouched rather than
        // resetting it.
        if (data == null) return;

        // Default state
        if (data.getLeftCta() == null &
                data.getContainer() == null &
                data.getCenterRightCta() == null &
                data.getRightCta() == null) {
            // Used only when none of the four parts is present; if any one of them exists, each
            // absent part is hidden individually below.
            showDefaultState();
            return;
        }

        // Left CTA
        final SearchResultsHeaderToolbarConfig.SearchResultsHeaderToolbarData.Cta leftCta = data.getLeftCta();
        if (leftCta != null) {
            setLeftCtaVisibility(VISIBLE);
            final SimpleIconView leftIconView = binding.leftCtaView;
            final Integer iconCode = leftCta.getIconCode();
            // A null icon code falls back to a fixed default icon for the left button.
            leftIconView.setIcon(ResourceUtils.getString(IconUtils.getIcon(iconCode == null ? 1099 : iconCode).iconId));
            leftIconView.setIconColor(AppUtils2.parseColorOrNegative(leftCta.getIconColor()));


            // The tag holds the normalized action, which setSavedHotelsEnabled later looks up.
            // When the URL is null, the view keeps its previous tag and the dismiss click handler
            // set by setupClickListeners.
            final String leftActionUrl = normalizeActionUrl(leftCta.getActionUrl());
            if (leftActionUrl != null) {
                leftIconView.setTag(leftActionUrl);
                leftIconView.setOnClickListener(clickedView -> onLeftCtaClick(this, leftActionUrl, clickedView));
            }
        } else {
            // Hidden here; a later render that includes the left CTA makes it visible again.
            setLeftCtaVisibility(GONE);
        }

        // Container
        final SearchResultsHeaderToolbarConfig.SearchResultsHeaderToolbarData.Container container = data.getContainer();
        if (container != null) {

            // DismissView
            binding.dismissView.setOnClickListener(null);

            // Container
            final IconTextView containerTextView = binding.containerView;
            final Integer iconCode = container.getIconCode();
            containerTextView.setIcons(
                    IconUtils.getIcon(iconCode == null ? 463 : iconCode),
                    null,
                    null,
                    null
            );
            final String text = container.getText();
            containerTextView.setText(text == null ? "" : text);
            // A container tap reports onContainerClicked with no payload; the container text is
            // not passed on.
            containerTextView.setOnClickListener(view -> onContainerClick(this, view));
        } else {
            // setContainerVisibility hides only dismissView, so containerView keeps whatever text
            // and icon it had before.
            setContainerVisibility(GONE);
        }

        // Right CTA
        final SearchResultsHeaderToolbarConfig.SearchResultsHeaderToolbarData.Cta rightCta = data.getRightCta();
        if (rightCta != null) {
            setRightCtaVisibility(VISIBLE);
            final IconTextView rightTextView = binding.rightCtaView;
            final Integer iconCode = rightCta.getIconCode();
            // The icon goes in the second of the four slots, and a null code falls back to a fixed
            // default.
            rightTextView.setIcons(null, IconUtils.getIcon(iconCode == null ? 1147 : iconCode), null, null);

            rightTextView.setIconColor(AppUtils2.parseColorOrNegative(rightCta.getIconColor()));
            final String text = rightCta.getText();
            rightTextView.setText(text == null ? "" : text);
            // The text colour is parsed from the icon colour field, so the label and the icon
            // always share the same colour.
            rightTextView.setTextColor(AppUtils2.parseColorOrNegative(rightCta.getIconColor()));

            final String rightActionUrl = normalizeActionUrl(rightCta.getActionUrl());
            if (rightActionUrl != null) {
                rightTextView.setTag(rightActionUrl);
                rightTextView.setOnClickListener(view -> onRightCtaClick(this, rightActionUrl, view));
            }

            // Badge
            badgeCount = rightCta.getBadgeCount();
            refreshCtaVisibility();
        } else {
            setRightCtaVisibility(GONE);
        }
    }

    @Override
    public void bindWithPayload(final SearchResultsHeaderToolbarConfig config, final Object payload) {
        // The payload is ignored, so a partial update redraws everything exactly as a full bind
        // does.
        bind(config);
    }

    /**
     * Shows or hides the voice search button and sets its icon.
     */
    public final void applyVoiceSearchConfig(@NotNull final Pair<Boolean, Integer> voiceSearchConfig) {
        // The first value of the pair controls visibility and the second is the icon code; the
        // icon is only looked up when the button is shown.
        final boolean isVisible = voiceSearchConfig.getFirst();
        final int iconId = voiceSearchConfig.getSecond();
        if (isVisible) {
            setVoiceVisibility(VISIBLE);
            binding.voiceView.setIcon(ResourceUtils.getString(getContext(), IconUtils.getIcon(iconId).iconId));

        } else {
            setVoiceVisibility(GONE);
        }
    }

    // Init
    public final void setupClickListeners() {
        // Restores the fixed handlers: voice goes through the throttle, and both the left button
        // and dismissView report "dismiss". bind later replaces the left button's handler when it
        // has an action URL.
        binding.voiceView.setOnClickListener(view -> onVoiceClick(this, view));
        binding.leftCtaView.setOnClickListener(view -> onLeftDismissClick(this, view));
        binding.dismissView.setOnClickListener(view -> onDismissClick(this, view));
    }

    // Listeners
    public static final void onContainerClick(final SearchResultsHeaderToolbarView toolbarView, final View clickedView) {
        // The listener is read at click time, so replacing it with setListener takes effect
        // without rebinding the click handlers.
        final Listener currentListener = toolbarView.listener;
        if (currentListener != null) currentListener.onContainerClicked();
    }

    public static final void onLeftCtaClick(final SearchResultsHeaderToolbarView toolbarView, @NotNull final String actionUrl, final View clickedView) {
        final Listener currentListener = toolbarView.listener;
        if (currentListener != null) currentListener.onActionClicked(actionUrl);
    }

    public static final void onRightCtaClick(final SearchResultsHeaderToolbarView toolbarView, @NotNull final String actionUrl, final View clickedView) {
        final Listener currentListener = toolbarView.listener;
        if (currentListener != null) currentListener.onActionClicked(actionUrl);
    }

    public static final void onVoiceClick(final SearchResultsHeaderToolbarView toolbarView, final View clickedView) {
        toolbarView.startVoiceSearch();
    }

    /**
     * The left button and dismissView send the same "dismiss" action, so the listener cannot tell
     * which one was tapped.
     */
    public static final void onLeftDismissClick(final SearchResultsHeaderToolbarView toolbarView, final View clickedView) {
        final Listener currentListener = toolbarView.listener;
        if (currentListener != null) currentListener.onActionClicked("dismiss");
    }

    public static final void onDismissClick(final SearchResultsHeaderToolbarView toolbarView, final View clickedView) {
        final Listener currentListener = toolbarView.listener;
        if (currentListener != null) currentListener.onActionClicked("dismiss");
    }

    // Helpers
    public final void setVoiceVisibility(int state) {
        binding.voiceDivider.setVisibility(state);
        binding.voiceView.setVisibility(state);
    }

    public final void setLeftCtaVisibility(int state) {
        binding.leftCtaView.setVisibility(state);
    }

    /**
     * Despite the name, only dismissView is toggled; containerView stays visible.
     */
    public final void setContainerVisibility(int state) {
        binding.dismissView.setVisibility(state);
    }

    public final void setSubtitleVisibility(int state) {
        binding.subtitleView.setVisibility(state);
    }

    public final void setRightCtaVisibility(int state) {
        binding.rightCtaView.setVisibility(state);
    }

    public final void setBadgeVisibility(int state) {
        binding.badgeTextView.setVisibility(state);
    }

    /**
     * Resets the toolbar to its default look: the left button and dismissView are shown, the
     * container text comes from the listener's search text (or is empty), the other parts are
     * hidden, tags are cleared and the fixed handlers are restored.
     */
    public final void showDefaultState() {
        setLeftCtaVisibility(VISIBLE);
        setContainerVisibility(VISIBLE);

        final TextView containerView = binding.containerView;
        final Listener currentListener = this.listener;
        final String text = currentListener == null ? null : currentListener.getSearchText();
        if (text == null) {
            containerView.setText("");
        } else {
            containerView.setText(text);

        }
        setVoiceVisibility(GONE);
        // INVISIBLE rather than GONE keeps the badge's space in the layout while hiding it.
        setBadgeVisibility(INVISIBLE);
        setSubtitleVisibility(GONE);
        setRightCtaVisibility(GONE);
        clearTags();
        setupClickListeners();
    }

    /**
     * Clears the tags that bind sets, so setSavedHotelsEnabled finds nothing until a CTA is bound
     * again.
     */
    public final void clearTags() {
        binding.leftCtaView.setTag(null);
        binding.subtitleView.setTag(null);
        binding.rightCtaView.setTag(null);
    }

    /**
     * If the listener reports the badge as hidden, it stays INVISIBLE and the subtitle is left
     * alone. Otherwise the badge shows badgeCount when it is above zero and the subtitle is
     * hidden.
     */
    public final void refreshCtaVisibility() {
        final Listener currentListener = listener;
        if (BooleanUtils.isTrue(currentListener == null ? null : Boolean.valueOf(currentListener.isBadgeHidden()))) {
            setBadgeVisibility(INVISIBLE);
        } else {
            if (badgeCount > 0) {
                setBadgeVisibility(SimpleIconView.VISIBLE);
                binding.badgeTextView.setText(String.valueOf(badgeCount));
            } else {
                setBadgeVisibility(INVISIBLE);
            }
            setSubtitleVisibility(SimpleIconView.GONE);
        }
    }

    /**
     * The listener is notified only when the throttle grants the "SPEECH_TAG" key. A FALSE or null
     * result does nothing, so rapid repeated taps can be dropped.
     */
    public final void startVoiceSearch() {
        if (voiceHelper == null) {
            voiceHelper = new ThrottleTracker();
        }

        final ThrottleTracker helper = voiceHelper;
        final Boolean isEnabled = helper == null ? null : helper.tryAcquire("SPEECH_TAG");
        if (Boolean.TRUE.equals(isEnabled)) {
            final Listener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onVoiceSearchRequested();
            }
        } else if (Boolean.FALSE.equals(isEnabled)) {
            // Nothing is done when speech input is unavailable
        }
    }

    /**
     * Returns the lower-cased part of the url after its last slash.
     */
    public final String normalizeActionUrl(String actionUrl) {
        if (actionUrl == null) return null;

        // The result keeps only the last path segment; for example, "app/screens/Saved-Hotels"
        // becomes "Saved-Hotels" and then "saved-hotels" after lowercasing.
        String substring = StringPathUtils.substringAfterLast(actionUrl, "/", null, 2, null);
        if (substring == null) return null;

        Locale current = Locale.getDefault();
        // Lowercasing uses the device's default locale, so the same URL can produce different tags
        // under locales with special casing rules.
        String lowerCase = substring.toLowerCase(current);

        return lowerCase;
    }

    public final void setSavedHotelsEnabled(final boolean enabled) {
        // Searches this view and its children for a tag equal to "saved-hotels", which matches a
        // CTA whose action URL ends in that segment; when nothing matches, the call does nothing.
        final IconTextView saveTextView = (IconTextView)findViewWithTag("saved-hotels");
        if (saveTextView != null) {
            saveTextView.setEnabled(enabled);
        }
    }

    public final void setListener(@Nullable final Listener newListener) {
        listener = newListener;
    }

    /**
     * Callbacks the host supplies: click actions, the default container text, voice search
     * requests and the badge suppression flag.
     */
    public interface Listener {
        void onActionClicked(String action);

        String getSearchText();

        void onContainerClicked();

        void onVoiceSearchRequested();

        boolean isBadgeHidden();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
