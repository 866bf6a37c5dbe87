/*
 * Draws a rounded, bordered toggle that switches a screen between a map mode and a list mode. The
 * constructor styles the view and hides it. bind stores the config, shows the view, sets its
 * background and selects the mode the listener reports, using 2 when there is none. selectMode
 * calls the listener, writes the matching icon and label from the config or from built-in strings,
 * and switches the two views handed to setupTransition. Until setupTransition is called, taps are
 * not handled and no views are switched. A tap only reports onModeChanged(-1) and changes nothing
 * itself.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchResultsToggleConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.ViewSearchResultsFooterToggleBinding;
import unnamed.ViewExtensionsKt;
import unnamed.ViewSwitchTransition;

public final class SearchResultsFooterToggleView extends OyoConstraintLayout implements BindableView<SearchResultsToggleConfig> {
    public final ViewSearchResultsFooterToggleBinding binding;
    public ToggleListener listener;
    public SearchResultsToggleConfig config;
    public ViewSwitchTransition transitionHelper;

    public SearchResultsFooterToggleView(Context context, AttributeSet attributeSet, int styleAttr) {
        super(context, attributeSet, styleAttr);
        ViewSearchResultsFooterToggleBinding binding = ViewSearchResultsFooterToggleBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n        LayoutI\u2026ontext), this, true\n    )");
        this.binding = binding;
        // -2 is WRAP_CONTENT in both directions, so the toggle sizes itself to its icon, label and
        // padding.
        setLayoutParams(new ConstraintLayout.LayoutParams(-2, -2));
        applyDecoration(true, ResourceUtils.getColor(context, R.color.bg_clr_map_list_toggle), 0);
        setSheetRadius(ResourceUtils.getDimension(R.dimen.margin_dp_24));
        setRippleColor(ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.ripple_dark)));
        setShadowColor(ColorStateList.valueOf(ResourceUtils.getColor(context, R.color.black_with_opacity_4)));
        setShadowSize(ResourceUtils.getDimension(R.dimen.margin_dp_2));
        setStrokeColor(ResourceUtils.getColor(context, R.color.border_color));
        setBorderWidth((int) ResourceUtils.getDimension(R.dimen.margin_dp_1));

        int vertical = (int) ResourceUtils.getDimension(R.dimen.margin_dp_8);
        int horizontal = (int) ResourceUtils.getDimension(R.dimen.margin_dp_16);
        setPadding(horizontal, vertical, horizontal, vertical);
        // Runs last, so the toggle starts hidden with a blank icon and label until bind shows it.
        hide();
    }

    // Bits 2 and 4 of defaultsMask select the default attribute set and style attribute.
    public SearchResultsFooterToggleView(Context context, AttributeSet attributeSet, int styleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit replaces its argument with the default; for example, a mask of 2 alone
        // gives a null attribute set but keeps styleAttr.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : styleAttr);
    }

    public SearchResultsFooterToggleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Sends -1, not a concrete mode. Nothing here picks the next mode.
     */
    public static final void onToggleClicked(SearchResultsFooterToggleView searchResultsFooterToggleView, View view) {
        Intrinsics.checkNotNullParameter(searchResultsFooterToggleView, "this$0");
        ToggleListener listener = searchResultsFooterToggleView.listener;
        if (listener != null) {
            listener.onModeChanged(-1);
        }
    }

    private final void setView(boolean show) {
        ViewExtensionsKt.setVisible(this, show);
    }

    /**
     * first is a pixel offset. When second is true the view animates to translationY of -offset,
     * which moves it up; otherwise it animates to +offset. selectMode passes (0, false), which
     * returns the view to its resting place.
     */
    public final void animateSlide(kotlin.Pair<Integer, Boolean> state) {
        Intrinsics.checkNotNullParameter(state, "state");
        int offset = ((Number) state.getFirst()).intValue();

        if (state.getSecond().booleanValue()) {
            ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -(float) offset).setDuration(ResourceUtils.getInteger(R.integer.anim_duration_medium)).start();
        } else {
            ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, offset).setDuration(ResourceUtils.getInteger(R.integer.anim_duration_medium)).start();
        }
    }

    /**
     * Uses the config's bgColor if it is present. A value that fails to parse falls back to the
     * default colour inside the parser, and a missing config, data or bgColor falls back to the
     * same default below.
     */
    public final void applyBackgroundColor() {
        Integer backgroundColor = null;
        SearchResultsToggleConfig config = this.config;
        if (config != null) {
            SearchResultsToggleConfig.SearchResultsToggleData configData = config.getData();
            if (configData != null) {
                String bgColor = configData.getBgColor();
                if (bgColor != null) {
                    backgroundColor = AppUtils.parseColorOrDefault(bgColor, ResourceUtils.getColor(this.getContext(), R.color.bg_clr_map_list_toggle));
                }
            }
        }

        this.setSheetColor(backgroundColor == null ? ResourceUtils.getColor(this.getContext(), R.color.bg_clr_map_list_toggle) : backgroundColor.intValue());
    }

    public final void bindToggleOption(Integer icon, String iconColor, String title, String titleColor) {
        SimpleIconView simpleIconView = this.binding.iconView;
        // A null icon code falls back to a fixed default code. Both colours go through the same
        // parser as the config strings.
        simpleIconView.setIcon(ResourceUtils.getString(IconUtils.getIcon(icon == null ? 1106 : icon.intValue()).iconId));
        simpleIconView.setIconColor(AppUtils.parseColorOrNegative(iconColor));

        OyoTextView oyoTextView = this.binding.titleView;
        oyoTextView.setText(title);
        oyoTextView.setTextColor(AppUtils.parseColorOrNegative(titleColor));
    }

    /**
     * Each call replaces the previous transition. The click listener, which also makes the view
     * clickable, is attached only here.
     */
    public final void setupTransition(View view1, View view2) {
        Intrinsics.checkNotNullParameter(view1, "view1");
        Intrinsics.checkNotNullParameter(view2, "view2");
        this.transitionHelper = new ViewSwitchTransition(view1, view2);

        ViewSwitchTransition transition = this.transitionHelper;
        if (transition != null) {
            transition.setup();
        }

        setOnClickListener(view -> onToggleClicked(this, view));
    }

    public final void resetToDefault() {
        this.setSheetColor(ResourceUtils.getColor(this.getContext(), R.color.bg_clr_map_list_toggle));
        this.binding.iconView.setIcon(ResourceUtils.getString(0));
        this.binding.titleView.setText("");
    }

    /**
     * With config data present, binds the list icon (a fixed default code when null), the list
     * text and the config colours. Without it, falls back to the built-in list icon and label and
     * leaves the colours as they are.
     */
    public final void showListOption() {
        SearchResultsToggleConfig config = this.config;
        if (config != null) {
            SearchResultsToggleConfig.SearchResultsToggleData configData = config.getData();
            if (configData != null) {
                Integer iconCode = configData.getListIcon();
                this.bindToggleOption(iconCode == null ? 1220 : iconCode.intValue(), configData.getIconColor(), configData.getListText(), configData.getTextColor());
                return;
            }
        }

        this.binding.iconView.setIcon(ResourceUtils.getString(R.string.icon_list));
        this.binding.titleView.setText(ResourceUtils.getString(R.string.list_view));
    }

    /**
     * The map counterpart of showListOption, with its own default icon code and built-in fallback
     * strings.
     */
    public final void showMapOption() {
        SearchResultsToggleConfig config = this.config;
        if (config != null) {
            SearchResultsToggleConfig.SearchResultsToggleData configData = config.getData();
            if (configData != null) {
                Integer mapIcon = configData.getMapIcon();
                this.bindToggleOption(mapIcon == null ? 1215 : mapIcon.intValue(), configData.getIconColor(), configData.getMapText(), configData.getTextColor());
                return;
            }
        }

        this.binding.iconView.setIcon(ResourceUtils.getString(R.string.icon_location));
        this.binding.titleView.setText(ResourceUtils.getString(R.string.map_view));
    }

    /**
     * Clears the colour, icon and label before hiding, so a later show never flashes stale
     * content.
     */
    public final void hide() {
        this.resetToDefault();
        this.setView(false);
    }

    // Bit 2 of defaultsMask selects the default animate flag (true).
    public static void selectMode$default(SearchResultsFooterToggleView searchResultsFooterToggleView, int mode, boolean animate, int defaultsMask, Object unused) {
        if ((defaultsMask & 2) != 0) {
            animate = true;
        }

        searchResultsFooterToggleView.selectMode(mode, animate);
    }

    /**
     * Only mode 2 takes the map branch; any other value, including -1, selects list. The map
     * branch calls onMapToggled(true) then onListToggled(false) and shows the first view. The list
     * branch calls onListToggled(true) then onMapToggled(false) and shows the second view. Both
     * then call onSelectionFinished and slide the toggle back to offset 0.
     */
    public final void selectMode(int mode, boolean transitionAnimation) {
        if (mode == 2) {
            ToggleListener listener = this.listener;
            if (listener != null) {
                listener.onMapToggled(true);
                listener.onListToggled(false);
            }

            this.showMapOption();
            ViewSwitchTransition transitionHelper = this.transitionHelper;
            if (transitionHelper != null) {
                transitionHelper.showFirst(transitionAnimation);
            }
        } else {
            ToggleListener listener = this.listener;
            if (listener != null) {
                listener.onListToggled(true);
            }

            ToggleListener listener1 = this.listener;
            if (listener1 != null) {
                listener1.onMapToggled(false);
            }

            this.showListOption();
            ViewSwitchTransition transitionHelper = this.transitionHelper;
            if (transitionHelper != null) {
                transitionHelper.showSecond(transitionAnimation);
            }
        }

        ToggleListener listener = this.listener;
        if (listener != null) {
            listener.onSelectionFinished();
        }

        this.animateSlide(new kotlin.Pair<>(0, Boolean.FALSE));
    }

    @Override
    public void bind(SearchResultsToggleConfig searchResultsToggleConfig) {
        int mode;
        this.config = searchResultsToggleConfig;
        // The config is stored before this early return, but the view stays hidden and no mode is
        // selected.
        if (AppFlags.IS_CHINA) {
            return;
        }

        // A null config, or one without data, returns without showing or changing anything.
        // Otherwise the mode comes from the listener, falls back to 2, and is applied with no
        // transition animation.
        if (searchResultsToggleConfig != null && searchResultsToggleConfig.getData() != null) {
            this.setView(true);
            this.applyBackgroundColor();
            ToggleListener toggleListener = this.listener;
            if (toggleListener != null) {
                Integer selectedMode = toggleListener.getSelectedMode();
                mode = selectedMode == null ? 2 : selectedMode;
            } else {
                mode = 2;
            }

            this.selectMode(mode, false);
        }
    }

    @Override
    public void bind(SearchResultsToggleConfig searchResultsToggleConfig, Object payload) {
        // The payload is ignored, so a partial update rebinds everything.
        this.bind(searchResultsToggleConfig);
    }

    public final void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    /**
     * selectMode calls all of these except onModeChanged, which a tap calls. bind reads
     * getSelectedMode, where null means use mode 2.
     */
    public interface ToggleListener {
        Integer getSelectedMode();

        void onListToggled(boolean selected);

        void onMapToggled(boolean selected);

        void onModeChanged(int mode);

        void onSelectionFinished();
    }
}
