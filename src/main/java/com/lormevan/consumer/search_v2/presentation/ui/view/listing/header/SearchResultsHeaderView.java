/*
 * Arranges the search-results header: a toolbar, two date-and-guest views, a quick filter row and
 * a filter view. The show methods set a flag for each section, make the content visible and render
 * the config into the child view. Those flags then decide whether later visibility calls can
 * reveal the section. hideToolbar and showToolbar slide the toolbar-and-date container and swap
 * quick-filter visibility, using toolbarShown to ignore repeated calls. setListener passes one
 * listener to every child.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.header;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderQuickFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderToolbarConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import unnamed.AnimationHelper;
import unnamed.AppUtils2;
import unnamed.DateGuestData;
import kotlin.Pair;
import unnamed.SearchResultsHeaderBinding;
import unnamed.SearchResultsListeners;
import unnamed.SearchResultsPresenter2;
import android.animation.AnimatorListenerAdapter;
import unnamed.ViewExtensionsKt;

public final class SearchResultsHeaderView extends OyoConstraintLayout {

    public static final Companion Companion = new Companion();

    @NotNull
    public final SearchResultsHeaderBinding binding;

    /**
     * Starts true because the container begins on screen; it is flipped before an animation
     * starts, not when it ends.
     */
    public boolean toolbarShown;

    public boolean hasDateGuest;

    /**
     * Starts true so that a quick filter row counts as having content until bindQuickFilters
     * checks its config.
     */
    public boolean hasQuickFilterContent;

    public boolean hasFilter;

    public boolean hasQuickFilter;

    /**
     * @param context The view's active Context.
     * @param attrs An instance of AttributeSet.
     */
    public SearchResultsHeaderView(@NotNull final Context context,
                                   @Nullable final AttributeSet attrs) {
        // Passes 0 as the default style, so only the given attributes apply.
        this(context, attrs, 0);
    }

    /**
     * @param context The view's active Context.
     * @param attrs An instance of AttributeSet.
     * @param defStyle Optional style resource that supplies default values for the view. Can be 0 to skip using a default style.
     */
    public SearchResultsHeaderView(@NotNull final Context context,
                                   @Nullable final AttributeSet attrs,
                                   final int defStyle) {
        super(context, attrs, defStyle);

        SearchResultsHeaderBinding inflate = SearchResultsHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflate;

        toolbarShown = true;
        hasQuickFilterContent = true;

        // Setup
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    // Component Visibilities
    public final void setContentVisible(final boolean visible) {
        // Sets this view, the toolbar, both date views and the quick filter row together;
        // filterView is not included and keeps its own state.
        ViewExtensionsKt.setVisible(this, visible);

        ViewExtensionsKt.setVisible(binding.toolbarView, visible);

        ViewExtensionsKt.setVisible(binding.dateGuestView, visible);
        ViewExtensionsKt.setVisible(binding.dateGuestViewV2, visible);

        ViewExtensionsKt.setVisible(binding.quickFilterView, visible);
    }

    public final void setToolbarAndDateGuestVisibility(final boolean visible) {
        // Acts only when a filter is shown, or when a quick filter row with content is shown. For
        // example, with no filter and an empty quick filter config, both calls are ignored and the
        // toolbar stays where it is.
        boolean hiding = (hasQuickFilter && hasQuickFilterContent) | hasFilter;
        if (hiding) {
            if (visible) {
                showToolbar();
            } else {
                hideToolbar();
            }
        }
    }

    public final void setToolbarContainerVisible(final boolean visible) {
        ViewExtensionsKt.setVisible(binding.toolbarAndDateGuestContainer, visible);
    }

    public final boolean isToolbarContainerVisible() {
        OyoConstraintLayout oyoConstraintLayout = binding.toolbarAndDateGuestContainer;
        return ViewExtensionsKt.isVisible(oyoConstraintLayout);
    }

    public final void setDateGuestVisibility(final boolean visible) {
        // Until showDateGuest has run, both date views are forced hidden whatever value is passed.
        if (hasDateGuest) {
            ViewExtensionsKt.setVisible(binding.dateGuestView, visible);
            ViewExtensionsKt.setVisible(binding.dateGuestViewV2, visible);
        } else {
            ViewExtensionsKt.setVisible(binding.dateGuestView, false);
            ViewExtensionsKt.setVisible(binding.dateGuestViewV2, false);
        }
    }

    public final void setQuickFilterVisibility(final boolean visible) {
        // The animation callbacks call this too, so before showQuickFilters runs, hiding the
        // toolbar never reveals the quick filter row.
        if (hasQuickFilter) {
            ViewExtensionsKt.setVisible(binding.quickFilterView, visible);
        } else {
            ViewExtensionsKt.setVisible(binding.quickFilterView, false);
        }
    }

    public final void setFilterVisibility(final boolean visible) {
        if (hasFilter) {
            ViewExtensionsKt.setVisible(binding.filterView, visible);
        } else {
            ViewExtensionsKt.setVisible(binding.filterView, false);
        }
    }

    public final void setDateGuestData(@NotNull final DateGuestData dateGuestData) {
        binding.dateGuestView.updateData(dateGuestData);
        binding.dateGuestViewV2.updateData(dateGuestData);
    }

    public final void setToolbarSavedHotelsEnabled(final boolean enabled) {
        binding.toolbarView.setSavedHotelsEnabled(enabled);
    }

    // Component Listeners
    public final void setListener(@NotNull final SearchResultsListeners listener) {
        // The one listener is passed to every child, so it must satisfy each child's listener
        // type.
        binding.toolbarView.setListener(listener);
        binding.dateGuestView.setListener(listener);
        binding.dateGuestViewV2.setListener(listener);
        binding.quickFilterView.setListener(listener);
        binding.filterView.setListener(listener);
    }

    public final void setDateGuestViewWithDefaultConfig(final DateGuestData dateGuestData) {
        binding.dateGuestView.setDefaultConfig(dateGuestData);
        binding.dateGuestViewV2.setDefaultConfig(dateGuestData);
    }

    public final void setLogger(@NotNull final SearchResultsPresenter2 logger) {
        binding.quickFilterView.setLogger(logger);
    }

    // Reset
    public final void resetToolbar() {
        // Redraws only the toolbar's default state; the section flags and toolbarShown are
        // unchanged.
        binding.toolbarView.showDefaultState();
    }

    public final void resetQuickFilters() {
        binding.quickFilterView.reset();
    }

    public final void showQuickFilters(SearchResultsHeaderQuickFilterConfig config) {
        // The flag and content check are updated before setView, so setView receives the content
        // state for this config rather than the previous one.
        hasQuickFilter = true;
        setContentVisible(true);
        bindQuickFilters(config);
        binding.quickFilterView.setView(hasQuickFilterContent);
        binding.quickFilterView.render(config);
    }

    public final void showDateGuest(SearchResultsHeaderDateGuestConfig config) {
        hasDateGuest = true;
        setContentVisible(true);
        // Both date view variants are shown and rendered; setDatePartVisibility can then hide one
        // of them.
        ViewExtensionsKt.setVisible(binding.dateGuestView, true);
        binding.dateGuestView.render(config);
        ViewExtensionsKt.setVisible(binding.dateGuestViewV2, true);
        binding.dateGuestViewV2.render(config);
    }

    public final void showFilter(SearchResultsHeaderFilterConfig config) {
        // Only showFilter makes filterView visible, because setContentVisible skips it.
        hasFilter = true;
        setContentVisible(true);
        ViewExtensionsKt.setVisible(binding.filterView, true);
        binding.filterView.render(config);
    }

    public final void showToolbarContent(final SearchResultsHeaderToolbarConfig data) {
        setContentVisible(true);
        ViewExtensionsKt.setVisible(binding.toolbarView, true);
        binding.toolbarView.render(data);
    }


    public final void updateToolbarBadge(final int action) {
        binding.toolbarView.updateBadgeCount(action);
    }

    public final void hideQuickFilters() {
        binding.quickFilterView.setViewVisibility(GONE);
    }

    public final void hideToolbar() {
        // Because the flag is cleared immediately, a second call during the slide is ignored.
        if (!toolbarShown) return;
        toolbarShown = false;

        final ViewGroup toolbarRootLayout = binding.toolbarAndDateGuestContainer;
        // Moves the container up by its bottom coordinate; for example, a container ending at 150
        // moves up by 150 and ends just above the top edge. The quick filter appears when the
        // slide starts, and the container is hidden when it ends.
        AnimationHelper.translateY(toolbarRootLayout, 400, true, (float) -toolbarRootLayout.getBottom(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                super.onAnimationEnd(animation);
                setToolbarContainerVisible(false);
            }

            @Override
            public void onAnimationStart(@Nullable Animator animation) {
                super.onAnimationStart(animation);
                setQuickFilterVisibility(true);
            }
        });
    }

    public final void showToolbar() {
        if (toolbarShown) return;

        toolbarShown = true;
        final OyoConstraintLayout toolbarRootLayout = binding.toolbarAndDateGuestContainer;
        // The container is made visible when the slide starts, so it can be seen returning to its
        // resting position; the quick filter row is hidden once the slide ends.
        AnimationHelper.translateY(toolbarRootLayout, 400, false, 0.0f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                super.onAnimationEnd(animation);
                setQuickFilterVisibility(false);
            }

            @Override
            public void onAnimationStart(@Nullable Animator animation) {
                super.onAnimationStart(animation);
                setToolbarContainerVisible(true);
            }
        });
    }

    /**
     * Records whether the quick filter config has any content.
     */
    public final void bindQuickFilters(final SearchResultsHeaderQuickFilterConfig quickFilters) {
        // A null config, null data, or a null or empty content list all set hasQuickFilterContent
        // to false.
        List<SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content> quickFilterContent = null;
        if (quickFilters != null) {
            SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData data = quickFilters.getData();
            if (data != null) {
                quickFilterContent = data.getContentList();
            }
        }
        hasQuickFilterContent = !AppUtils2.isNullOrEmptyCollection(quickFilterContent);
    }

    public final void setDatePartVisibility(final boolean v2Shown) {
        // Passing true shows dateGuestView and hides dateGuestViewV2; passing false does the
        // reverse.
        if (v2Shown) {
            ViewExtensionsKt.setVisible(binding.dateGuestView, true);
            ViewExtensionsKt.setVisible(binding.dateGuestViewV2, false);
        } else {
            ViewExtensionsKt.setVisible(binding.dateGuestView, false);
            ViewExtensionsKt.setVisible(binding.dateGuestViewV2, true);
        }
    }

    public final void setVoiceSearchConfig(Pair<Boolean, Integer> voiceSearchConfig) {
        binding.toolbarView.applyVoiceSearchConfig(voiceSearchConfig);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
